/*
 * Supplies a set of tt.a_2 values on request. Each a() call asks the three stored providers for
 * one value each, in the order a, b, c. It hands those values to j_2.a and returns j_2.a's set
 * after passing it through k_2.b. The constructor is private, so the static factory a is the only
 * way to make an instance. Nothing is kept between calls, so every a() call asks the providers
 * again and calls j_2.a again.
 */
package com.google.android.libraries.navigation.internal.uf;

import java.util.Set;

public final class n_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.p_2> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.j_2> b;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.x_2> c;

    private n_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.p_2> session,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.j_2> settings,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.x_2> service) {
        this.a = session;
        this.b = settings;
        this.c = service;
    }

    public static n_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.tz.p_2> session,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.j_2> settings,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.x_2> service) {
        return new n_2(session, settings, service);
    }

    @Override
    public final Object a() {
        // The three lookups run in field order, so any work a provider does on lookup also happens
        // in that order.
        com.google.android.libraries.navigation.internal.tz.p_2 session = this.a.a();
        com.google.android.libraries.geo.navcore.service.base.j_2 settings = this.b.a();
        com.google.android.libraries.geo.navcore.service.base.x_2 service = this.c.a();
        return a(session, settings, service);
    }

    private static Set<com.google.android.libraries.navigation.internal.tt.a_2> a(com.google.android.libraries.navigation.internal.tz.p_2 session,
            com.google.android.libraries.geo.navcore.service.base.j_2 settings,
            com.google.android.libraries.geo.navcore.service.base.x_2 service) {
        // The element type of this set is tt.a_2, the same element type that r_2 takes a set of.
        Set<com.google.android.libraries.navigation.internal.tt.a_2> services = j_2.a(session, settings, service);
        return com.google.android.libraries.navigation.internal.aih.k_2.b(services);
    }
}
