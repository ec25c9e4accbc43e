/*
 * Factory whose a() takes an i_2 from the provider at call time and returns it as g_2 after
 * passing it through aih.k_2.b.
 */
package com.google.android.libraries.navigation.internal.iy;

public final class k_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<i_2> a;

    private k_2(com.google.android.libraries.navigation.internal.ajg.a_2<i_2> provider) {
        this.a = provider;
    }

    private static g_2 a(Object instance) {
        return com.google.android.libraries.navigation.internal.aih.k_2.b((i_2) instance);
    }

    public static k_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<i_2> provider) {
        return new k_2(provider);
    }

    @Override
    public final Object a() {
        return b();
    }

    private final g_2 b() {
        // The provider is called again on every a(), so this factory does not cache the result.
        return a(this.a.a());
    }
}
