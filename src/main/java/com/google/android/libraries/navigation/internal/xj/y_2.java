/*
 * Yields a bh_2 each time a() is called, by passing the provider field's value through d_2.a and
 * k_2.b; instances come only from create.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class y_2 implements g_2 {
    private final a_2<as_2<bh_2>> provider;

    @Override
    public final Object a() {
        return provide(this.provider.a());
    }

    private y_2(a_2<as_2<bh_2>> provider) {
        this.provider = provider;
    }

    public static y_2 create(a_2<as_2<bh_2>> provider) {
        return new y_2(provider);
    }

    /**
     * The single-argument call resolves to a different d_2.a overload from the two-argument one
     * used in w_2.
     */
    private static bh_2 provide(as_2<bh_2> optional) {
        return k_2.<bh_2>b(d_2.a(optional));
    }
}
