package com.android.didi.bfflib.net;

import com.android.didi.bfflib.utils.BffLog;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcChain;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.IOException;

/** Writes each request's url, status and time to the Bff log. */
public class BffIntercepter implements RpcInterceptor<HttpRequest, HttpResponse2> {
    @Override
    public HttpResponse2 intercept(RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        HttpRequest request = chain.getRequest();
        long start = System.currentTimeMillis();
        try {
            HttpResponse2 response = chain.proceed(request);
            BffLog.d(request.getUrl() + " " + response.getStatus() + " " + (System.currentTimeMillis() - start) + "ms");
            return response;
        } catch (IOException e) {
            BffLog.d(request.getUrl() + " failed: " + e + " " + (System.currentTimeMillis() - start) + "ms");
            throw e;
        }
    }
}
