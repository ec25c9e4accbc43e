package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcInterceptor;

/** An interceptor of HTTP calls. */
public interface HttpRpcInterceptor extends RpcInterceptor<HttpRequest, HttpResponse2> {
}
