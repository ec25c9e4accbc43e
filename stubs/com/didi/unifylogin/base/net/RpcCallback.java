// Stand-in for the sign-in SDK's (com.didi.unifylogin) callback of a sign-in service call: the
// answer (content and status), or the request that failed and why. A failure that the remote
// service factory reports with its error is handed on with the failed request's url.
package com.didi.unifylogin.base.net;

import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcError;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

public abstract class RpcCallback<T> implements RpcCallbacks.Callback<T> {

    @Override
    public void onSuccess(RpcResponse<T> response) {
    }

    public void onFailure(RpcRequest request, IOException e) {
    }

    @Override
    public void onFailure(RpcError error, IOException e) {
        String url = error != null ? error.getUrl() : null;
        onFailure(() -> url, e);
    }
}
