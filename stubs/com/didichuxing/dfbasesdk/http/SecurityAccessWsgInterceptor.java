/*
 * Stand-in for the face/OCR collection SDK's base library (dfbasesdk, not served by any
 * registry): the security gateway's interceptor that the face guide's request passes through. The
 * SDK's access checks are not rebuilt: the request goes on unchanged.
 */
package com.didichuxing.dfbasesdk.http;

import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcChain;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.IOException;

public class SecurityAccessWsgInterceptor implements RpcInterceptor<HttpRequest, HttpResponse2> {
    @Override
    public HttpResponse2 intercept(RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        return chain.proceed(chain.getRequest());
    }
}
