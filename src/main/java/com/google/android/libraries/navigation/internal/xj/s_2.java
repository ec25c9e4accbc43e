/*
 * Yields an instance of the xz package's d_2 on demand: a() reads the provider field and runs it
 * through this package's d_2.g and then k_2.b. Objects are built only through create, and every
 * call to a() repeats the whole lookup.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class s_2 implements g_2 {
    private final a_2<as_2<a_2<com.google.android.libraries.navigation.internal.xz.d_2>>> provider;

    @Override
    public final Object a() {
        return provide(this.provider.a());
    }

    private s_2(a_2<as_2<a_2<com.google.android.libraries.navigation.internal.xz.d_2>>> provider) {
        this.provider = provider;
    }

    public static s_2 create(a_2<as_2<a_2<com.google.android.libraries.navigation.internal.xz.d_2>>> provider) {
        return new s_2(provider);
    }

    /**
     * The unqualified d_2 here is this package's own class, since it is not imported; the xz.d_2
     * type is written in full so the two names do not collide.
     */
    private static com.google.android.libraries.navigation.internal.xz.d_2 provide(as_2<a_2<com.google.android.libraries.navigation.internal.xz.d_2>> optional) {
        return k_2.<com.google.android.libraries.navigation.internal.xz.d_2>b(d_2.g(optional));
    }
}
