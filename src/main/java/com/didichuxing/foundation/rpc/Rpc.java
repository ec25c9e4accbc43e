package com.didichuxing.foundation.rpc;

import java.io.IOException;

/** One call of an RpcClient: run it here (execute) or on a worker (enqueue). */
public interface Rpc<Request, Response> {

    Request getRequest();

    Response execute() throws IOException;

    /** The callback runs on the worker that made the call. */
    void enqueue(Callback<Request, Response> callback);

    /** Same as enqueue. */
    void a(Callback<Request, Response> callback);

    /** Same as enqueue. */
    void b(Callback<Request, Response> callback);

    interface Callback<Request, Response> {
        void onSuccess(Response response);

        void onFailure(Request request, IOException e);
    }
}
