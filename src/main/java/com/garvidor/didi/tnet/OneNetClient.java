/*
 * Single-instance facade that forwards each request and callback to OneNetAdapter.send and returns
 * its result, the built HTTP request or null.
 */
package com.garvidor.didi.tnet;

public final class OneNetClient {

    private static final OneNetClient INSTANCE = new OneNetClient();

    public <T> Object request(NetRequest request, ResponseCallback<T> callback) {
        return OneNetAdapter.getInstance().send(request, callback);
    }

    public static OneNetClient getInstance() {
        return INSTANCE;
    }
}
