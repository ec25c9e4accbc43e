package com.didichuxing.foundation.rpc;

import android.content.Context;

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
     * The client for a scheme: for "http" (and "https") the one that the registered client
     * factory makes (HttpRpcClientFactory: its calls pass the registered interceptors); other
     * schemes have none.
     */
    public HttpRpcClient getRpcClient(String scheme) {
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return null;
        }
        for (RpcClientFactory factory : ServiceLocator.of(RpcClientFactory.class)) {
            RpcClient<?, ?> client = factory.newRpcClient(context);
            if (client instanceof HttpRpcClient) {
                return (HttpRpcClient) client;
            }
        }
        return null;
    }

    /** Same as newRpcService. */
    public <T> T newService(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }

}
