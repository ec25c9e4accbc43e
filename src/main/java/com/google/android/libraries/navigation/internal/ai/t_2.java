/*
 * Supplies a pj.q_2 built from a navstate2.h and an optional pj.q_2. a() reads both providers and
 * hands the pair to the static a, which calls r_2.a and passes its result through k_2.b.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class t_2 implements g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<h> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.pj.q_2>> b;

    private t_2(com.google.android.libraries.navigation.internal.ajg.a_2<h> navStateProvider, com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.pj.q_2>> optionalProvider) {
        this.a = navStateProvider;
        this.b = optionalProvider;
    }

    @Override
    public final Object a() {
        return b();
    }

    /**
     * Fetches both values anew on each call; this instance caches nothing.
     */
    private final com.google.android.libraries.navigation.internal.pj.q_2 b() {
        return a(this.a.a(), this.b.a());
    }

    /**
     * Only way to create an instance, since the constructor is private.
     */
    public static t_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<h> navStateProvider, com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.pj.q_2>> optionalProvider) {
        return new t_2(navStateProvider, optionalProvider);
    }

    /**
     * Static form builds the same result from values already at hand, without creating a t_2.
     */
    public static com.google.android.libraries.navigation.internal.pj.q_2 a(h navState, as_2<com.google.android.libraries.navigation.internal.pj.q_2> optional) {
        return k_2.b(r_2.a(navState, optional));
    }
}
