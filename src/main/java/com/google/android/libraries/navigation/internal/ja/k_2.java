/*
 * Factory whose a() takes a j_2 from its provider, turns it into a new g_2 through l_2.a, and
 * returns that g_2 after passing it through aih.k_2.b.
 */
package com.google.android.libraries.navigation.internal.ja;

public final class k_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {

    private final com.google.android.libraries.navigation.internal.ajg.a_2<j_2> a;

    private k_2(com.google.android.libraries.navigation.internal.ajg.a_2<j_2> provider) {
        a = provider;
    }

    /**
     * obj must be a j_2, and any other type fails the cast with a ClassCastException.
     */
    private static h a(Object obj) {
        return com.google.android.libraries.navigation.internal.aih.k_2.b(l_2.a((j_2) obj));
    }

    public static k_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<j_2> provider) {
        return new k_2(provider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final h b() {
        return a(a.a());
    }
}
