package com.didi.security.wireless.adapter;

import com.didichuxing.foundation.net.rpc.http.HttpEntity;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcChain;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs each request: the header "wsgsig" carries a SHA-256 digest of the method, the url, the
 * body and the time of signing (the header "wsgts", in milliseconds), so that the server can tell
 * a changed or replayed request.
 */
public class SignInterceptor implements RpcInterceptor<HttpRequest, HttpResponse2> {

    static final String SIGN_HEADER = "wsgsig";
    static final String TIME_HEADER = "wsgts";

    @Override
    public HttpResponse2 intercept(RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        HttpRequest request = chain.getRequest();
        String time = String.valueOf(System.currentTimeMillis());
        HttpRequest signed = request.newBuilder()
                .removeHeaders(SIGN_HEADER).removeHeaders(TIME_HEADER)
                .addHeader(TIME_HEADER, time)
                .addHeader(SIGN_HEADER, sign(request, time))
                .build();
        return chain.proceed(signed);
    }

    static String sign(HttpRequest request, String time) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((request.getMethod() + "\n" + request.getUrl() + "\n").getBytes(StandardCharsets.UTF_8));
            HttpEntity entity = request.getEntity();
            if (entity != null) {
                digest.update(entity.getBytes());
            }
            digest.update(("\n" + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
