/*
 * Factory that builds a new ProtoPrefsStore on each a() call. It resolves the Context at that
 * moment but passes the SharedPreferences provider through unresolved. As a result, the store
 * fetches preferences only when it reads, writes or removes.
 */
package com.google.android.libraries.navigation.internal.protoprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider;

public final class ProtoPrefsStoreFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> prefsProvider;

    private ProtoPrefsStoreFactory(
            Provider<Context> contextProvider,
            Provider<SharedPreferences> prefsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object a() {
        return build();
    }

    private final ProtoPrefsStore build() {
        return newStore(contextProvider.a(), prefsProvider);
    }

    private static ProtoPrefsStore newStore(
            Context context, Provider<SharedPreferences> prefsProvider) {
        return new ProtoPrefsStore(context, prefsProvider);
    }

    /**
     * Static entry point for wiring. The private constructor confines creation to this method, and
     * the providers are not invoked until a() runs.
     */
    public static ProtoPrefsStoreFactory create(
            Provider<Context> contextProvider,
            Provider<SharedPreferences> prefsProvider) {
        return new ProtoPrefsStoreFactory(contextProvider, prefsProvider);
    }
}
