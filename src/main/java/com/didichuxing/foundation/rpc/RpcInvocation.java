package com.didichuxing.foundation.rpc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.io.Deserializer;
import com.didichuxing.foundation.io.IoUtils;
import com.didichuxing.foundation.io.Serializer;
import com.didichuxing.foundation.net.rpc.http.HttpEntity;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.services.ServiceRegistry;
import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.ContentType;
import rpcannotation.Converter;
import rpcannotation.Get;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.Path;
import rpcannotation.Path2;
import rpcannotation.Post;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

/** One remote service: turns each method call into an HTTP call (see RpcServiceFactory). */
final class RpcInvocation implements InvocationHandler {

    private static final String FORM = "application/x-www-form-urlencoded";
    private static final ExecutorService CALLS = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final Class<?> service;
    private final String baseUrl;

    RpcInvocation(Class<?> service, String baseUrl) {
        this.service = service;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return service.getName() + "@" + baseUrl;
            }
        }
        Object[] values = args == null ? new Object[0] : args;
        int callbackIndex = -1;
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof RpcCallbacks.ResponseCallback || values[i] instanceof RpcCallbacks.Callback) {
                callbackIndex = i;
            }
        }
        Object callback = callbackIndex < 0 ? null : values[callbackIndex];
        boolean onMain = true;
        Type answerType = String.class;
        if (callbackIndex >= 0) {
            CallbackThread thread = find(method.getParameterAnnotations()[callbackIndex], CallbackThread.class);
            onMain = thread == null || thread.value() != ThreadType.WORKER;
            Type callbackType = method.getGenericParameterTypes()[callbackIndex];
            if (callbackType instanceof ParameterizedType) {
                answerType = ((ParameterizedType) callbackType).getActualTypeArguments()[0];
            }
        }
        if (callbackIndex < 0 && method.getReturnType() != void.class) {
            // A method that returns its answer (and takes no callback) is called on the caller's
            // thread; it answers null when the call or the reading fails.
            try {
                HttpResponse2 response = call(method, values);
                if (!response.isSuccessful()) {
                    return null;
                }
                return parse(method, method.getGenericReturnType(),
                        response.getEntity() == null ? null : response.getEntity().getContent());
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
        final boolean deliverOnMain = onMain;
        final Type type = answerType;
        CALLS.execute(() -> {
            String url = null;
            int status = 0;
            List<String[]> headers;
            Object answer;
            try {
                HttpResponse2 response = call(method, values);
                url = response.getRequest().getUrl();
                status = response.getStatus();
                headers = response.getHeaders();
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + status + " from " + url);
                }
                answer = parse(method, type, response.getEntity() == null ? null : response.getEntity().getContent());
            } catch (IOException | RuntimeException e) {
                IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                RpcError error = new RpcError(url, status, failure.getMessage());
                deliver(deliverOnMain, () -> fail(callback, error, failure));
                return;
            }
            RpcResponse<Object> result = new RpcResponse<>(url, status, answer, headers);
            deliver(deliverOnMain, () -> succeed(callback, result));
        });
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void succeed(Object callback, RpcResponse<Object> result) {
        if (callback instanceof RpcCallbacks.Callback) {
            ((RpcCallbacks.Callback<Object>) callback).onSuccess(result);
        } else if (callback != null) {
            ((RpcCallbacks.ResponseCallback<Object>) callback).onSuccess(result.getContent());
        }
    }

    private static void fail(Object callback, RpcError error, IOException e) {
        if (callback instanceof RpcCallbacks.Callback) {
            ((RpcCallbacks.Callback<?>) callback).onFailure(error, e);
        } else if (callback != null) {
            ((RpcCallbacks.ResponseCallback<?>) callback).onFailure(e);
        }
    }

    private static void deliver(boolean onMain, Runnable run) {
        if (onMain) {
            MAIN.post(run);
        } else {
            run.run();
        }
    }

    private HttpResponse2 call(Method method, Object[] values) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>();
        boolean hasBody = false;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < values.length; i++) {
            Body body = find(annotations[i], Body.class);
            Named named = find(annotations[i], Named.class);
            if (body == null && named == null) {
                continue;
            }
            hasBody |= body != null;
            String name = body != null ? body.value() : named.value();
            if (name.isEmpty() && values[i] instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) values[i]).entrySet()) {
                    params.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            } else if (!name.isEmpty() && values[i] != null) {
                params.put(name, values[i]);
            }
        }
        ContentType bodyType = method.getAnnotation(ContentType.class);
        boolean post = method.isAnnotationPresent(Post.class)
                || (!method.isAnnotationPresent(Get.class)
                && (hasBody || bodyType != null && bodyType.contentType().startsWith("multipart/")));

        Uri.Builder url = Uri.parse(join(baseUrl, path(method))).buildUpon();
        HttpRequest.Builder request = new HttpRequest.Builder();
        if (post) {
            Class<?> converter = annotationValue(method, Converter.class);
            if (converter == null || !Serializer.class.isAssignableFrom(converter)) {
                // multipart services name their body's serializer as the ResponseParser
                converter = annotationValue(method, ResponseParser.class);
            }
            ContentType contentType = method.getAnnotation(ContentType.class) != null
                    ? method.getAnnotation(ContentType.class) : service.getAnnotation(ContentType.class);
            byte[] bytes;
            String mime;
            if (converter != null && Serializer.class.isAssignableFrom(converter)) {
                @SuppressWarnings("unchecked")
                Serializer<Object> serializer = (Serializer<Object>) newInstance(converter, Map.class);
                bytes = IoUtils.readBytes(serializer.serialize(params));
                mime = contentType != null ? contentType.contentType() : "application/json";
                if (mime.startsWith("multipart/") && !mime.contains("boundary=")) {
                    // the body starts with "--" and its boundary
                    String head = new String(bytes, 0, Math.min(bytes.length, 200), StandardCharsets.UTF_8);
                    int end = head.indexOf("\r\n");
                    if (head.startsWith("--") && end > 2) {
                        mime += "; boundary=" + head.substring(2, end);
                    }
                }
            } else {
                bytes = form(params).getBytes(StandardCharsets.UTF_8);
                mime = FORM;
            }
            request.setMethod("POST", new HttpEntity(bytes, mime)).addHeader("Content-Type", mime);
        } else {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                url.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        request.setUrl(url.build().toString());

        return client(method).newRpc(request.build()).execute();
    }

    private Object parse(Method method, Type answerType, InputStream content) throws IOException {
        if (content == null) {
            return null;
        }
        Class<?> parser = annotationValue(method, ResponseParser.class);
        if (parser == null || !Deserializer.class.isAssignableFrom(parser)) {
            Class<?> converter = annotationValue(method, Converter.class);
            if (converter != null && Deserializer.class.isAssignableFrom(converter)) {
                parser = converter;
            }
        }
        if (parser != null && Deserializer.class.isAssignableFrom(parser)) {
            return ((Deserializer<?>) newInstance(parser, answerType)).deserialize(content);
        }
        String text = new String(IoUtils.readBytes(content), StandardCharsets.UTF_8);
        if (answerType == String.class || answerType == Object.class) {
            return text;
        }
        try {
            return GSON.fromJson(text, answerType);
        } catch (JsonParseException e) {
            throw new IOException("cannot read the response as " + answerType, e);
        }
    }

    @SuppressWarnings("unchecked")
    private List<RpcInterceptor<HttpRequest, HttpResponse2>> interceptors(Method method) throws IOException {
        List<Class<?>> types = new ArrayList<>(ServiceRegistry.getImplementations(RpcInterceptor.class));
        for (Interceptor interceptor : new Interceptor[]{service.getAnnotation(Interceptor.class),
                method.getAnnotation(Interceptor.class)}) {
            if (interceptor != null) {
                types.addAll(java.util.Arrays.asList(interceptor.value()));
            }
        }
        List<RpcInterceptor<HttpRequest, HttpResponse2>> result = new ArrayList<>();
        for (Class<?> type : types) {
            Object interceptor = newInstance(type, null);
            if (interceptor instanceof RpcInterceptor) {
                result.add((RpcInterceptor<HttpRequest, HttpResponse2>) interceptor);
            }
        }
        return result;
    }

    private HttpRpcClient client(Method method) throws IOException {
        HttpRpcClient.Builder builder = new HttpRpcClient.Builder();
        for (RpcInterceptor<HttpRequest, HttpResponse2> interceptor : interceptors(method)) {
            builder.addInterceptor(interceptor);
        }
        Timeout timeout = method.getAnnotation(Timeout.class) != null
                ? method.getAnnotation(Timeout.class) : service.getAnnotation(Timeout.class);
        if (timeout != null) {
            if (timeout.connectTimeout() > 0) {
                builder.setConnectTimeout(timeout.connectTimeout());
            }
            if (timeout.readTimeout() > 0) {
                builder.setReadTimeout(timeout.readTimeout());
            }
            if (timeout.writeTimeout() > 0) {
                builder.setWriteTimeout(timeout.writeTimeout());
            }
        }
        return builder.build();
    }

    private Class<?> annotationValue(Method method, Class<? extends Annotation> kind) {
        Annotation annotation = method.getAnnotation(kind) != null ? method.getAnnotation(kind) : service.getAnnotation(kind);
        if (annotation instanceof ResponseParser) {
            return ((ResponseParser) annotation).value();
        }
        if (annotation instanceof Converter) {
            return ((Converter) annotation).value();
        }
        return null;
    }

    /** An instance of type, made for the given type argument when it has such a constructor. */
    private static Object newInstance(Class<?> type, Type argument) throws IOException {
        try {
            if (argument != null) {
                try {
                    return type.getConstructor(Type.class).newInstance(argument);
                } catch (NoSuchMethodException ignored) {
                    // made without the type below
                }
            }
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot create " + type.getName(), e);
        }
    }

    private static String path(Method method) {
        Path2 service = method.getDeclaringClass().getAnnotation(Path2.class);
        Path servicePath = method.getDeclaringClass().getAnnotation(Path.class);
        String prefix = service != null ? service.value() : servicePath != null ? servicePath.value() : "";
        Path2 path2 = method.getAnnotation(Path2.class);
        if (path2 != null) {
            return prefix + path2.value();
        }
        Path path = method.getAnnotation(Path.class);
        return prefix + (path == null ? "" : path.value());
    }

    private static String join(String base, String path) {
        if (path.isEmpty()) {
            return base;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String left = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        return left + (path.startsWith("/") ? path : "/" + path);
    }

    private static String form(Map<String, Object> params) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (out.length() > 0) {
                out.append('&');
            }
            out.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return out.toString();
    }

    private static <A extends Annotation> A find(Annotation[] annotations, Class<A> kind) {
        for (Annotation annotation : annotations) {
            if (kind.isInstance(annotation)) {
                return kind.cast(annotation);
            }
        }
        return null;
    }
}
