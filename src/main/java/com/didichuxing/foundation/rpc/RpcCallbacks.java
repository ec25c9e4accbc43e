package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * The base of the program's remote service interfaces (see RpcServiceFactory). A call hands its
 * answer to the ResponseCallback that is its last argument.
 */
public interface RpcCallbacks {

    interface ResponseCallback<T> {
        void onSuccess(T t);

        void onFailure(IOException e);
    }

    /** Gets the whole answer (content and status), or what failed. */
    interface Callback<T> {
        void onSuccess(RpcResponse<T> response);

        void onFailure(RpcError error, IOException e);
    }
}
