/*
 * Resolves each component's configuration. Each method hands a default to the given as_2 through
 * its a method and uses what comes back. Most defaults are suppliers that set one builder flag to
 * false, so building happens only when a() is called on the returned supplier. The bh_2 method
 * builds its default eagerly, and m returns an as_2 rather than a value.
 */
package com.google.android.libraries.navigation.internal.xj;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.healthstats.g_2;
import com.google.android.libraries.navigation.internal.xt.f;
import com.google.android.libraries.navigation.internal.session4.l_2;
import com.google.android.libraries.performance.primes.metrics.crash.i_2;

public class d_2 {
    /**
     * The default is a c_2 for this context; a() is called on whichever cc_2 comes back, so the
     * preferences are opened here, at call time.
     */
    static SharedPreferences a(Context context,
            com.google.android.libraries.navigation.internal.aak.as_2<cc_2<SharedPreferences>> supplier) {
        return supplier.a((cc_2<SharedPreferences>) new c_2(context)).a();
    }

    /**
     * bh_2.e().b() builds and checks the default before as_2.a is called, so the pool-size check
     * runs on every call, even when the supplier holds its own config.
     */
    static bh_2 a(com.google.android.libraries.navigation.internal.aak.as_2<bh_2> supplier) {
        return supplier.a(bh_2.e().b());
    }

    /**
     * When c() is true, the inner supplier is called at once and its value is wrapped with as_2.b;
     * otherwise the shared aak.a_2.a instance is returned through an unchecked cast via the raw
     * type.
     */
    static com.google.android.libraries.navigation.internal.aak.as_2<f> m(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<f>> supplier) {
        if (supplier.c()) {
            return com.google.android.libraries.navigation.internal.aak.as_2.b(supplier.a().a());
        }
        return (com.google.android.libraries.navigation.internal.aak.as_2<f>) (com.google.android.libraries.navigation.internal.aak.as_2) com.google.android.libraries.navigation.internal.aak.a_2.a;
    }

    /**
     * The lambda builds r_2 from r_2.e() with a(false) only when it is invoked, so the default is
     * built only if a() ends up being called on it.
     */
    static com.google.android.libraries.navigation.internal.ye.r_2 l(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ye.r_2>> supplier) {
        return supplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ye.r_2>) () -> com.google.android.libraries.navigation.internal.ye.r_2.e()
                .a(false).b()).a();
    }

    /**
     * Same pattern: the default l_2 comes from l_2.i() with c(false).
     */
    static l_2 k(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<l_2>> supplier) {
        return supplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<l_2>) () -> l_2.i().c(false).a()).a();
    }

    static com.google.android.libraries.navigation.internal.yd.i_2 j(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yd.i_2>> supplier) {
        return supplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yd.i_2>) () -> com.google.android.libraries.navigation.internal.yd.i_2.f()
                .a(false).b()).a();
    }

    /**
     * The shared j_2.a supplier is the default; it builds from yc.r_2.f() with no flag set.
     */
    static com.google.android.libraries.navigation.internal.yc.r_2 i(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.yc.r_2>> supplier) {
        return supplier.a(j_2.a).a();
    }

    /**
     * The default e_2 comes from ya.e_2.h() with b(false), built only when invoked.
     */
    static com.google.android.libraries.navigation.internal.ya.e_2 h(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ya.e_2>> supplier) {
        return supplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ya.e_2>) () -> com.google.android.libraries.navigation.internal.ya.e_2.h()
                .b(false).b()).a();
    }

    /**
     * The default comes from xz.d_2.f() with a(false), finished by a() rather than b().
     */
    static com.google.android.libraries.navigation.internal.xz.d_2 g(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xz.d_2>> supplier) {
        return supplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xz.d_2>) () -> com.google.android.libraries.navigation.internal.xz.d_2.f()
                .a(false).a()).a();
    }

    static com.google.android.libraries.navigation.internal.xy.o_2 f(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xy.o_2>> supplier) {
        return supplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xy.o_2>) () -> com.google.android.libraries.navigation.internal.xy.o_2.d()
                .a(false).a()).a();
    }

    /**
     * The shared h.a supplier is the default; it builds from xx.a_2.d() with no flag set.
     */
    static com.google.android.libraries.navigation.internal.xx.a_2 e(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xx.a_2>> supplier) {
        return supplier.a(h.a).a();
    }

    /**
     * The default i_2 comes from i_2.i() with e(false), finished by f().
     */
    static i_2 d(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<i_2>> supplier) {
        return supplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<i_2>) () -> i_2.i().e(false).f()).a();
    }

    static com.google.android.libraries.navigation.internal.xv.d_2 c(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xv.d_2>> supplier) {
        // The shared e_2.a supplier is the default; it builds from xv.d_2.i() with no flag set.
        return supplier.a(e_2.a).a();
    }

    /**
     * Here g_2 is the imported healthstats type; its default comes from g_2.f() with b(false).
     */
    static g_2 b(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<g_2>> supplier) {
        return supplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<g_2>) () -> g_2.f().b(false).a()).a();
    }
}
