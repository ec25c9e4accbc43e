/*
 * Factory whose a() builds a new TimestampStore on each call. It resolves the Context and Clock
 * immediately and passes the SharedPreferences provider through unresolved. The store therefore
 * fetches preferences only when it reads or writes.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class DecayingSketchFactory implements Factory {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the Clock that TimestampStore reads both when recording a key and when checking a
     * window.
     */
    private final Provider<Clock> sketchProvider;
    private final Provider<SharedPreferences> prefsProvider;

    private DecayingSketchFactory(
            Provider<Context> contextProvider,
            Provider<Clock> sketchProvider,
            Provider<SharedPreferences> prefsProvider) {
        this.contextProvider = contextProvider;
        this.sketchProvider = sketchProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object a() {
        return build();
    }

    private final TimestampStore build() {
        return newTimestampStore(contextProvider.a(), sketchProvider.a(), prefsProvider);
    }

    private static TimestampStore newTimestampStore(
            Context context,
            Clock sketchProvider,
            Provider<SharedPreferences> prefsProvider) {
        return new TimestampStore(context, sketchProvider, prefsProvider);
    }

    /**
     * Static entry point for wiring. The three providers are stored without being invoked, and
     * nothing is resolved until a() runs.
     */
    public static DecayingSketchFactory create(
            Provider<Context> contextProvider,
            Provider<Clock> sketchProvider,
            Provider<SharedPreferences> prefsProvider) {
        return new DecayingSketchFactory(contextProvider, sketchProvider, prefsProvider);
    }
}
