package com.didichuxing.foundation.rpc;

/** A request that an RPC sends; its failure callbacks get it back. */
public interface RpcRequest {
    String getUrl();
}
