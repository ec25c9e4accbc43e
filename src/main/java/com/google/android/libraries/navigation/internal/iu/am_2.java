/*
 * Factory whose a() gets a b_2 from the stored provider and wraps it in a new an, returned as
 * Object to satisfy aih.g_2.
 */
package com.google.android.libraries.navigation.internal.iu;

/** Creates {@link an} instances. */
public final class am_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.b_2> a;

    private am_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.b_2> provider) {
        this.a = provider;
    }

    public static am_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hu.b_2> provider) {
        return new am_2(provider);
    }

    /**
     * Reads the provider at call time, not in the constructor, so each result gets the provider's
     * current value.
     */
    private an b() {
        return a(this.a.a());
    }

    @Override
    public Object a() {
        return b();
    }

    private static an a(com.google.android.libraries.navigation.internal.hu.b_2 source) {
        return new an(source);
    }
}
