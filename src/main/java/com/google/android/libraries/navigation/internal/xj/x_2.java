/*
 * Yields an instance of the ya package's e_2 on demand: a() reads the provider field, passes it
 * through d_2.h, and returns the k_2.b result. The only way in is create, and each call to a()
 * repeats the lookup instead of reusing an earlier result.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class x_2 implements g_2 {
    private final a_2<as_2<a_2<com.google.android.libraries.navigation.internal.ya.e_2>>> provider;

    @Override
    public final Object a() {
        return provide(this.provider.a());
    }

    private x_2(a_2<as_2<a_2<com.google.android.libraries.navigation.internal.ya.e_2>>> provider) {
        this.provider = provider;
    }

    public static x_2 create(a_2<as_2<a_2<com.google.android.libraries.navigation.internal.ya.e_2>>> provider) {
        return new x_2(provider);
    }

    private static com.google.android.libraries.navigation.internal.ya.e_2 provide(as_2<a_2<com.google.android.libraries.navigation.internal.ya.e_2>> optional) {
        return k_2.<com.google.android.libraries.navigation.internal.ya.e_2>b(d_2.h(optional));
    }
}
