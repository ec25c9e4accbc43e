/*
 * Intercepts each request on the RPC chain. When monitoring is on, it builds a DomainRequest from
 * the URL's host, path and sign and the request id, plus the body for URLs containing "ability",
 * and hands it to RequestDispatcher. When redirection is on and Context2.getRedirectUrl gives a
 * non-empty URL, the request is rebuilt with that URL. Monitoring runs first, so it sees the
 * original URL while chain.proceed gets the redirected one.
 */
package com.didiglobal.tool.domainmonitor.RPC;

import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcChain;


import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import config.MonitorConfig;

import zenledor.RequestDispatcher;

import model.DomainRequest;

import util.Context2;

import registry.AutoRegistered;

/**
 * @Description RPC网络库的拦截器实现，用来通知域名监控服务域名请求
 */
@AutoRegistered
public class DomainMonitorInterceptor implements RpcInterceptor<HttpRequest, HttpResponse2> {

    @Override
    public HttpResponse2 intercept(RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        HttpRequest req = chain.getRequest();
        String urlString = req.getUrl();
        // Parsed before either flag is checked, so a malformed URL throws MalformedURLException,
        // an IOException, out of intercept even with both features off.
        URL url = new URL(urlString);
        if (MonitorConfig.isMonitorEnabled()) {
            // Stays the empty string when there is no entity or the URL lacks "ability".
            String requestBody = "";
            // the body is only read for "ability" requests
            if (req.getEntity() != null && urlString.contains("ability")) {
                InputStream inputStream = req.getEntity().getContent();
                requestBody = Context2.readString(inputStream);
                inputStream.close();
            }
            String path = Context2.getPath(urlString);
            // The value from getRequestId goes into the xDate slot of DomainRequest.
            String xDate = Context2.getRequestId(req);
            String sign = Context2.getSign(urlString);
            // Uses the six-argument constructor and passes a fixed "OKNet" string as the last
            // argument.
            RequestDispatcher.dispatch(new DomainRequest(sign, url.getHost(), path, xDate, requestBody, "OKNet"));
        }
        if (MonitorConfig.isRedirectEnabled()) {
            String newUrl = Context2.getRedirectUrl(url);
            // An empty result means no redirect, and req is passed on unchanged.
            if (!newUrl.isEmpty()) {
                req = req.newBuilder().setUrl(newUrl).build();
            }
        }
        return chain.proceed(req);
    }
}
