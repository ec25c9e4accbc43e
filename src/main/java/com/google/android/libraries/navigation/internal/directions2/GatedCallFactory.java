/*
 * Builds ExecutorGatedCall wrappers that share this factory's single ClientConfig gate and
 * ThreadSpecs. As a result, every method it wraps is switched on and off together.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.connectivity.ClientConfig;
import com.google.android.libraries.navigation.internal.network.RpcMethod;

public final class GatedCallFactory {
    private final ClientConfig network;
    private final ThreadSpecs converter;

    public GatedCallFactory(ClientConfig network, ThreadSpecs converter) {
        this.network = network;
        this.converter = converter;
    }

    public final <I, O> RpcMethod<I, O> wrap(RpcMethod<I, O> delegate) {
        // Returns a new wrapper on each call; the delegate itself is neither copied nor cached.
        return new ExecutorGatedCall<>(this.network, this.converter, delegate);
    }
}
