/*
 * Turns a Set of tt.a_2 into an s_2 through j_2.a, passes it through k_2.b and returns it. The set
 * is looked up from the single stored provider on each a() call. Instances come only from the
 * static factory a.
 */
package com.google.android.libraries.navigation.internal.uf;

import java.util.Set;

public final class r_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.a_2>> a;

    private r_2(com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.a_2>> set) {
        this.a = set;
    }

    public static r_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.a_2>> set) {
        return new r_2(set);
    }

    @Override
    public final Object a() {
        Set<com.google.android.libraries.navigation.internal.tt.a_2> set = this.a.a();
        return a(set);
    }

    /**
     * The returned s_2 is the class whose a() and b() call the matching method on each tt.a_2 it
     * holds.
     */
    private static s_2 a(Set<com.google.android.libraries.navigation.internal.tt.a_2> set) {
        s_2 dispatcher = j_2.a(set);
        return com.google.android.libraries.navigation.internal.aih.k_2.b(dispatcher);
    }
}
