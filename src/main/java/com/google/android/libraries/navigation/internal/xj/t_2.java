/*
 * Yields an i_2 from the primes crash package each time a() is called, by reading the provider
 * field and passing it through d_2.d and k_2.b. Construction goes only through create, and no
 * result is kept between calls.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.performance.primes.metrics.crash.i_2;

public final class t_2 implements g_2 {
    private final a_2<as_2<a_2<i_2>>> provider;

    @Override
    public final Object a() {
        return provide(this.provider.a());
    }

    private t_2(a_2<as_2<a_2<i_2>>> provider) {
        this.provider = provider;
    }

    public static t_2 create(a_2<as_2<a_2<i_2>>> provider) {
        return new t_2(provider);
    }

    private static i_2 provide(as_2<a_2<i_2>> optional) {
        return k_2.<i_2>b(d_2.d(optional));
    }
}
