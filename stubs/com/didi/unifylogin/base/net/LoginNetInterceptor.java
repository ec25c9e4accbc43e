// Stand-in for the sign-in SDK's (com.didi.unifylogin) interceptor of the app's requests, which the
// service registry lists with the other RpcInterceptors. The sign-in service is not rebuilt and
// adds nothing to the app's requests: each request passes on as it is.
package com.didi.unifylogin.base.net;

import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.rpc.RpcChain;

import java.io.IOException;

public class LoginNetInterceptor implements HttpRpcInterceptor {

    @Override
    public HttpResponse2 intercept(RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        return chain.proceed(chain.getRequest());
    }
}
