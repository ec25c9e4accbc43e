/*
 * Yields a SharedPreferences on demand by combining two inputs: each call to a() reads
 * contextProvider and then preferencesProvider and passes both values to the two-argument d_2.a,
 * returning the k_2.b result. Objects are built only through create, and nothing is cached.
 */
package com.google.android.libraries.navigation.internal.xj;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class w_2 implements g_2 {
    private final a_2<Context> contextProvider;
    private final a_2<as_2<cc_2<SharedPreferences>>> preferencesProvider;

    @Override
    public final Object a() {
        return provide(this.contextProvider.a(), this.preferencesProvider.a());
    }

    private w_2(a_2<Context> provider, a_2<as_2<cc_2<SharedPreferences>>> provider2) {
        this.contextProvider = provider;
        this.preferencesProvider = provider2;
    }

    /**
     * Both values go to d_2.a together.
     */
    private static SharedPreferences provide(Context context, as_2<cc_2<SharedPreferences>> optional) {
        return k_2.<SharedPreferences>b(d_2.a(context, optional));
    }

    public static w_2 create(a_2<Context> provider, a_2<as_2<cc_2<SharedPreferences>>> provider2) {
        return new w_2(provider, provider2);
    }
}
