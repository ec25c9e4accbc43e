/*
 * Builds one tt.c_2 from a Set of tt.c_2, an eb_2 of tt.c_2 and a tx.b_2. Each a() call asks the
 * three providers for their values in the order a, b, c. The static helper hands those values in
 * the same order to the three-argument j_2.a and returns its result after k_2.b. The constructor
 * is private, so instances come only from the static factory a. Each a() call repeats the lookups
 * and the j_2.a call, and nothing is stored between calls.
 */
package com.google.android.libraries.navigation.internal.uf;

import com.google.android.libraries.navigation.internal.collect.eb_2;

import java.util.Set;

public final class p_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    /**
     * Unlike o_2, which takes two Set providers, this class takes one Set provider and one eb_2
     * provider with the same element type, plus a tx.b_2 provider.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<eb_2<com.google.android.libraries.navigation.internal.tt.c_2>> b;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tx.b_2> c;

    private p_2(com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> firstSet,
            com.google.android.libraries.navigation.internal.ajg.a_2<eb_2<com.google.android.libraries.navigation.internal.tt.c_2>> firstList,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tx.b_2> bundle) {
        this.a = firstSet;
        this.b = firstList;
        this.c = bundle;
    }

    /**
     * This is declared before the factory, but the order of declarations has no effect. It is
     * reached only from the instance a() below.
     */
    private static com.google.android.libraries.navigation.internal.tt.c_2 a(Set<com.google.android.libraries.navigation.internal.tt.c_2> firstSet,
            eb_2<com.google.android.libraries.navigation.internal.tt.c_2> firstList,
            com.google.android.libraries.navigation.internal.tx.b_2 bundle) {
        com.google.android.libraries.navigation.internal.tt.c_2 c = j_2.a(firstSet, firstList, bundle);
        return com.google.android.libraries.navigation.internal.aih.k_2.b(c);
    }

    public static p_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> firstSet,
            com.google.android.libraries.navigation.internal.ajg.a_2<eb_2<com.google.android.libraries.navigation.internal.tt.c_2>> firstList,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tx.b_2> bundle) {
        return new p_2(firstSet, firstList, bundle);
    }

    @Override
    public final Object a() {
        Set<com.google.android.libraries.navigation.internal.tt.c_2> firstSet = this.a.a();
        eb_2<com.google.android.libraries.navigation.internal.tt.c_2> firstList = this.b.a();
        com.google.android.libraries.navigation.internal.tx.b_2 bundle = this.c.a();
        return a(firstSet, firstList, bundle);
    }
}
