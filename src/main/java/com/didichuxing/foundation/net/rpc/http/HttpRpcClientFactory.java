package com.didichuxing.foundation.net.rpc.http;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcClientFactory;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import app.services.ServiceLocator;

/** Makes the "http" client: its calls pass the RpcInterceptors that the service registry lists. */
public class HttpRpcClientFactory implements RpcClientFactory {

    @Override
    @SuppressWarnings("unchecked")
    public HttpRpcClient newRpcClient(Context context) {
        HttpRpcClient.Builder builder = new HttpRpcClient.Builder();
        for (RpcInterceptor<?, ?> interceptor : ServiceLocator.of(RpcInterceptor.class)) {
            builder.addInterceptor((RpcInterceptor<HttpRequest, HttpResponse2>) interceptor);
        }
        return builder.build();
    }
}
