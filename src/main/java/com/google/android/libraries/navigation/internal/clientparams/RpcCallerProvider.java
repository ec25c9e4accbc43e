/*
 * Static helper that gets a new RpcCaller from the given RequestBuilder2 by calling its
 * createCaller().
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class RpcCallerProvider {
    static ApiRpcSpec getCaller(RequestBuilder2 requestBuilder2) {
        return requestBuilder2.createCaller();
    }
}
