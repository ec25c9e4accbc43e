package com.didichuxing.foundation.rpc;

import java.io.IOException;

/** The interceptors that a request passes through before it is sent. */
public interface RpcChain {

    interface Chain<Request, Response> {
        Request getRequest();

        /** Hands the (possibly changed) request to the next interceptor, or sends it. */
        Response proceed(Request request) throws IOException;
    }
}
