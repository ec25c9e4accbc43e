package com.didi.map.nettransformation;

import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcChain;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.IOException;

/**
 * The map services' URL interceptor that their APIs name: the program gives it no rewrite rule,
 * so each request goes on to its base url as it is.
 */
public class UrlRpcInterceptorV2 implements RpcInterceptor<HttpRequest, HttpResponse2> {
    @Override
    public HttpResponse2 intercept(RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        return chain.proceed(chain.getRequest());
    }
}
