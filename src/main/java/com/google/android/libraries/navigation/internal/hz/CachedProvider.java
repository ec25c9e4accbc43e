/*
 * Serves a message of type T read from one NavState through the given function, memoized twice: a
 * volatile field keeps the value last returned, and a map keeps every value fetched so far, by
 * key. get() returns the field when it is set; otherwise fetch() asks NavState for a keyed value,
 * reuses or stores the map entry for that key, and sets the field. onReset clears only the field,
 * so the next get() re-reads the key and may pick another entry.
 */
package com.google.android.libraries.navigation.internal.hz;

import com.google.android.libraries.navigation.internal.aak.Function;
import com.google.android.libraries.navigation.internal.abn.DirectExecutor;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.wp.Callback2;
import com.google.android.libraries.navigation.internal.wp.CallbackEvent;

import java.util.HashMap;
import java.util.Map;

public final class CachedProvider<T extends MessageLiteOrBuilder> implements Provider2<T>, Callback2<com.google.android.libraries.navigation.internal.hf.GmmAccount> {
    private final Map<String, T> cache;
    private volatile T cachedValue = null;
    private final Function<NavState, T> factory;
    private final NavState request;

    CachedProvider(com.google.android.libraries.navigation.internal.et.DirectionsFeature directionsFeature, NavState navState, Function<NavState, T> function) {
        this.request = navState;
        this.factory = function;
        this.cache = new HashMap();
        directionsFeature.getEventBus().register(this, DirectExecutor.INSTANCE);
    }

    private final T fetch() {
        NavState.KeyedValue typedState = this.request.getTypedState(this.factory);
        synchronized (this.cache) {
            // Reuses the value already built for this key, if any.
            MessageLiteOrBuilder value = this.cache.get(typedState.getKey());
            if (value == null) {
                value = typedState.getValue();
                ((Map) this.cache).put(typedState.getKey(), value);
            }
            this.cachedValue = (T) value;
            return (T) value;
        }
    }

    @Override
    public final T get() {
        // Read the volatile field once, so the null check and the return see the same value even
        // if onReset runs in between.
        T t = this.cachedValue;
        if (t != null) {
            return t;
        }
        return fetch();
    }

    @Override
    public final void onReset(CallbackEvent<com.google.android.libraries.navigation.internal.hf.GmmAccount> callbackEvent) {
        // The next get() looks the value up again.
        this.cachedValue = null;
    }
}
