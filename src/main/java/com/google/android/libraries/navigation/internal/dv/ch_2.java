/*
 * Supplies the polyline for a route segment, drawn from routeSegment.m with one of three styles
 * taken from ck_2, and forwards registration to that style source.
 */
package com.google.android.libraries.navigation.internal.dv;

import com.google.android.libraries.navigation.internal.collect.gm_2;

import java.util.List;

public final class ch_2 implements cn_2 {
    private final ck_2 a;
    private final com.google.android.libraries.navigation.internal.pk.f b;

    public ch_2(ck_2 styleTriple, com.google.android.libraries.navigation.internal.pk.f polylineBuilder) {
        this.a = styleTriple;
        this.b = polylineBuilder;
    }

    @Override
    public final List<com.google.android.libraries.navigation.internal.pi.r_2> a(bf_2 routeSegment, boolean z,
            com.google.android.libraries.navigation.internal.pk.k_2 labelConfig) {
        // z and routeSegment.f choose the style: both true gives a.a(), z true with f false gives
        // a.b(), and z false gives a.c(). The list always holds exactly one polyline, with
        // CAP_NONE at both ends and BEVEL joins.
        return gm_2.a(new com.google.android.libraries.navigation.internal.pi.r_2[] {this.b.a(routeSegment.m, z ? routeSegment.f ? this.a.a() : this.a.b() : this.a.c(), 0, 0, com.google.android.libraries.navigation.internal.afh.ck_2.b_2.CAP_NONE, com.google.android.libraries.navigation.internal.afh.ck_2.b_2.CAP_NONE, com.google.android.libraries.navigation.internal.afh.be_2.BEVEL)});
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pi.bn_2 registry) {
        // Registration is passed unchanged to the style source.
        this.a.a(registry);
    }
}
