/*
 * Declares no members of its own; it only binds RpcStub's request and response types to
 * ThirdRpcRequest and ThirdRpcResponse.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public interface ThirdRpcService extends com.google.android.libraries.navigation.internal.rpc.RpcStub<com.google.android.libraries.navigation.internal.messages.ThirdRpcRequest, com.google.android.libraries.navigation.internal.messages.ThirdRpcResponse> {
}
