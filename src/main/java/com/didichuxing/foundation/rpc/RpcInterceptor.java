package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Sees every request before it is sent and its response after: it may change either, or answer on
 * its own. The service registry lists the interceptors that every request passes.
 */
public interface RpcInterceptor<Request, Response> {
    Response intercept(RpcChain.Chain<Request, Response> chain) throws IOException;
}
