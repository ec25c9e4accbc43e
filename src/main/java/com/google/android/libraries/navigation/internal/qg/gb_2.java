/*
 * cc_2 whose a() assembles a new tileprep.a_2 on each call. It uses the owner's renderer, a ra.b_2
 * built from the owner's components, the owner's o() value, a fixed true flag and fh_2.j(a).
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.pj.m_2;
import com.google.android.libraries.navigation.internal.tileprep.a_2;

final class gb_2 implements cc_2 {

    private final fh_2 a;

    private final a_2 c() {
        fh_2 mapContext;
        // The last ra.b_2 argument defers fetching the m_2 and calling g() until the wrapped
        // lambda runs, rather than doing it at construction.
        return new a_2(
                (com.google.android.libraries.geo.mapcore.renderer.ay_2) fh_2.l(a).a(),
                new com.google.android.libraries.navigation.internal.ra.b_2(
                        fh_2.f(a),
                        fh_2.b(a),
                        fh_2.c(a),
                        fh_2.a(a),
                        fh_2.d(a),
                        fh_2.n(a),
                        (mapContext = a).b,
                        mapContext.a.c(),
                        com.google.android.libraries.navigation.internal.aak.cf_2.a(
                                () -> ((m_2) fh_2.m(a).a()).g()
                        )
                ),
                a.o(),
                true,
                fh_2.j(a)
        );
    }

    gb_2(fh_2 owner) {
        this.a = owner;
    }

    @Override
    public final Object a() {
        return c();
    }
}
