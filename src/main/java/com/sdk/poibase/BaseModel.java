package com.sdk.poibase;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.lang.reflect.Proxy;

/**
 * Lớp cơ sở tạo proxy RPC
 */
public class BaseModel {
    
    protected RpcServiceFactory rpcClient = null;
    
    
    /**
     * hàm tạo
     */
    public BaseModel(Context context) {
        // Fails fast here because the RPC factory below requires a context.
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context\u7a7a");
        }
        rpcClient = new RpcServiceFactory(context);
    }


    /**
     * tạo RpcProxy
     *
     * @param rpcInterfaceClass Class
     * @param baseUrl RpcProxy urlbase
     * @param <T> dạng loại
     * @return RpcProxy
     */
    public <T extends RpcCallbacks> T newRpcProxy(Class<T> rpcInterfaceClass, String baseUrl) {
        // The proxy exposes only the interfaces the service object implements, and every call is
        // forwarded through ForwardingHandler, which passes return values back.
        T t = rpcClient.newRpcService(rpcInterfaceClass, baseUrl);
        ForwardingHandler handler = new ForwardingHandler(t);
        return (T) Proxy.newProxyInstance(t.getClass().getClassLoader(), t.getClass().getInterfaces(), handler);
    }
    
    
}
