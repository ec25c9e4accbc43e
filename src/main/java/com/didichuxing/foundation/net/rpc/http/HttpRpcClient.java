package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcChain;
import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The "http" RpcClient: each call passes its interceptors in order and is then sent with OkHttp.
 */
public class HttpRpcClient implements RpcClient<HttpRequest, HttpResponse2> {

    private static final String FORM = "application/x-www-form-urlencoded";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    static final ExecutorService CALLS = Executors.newCachedThreadPool();

    private final OkHttpClient client;
    private final List<RpcInterceptor<HttpRequest, HttpResponse2>> interceptors;

    HttpRpcClient(OkHttpClient client, List<RpcInterceptor<HttpRequest, HttpResponse2>> interceptors) {
        this.client = client;
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(interceptors));
    }

    @Override
    public HttpRpc newRpc(HttpRequest request) {
        return new HttpRpc(this, request);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.client = client.newBuilder();
        builder.interceptors.addAll(interceptors);
        return builder;
    }

    HttpResponse2 execute(HttpRequest request) throws IOException {
        HttpRequest sent = request.newBuilder().setRpcContext(new HttpRequest.RpcContext(
                client.readTimeoutMillis(), client.writeTimeoutMillis())).build();
        return new Chain(0, sent).proceed(sent);
    }

    private final class Chain implements RpcChain.Chain<HttpRequest, HttpResponse2> {
        private final int index;
        private final HttpRequest request;

        Chain(int index, HttpRequest request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public HttpRequest getRequest() {
            return request;
        }

        @Override
        public HttpResponse2 proceed(HttpRequest next) throws IOException {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new Chain(index + 1, next));
            }
            return send(next);
        }
    }

    private HttpResponse2 send(HttpRequest request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (String[] header : request.getHeaders()) {
            builder.addHeader(header[0], header[1]);
        }
        if ("HEAD".equals(request.getMethod())) {
            builder.head();
        } else if (!"GET".equals(request.getMethod())) {
            HttpEntity entity = request.getEntity();
            String type = entity == null || entity.getContentType() == null ? FORM : entity.getContentType();
            builder.method(request.getMethod(),
                    RequestBody.create(entity == null ? new byte[0] : entity.getBytes(), MediaType.parse(type)));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            HttpResponse2.Builder answer = new HttpResponse2.Builder().setRequest(request)
                    .setStatus(response.code()).setReason(response.message());
            for (int i = 0; i < response.headers().size(); i++) {
                answer.addHeader(response.headers().name(i), response.headers().value(i));
            }
            ResponseBody body = response.body();
            if (body != null) {
                MediaType type = body.contentType();
                answer.setEntity(new HttpEntity(body.bytes(), type == null ? null : type.toString()));
            }
            return answer.build();
        }
    }

    public static final class Builder implements RpcClient.Builder<HttpRequest, HttpResponse2> {
        private OkHttpClient.Builder client = CLIENT.newBuilder();
        private final List<RpcInterceptor<HttpRequest, HttpResponse2>> interceptors = new ArrayList<>();

        public Builder addInterceptor(RpcInterceptor<HttpRequest, HttpResponse2> interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder setConnectTimeout(long millis) {
            client.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder setReadTimeout(long millis) {
            client.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder setWriteTimeout(long millis) {
            client.writeTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        @Override
        public HttpRpcClient build() {
            return new HttpRpcClient(client.build(), interceptors);
        }

        /** Same as build. */
        public HttpRpcClient k() {
            return build();
        }
    }
}
