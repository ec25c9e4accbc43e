package com.didichuxing.foundation.rpc;

import android.content.Context;

/**
 * Makes the RpcClient of one kind of call; the service registry lists the implementations
 * (HttpRpcClientFactory for "http"), and RpcServiceFactory.getRpcClient asks them.
 */
public interface RpcClientFactory {
    RpcClient<?, ?> newRpcClient(Context context);
}
