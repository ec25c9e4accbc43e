/*
 * On each a() call, looks up a Set of tt.d_2 from the single stored provider, passes it through
 * ex_2.a and then k_2.b, and returns the result. The private constructor leaves the static factory
 * a as the only way to build an instance.
 */
package com.google.android.libraries.navigation.internal.uf;

import com.google.android.libraries.navigation.internal.collect.ex_2;

import java.util.Set;

public final class t_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.d_2>> a;

    private t_2(com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.d_2>> provider) {
        this.a = provider;
    }

    public static t_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.d_2>> provider) {
        return new t_2(provider);
    }

    @Override
    public final Object a() {
        Set<com.google.android.libraries.navigation.internal.tt.d_2> set = this.a.a();
        return a(set);
    }

    private static Set<com.google.android.libraries.navigation.internal.tt.d_2> a(Set<com.google.android.libraries.navigation.internal.tt.d_2> input) {
        // What is returned comes from ex_2.a; the provider's set is only its input.
        Set<com.google.android.libraries.navigation.internal.tt.d_2> copy = ex_2.a(input);
        return com.google.android.libraries.navigation.internal.aih.k_2.b(copy);
    }
}
