package com.didichuxing.foundation.rpc;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

import java.lang.reflect.Proxy;

import app.services.ServiceLocator;

/**
 * Makes the program's remote service interfaces work: each method of such an interface (see
 * RpcCallbacks) becomes an HTTP call to the base url plus the method's path, with its annotated
 * parameters as query or body, passed through the registered interceptors, its answer read into the
 * type of the ResponseCallback argument and handed to it.
 */
public class RpcServiceFactory {

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T> T newRpcService(Class<T> service, String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new RpcInvocation(service, baseUrl));
    }

    /** Same as newRpcService. */
    public <T> T create(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }

    /** Same as newRpcService. */
    public <T> T createService(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }

    /** Same as newRpcService. */
    public <T> T createRpcService(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }

    /** Same as newRpcService. */
    public <T> T getService(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }

    /** Same as newRpcService. */
    public <T> T d(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }

    /** Same as getRpcClient. */
    public HttpRpcClient b(String scheme) {
        return getRpcClient(scheme);
    }

    /**
     * The client for a scheme: "http" (and "https") calls pass the interceptors that the service
     * registry lists; other schemes have none.
     */
    @SuppressWarnings("unchecked")
    public HttpRpcClient getRpcClient(String scheme) {
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return null;
        }
        HttpRpcClient.Builder builder = new HttpRpcClient.Builder();
        for (RpcInterceptor<?, ?> interceptor : ServiceLocator.of(RpcInterceptor.class)) {
            builder.addInterceptor((RpcInterceptor<HttpRequest, HttpResponse2>) interceptor);
        }
        return builder.build();
    }
}
