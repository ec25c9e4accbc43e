/*
 * Yields an instance of the xs package's g_2 on demand: each call to a() reads the provider field,
 * passes the result to this package's d_2.b, and returns what k_2.b gives back. Instances come
 * only from create, since the constructor is private. Nothing is cached, so every a() call runs
 * the lookup again.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class r_2 implements g_2 {
    private final a_2<as_2<a_2<com.google.android.libraries.navigation.internal.xs.g_2>>> provider;

    @Override
    public final Object a() {
        return provide(this.provider.a());
    }

    private r_2(a_2<as_2<a_2<com.google.android.libraries.navigation.internal.xs.g_2>>> provider) {
        this.provider = provider;
    }

    public static r_2 create(a_2<as_2<a_2<com.google.android.libraries.navigation.internal.xs.g_2>>> provider) {
        return new r_2(provider);
    }

    private static com.google.android.libraries.navigation.internal.xs.g_2 provide(as_2<a_2<com.google.android.libraries.navigation.internal.xs.g_2>> optional) {
        return k_2.<com.google.android.libraries.navigation.internal.xs.g_2>b(d_2.b(optional));
    }
}
