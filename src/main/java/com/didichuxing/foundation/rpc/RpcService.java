package com.didichuxing.foundation.rpc;

/** Marks a remote service interface that RpcServiceFactory implements. */
public interface RpcService extends RpcCallbacks {
}
