/*
 * Adapts the RPC response callback to two abstract hooks: an IOException failure is routed to
 * onError, and a successful response to onResult.
 */
package app.rpc;

import com.didichuxing.foundation.rpc.RpcCallbacks;

import java.io.IOException;

public abstract class RpcResultCallback<T> implements RpcCallbacks.ResponseCallback<T> {
    public abstract void onResult(T t);

    public abstract void onError(Throwable th);

    @Override
    public void onFailure(IOException iOException) {
        onError(iOException);
    }

    @Override
    public void onSuccess(T t) {
        onResult(t);
    }
}
