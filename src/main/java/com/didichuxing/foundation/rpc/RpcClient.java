package com.didichuxing.foundation.rpc;

/** Makes calls of one kind (RpcServiceFactory.getRpcClient gives the "http" one). */
public interface RpcClient<Request, Response> {

    Rpc<Request, Response> newRpc(Request request);

    Builder<Request, Response> newBuilder();

    interface Builder<Request, Response> {
        RpcClient<Request, Response> build();
    }
}
