/*
 * Yields a value from the provider field through d_2.m and k_2.b each time a() is called;
 * instances come only from create.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.xt.f;

public final class v_2 implements g_2 {
    private final a_2<as_2<a_2<f>>> provider;

    @Override
    public final Object a() {
        return provide(this.provider.a());
    }

    private v_2(a_2<as_2<a_2<f>>> provider) {
        this.provider = provider;
    }

    public static v_2 create(a_2<as_2<a_2<f>>> provider) {
        return new v_2(provider);
    }

    /**
     * Unlike the other classes in this package, the result stays wrapped: the type argument to
     * k_2.b is as_2 of f, not f itself.
     */
    private static as_2<f> provide(as_2<a_2<f>> optional) {
        return k_2.<as_2<f>>b(d_2.m(optional));
    }
}
