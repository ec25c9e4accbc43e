/*
 * Shared RpcCall that always reports it is not cancelled, returned for calls refused before
 * anything started.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.network.RpcCall;

public final class NotCancelable implements RpcCall {
    /**
     * One shared instance suffices because the class holds no state.
     */
    public static final NotCancelable INSTANCE = new NotCancelable(0);

    private NotCancelable() {
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    public NotCancelable(int unused) {
    }
}
