/*
 * Base factory for ApiClient instances. Subclasses must override buildClient, because the base
 * version only throws.
 */
package com.google.android.libraries.navigation.internal.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.client.CallbackBridge;
import com.google.android.libraries.navigation.internal.client.ListenerBridge;
import com.google.android.libraries.navigation.internal.model.ClientConfig;

public class ClientBuilder<T extends ApiClient, O> extends ApiComponentBase<T, O> {
    @Deprecated
    public T buildClientLegacy(Context context, Looper looper, ClientConfig config, O o, UserInfoApi associationRegistry, FailureListener failureListener) {
        // The casts require the passed registry to be a CallbackBridge and the listener to be a
        // ListenerBridge; any other implementation fails here with ClassCastException.
        return buildClient(context, looper, config, o, (CallbackBridge) associationRegistry, (ListenerBridge) failureListener);
    }

    public T buildClient(Context context, Looper looper, ClientConfig config, O o, CallbackBridge tagManager, ListenerBridge clientSettings) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
}
