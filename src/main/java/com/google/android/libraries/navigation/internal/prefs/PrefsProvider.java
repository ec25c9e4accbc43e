/*
 * Factory that yields an optional lazy SharedPreferences supplier. Each a() call asks
 * prefsProvider for a fresh optional and contextProvider for a Context, then converts the optional
 * with PrefsOptional.toLazyPrefs. The result goes through Preconditions.b before it is returned.
 * The factory keeps no state beyond the two providers, so every call repeats both lookups.
 */
package com.google.android.libraries.navigation.internal.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Preconditions;
import com.google.android.libraries.navigation.internal.ajg.Provider;

public final class PrefsProvider implements Factory {
    private final Provider<Optional<SharedPreferences>> prefsProvider;
    private final Provider<Context> contextProvider;

    /**
     * Private, so instances come only from create. Construction stores the providers without
     * calling either one.
     */
    private PrefsProvider(
            Provider<Optional<SharedPreferences>> prefsProvider,
            Provider<Context> contextProvider) {
        this.prefsProvider = prefsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object a() {
        return build();
    }

    private final Optional<Supplier<SharedPreferences>> build() {
        return buildPrefs(prefsProvider.a(), contextProvider.a());
    }

    public static PrefsProvider create(
            Provider<Optional<SharedPreferences>> prefsProvider,
            Provider<Context> contextProvider) {
        return new PrefsProvider(prefsProvider, contextProvider);
    }

    private static Optional<Supplier<SharedPreferences>> buildPrefs(
            Optional<SharedPreferences> prefs, Context context) {
        // toLazyPrefs returns either a wrapped supplier or the shared absent instance, and
        // Preconditions.b is applied to whichever comes back.
        return Preconditions.b(PrefsOptional.toLazyPrefs(prefs));
    }
}
