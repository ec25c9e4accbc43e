/*
 * Builds one tt.c_2 from eight inputs. Each a() call asks every stored provider for its value, in
 * field order from a to h. The static helper passes all eight values, in that same order, to j_2.a
 * and returns the result after k_2.b. The constructor is private, so the static factory a is the
 * only way to make an instance. Nothing is cached, so each a() call repeats the eight lookups and
 * the j_2.a call.
 */
package com.google.android.libraries.navigation.internal.uf;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.guidance3.ak_2;
import com.google.android.libraries.navigation.internal.guidance3.az_2;

import java.util.Set;

public final class o_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    /**
     * Fields a and b have the same provider type, so the compiler cannot catch them being swapped.
     * The constructor stores its first argument in a and its second in b, and j_2.a receives them
     * in that order.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> b;
    /**
     * Unlike a and b, this provider yields an eb_2 of tt.c_2 rather than a Set, and it goes third
     * in every argument list.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<eb_2<com.google.android.libraries.navigation.internal.tt.c_2>> c;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.r_2> d;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<ak_2> e;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.h> f;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.a_2> g;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<az_2> h;

    private o_2(com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> first,
            com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> second,
            com.google.android.libraries.navigation.internal.ajg.a_2<eb_2<com.google.android.libraries.navigation.internal.tt.c_2>> list,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.r_2> config,
            com.google.android.libraries.navigation.internal.ajg.a_2<ak_2> source,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.h> options,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.a_2> app,
            com.google.android.libraries.navigation.internal.ajg.a_2<az_2> scheduler) {
        this.a = first;
        this.b = second;
        this.c = list;
        this.d = config;
        this.e = source;
        this.f = options;
        this.g = app;
        this.h = scheduler;
    }

    /**
     * Takes the eight providers in field order and passes them unchanged to the private
     * constructor. Because the first two share a type, swapping them would still compile but would
     * give j_2.a those inputs in the other order.
     */
    public static o_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> first,
            com.google.android.libraries.navigation.internal.ajg.a_2<Set<com.google.android.libraries.navigation.internal.tt.c_2>> second,
            com.google.android.libraries.navigation.internal.ajg.a_2<eb_2<com.google.android.libraries.navigation.internal.tt.c_2>> list,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.r_2> config,
            com.google.android.libraries.navigation.internal.ajg.a_2<ak_2> source,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.h> options,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.a_2> app,
            com.google.android.libraries.navigation.internal.ajg.a_2<az_2> scheduler) {
        return new o_2(first, second, list, config, source, options, app, scheduler);
    }

    @Override
    public final Object a() {
        // All eight lookups finish, one after another from a to h, before j_2.a is called.
        Set<com.google.android.libraries.navigation.internal.tt.c_2> first = this.a.a();
        Set<com.google.android.libraries.navigation.internal.tt.c_2> second = this.b.a();
        eb_2<com.google.android.libraries.navigation.internal.tt.c_2> list = this.c.a();
        com.google.android.libraries.navigation.internal.tz.r_2 config = this.d.a();
        ak_2 source = this.e.a();
        com.google.android.libraries.navigation.internal.tz.h options = this.f.a();
        com.google.android.libraries.geo.navcore.service.base.a_2 app = this.g.a();
        az_2 scheduler = this.h.a();
        return a(first, second, list, config, source, options, app, scheduler);
    }

    /**
     * Parameters keep the field order from a to h, which matches the j_2.a call below.
     */
    private static com.google.android.libraries.navigation.internal.tt.c_2 a(Set<com.google.android.libraries.navigation.internal.tt.c_2> first,
            Set<com.google.android.libraries.navigation.internal.tt.c_2> second,
            eb_2<com.google.android.libraries.navigation.internal.tt.c_2> list,
            com.google.android.libraries.navigation.internal.tz.r_2 config, ak_2 source,
            com.google.android.libraries.navigation.internal.tz.h options,
            com.google.android.libraries.geo.navcore.service.base.a_2 app, az_2 scheduler) {
        // Unlike n_2, this returns a single tt.c_2 rather than a set, and it uses the
        // eight-argument form of j_2.a.
        com.google.android.libraries.navigation.internal.tt.c_2 comp = j_2.a(first, second, list, config, source, options, app, scheduler);
        return com.google.android.libraries.navigation.internal.aih.k_2.b(comp);
    }
}
