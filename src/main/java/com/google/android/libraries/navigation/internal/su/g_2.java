/*
 * Builds two sw.h values, one for a route and one for an origin step, and returns them combined by
 * a j_2 as an eb_2 of ay_2. The route value is filled only by the icon provider. The origin value
 * also gets its maneuver from the maneuver provider and the given text. Both builders have b
 * assigned after the provider call, so anything the provider wrote to b is replaced.
 */
package com.google.android.libraries.navigation.internal.su;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.routing4.bg_2;
import com.google.android.libraries.navigation.internal.routing4.bh_2;
import com.google.android.libraries.navigation.internal.sv.ay_2;

final class g_2 implements com.google.android.libraries.navigation.internal.ss.b_2 {
    private final com.google.android.libraries.navigation.internal.vu.i_2 b;
    private final com.google.android.libraries.navigation.internal.ss.e_2 c;

    private final t_2 a = new j_2();

    g_2(com.google.android.libraries.navigation.internal.vu.i_2 headerIconProvider, com.google.android.libraries.navigation.internal.ss.e_2 maneuverProvider) {
        this.b = headerIconProvider;
        this.c = maneuverProvider;
    }

    private final com.google.android.libraries.navigation.internal.sw.h a(bh_2 route) {
        c_2 builder = new c_2();
        b.a(route, true, null, builder);
        builder.b = "";
        return builder.a();
    }

    private final com.google.android.libraries.navigation.internal.sw.h a(bg_2 origin, String displayText) {
        c_2 builder = new c_2();
        builder.a = c.a(origin);
        builder.c = displayText;
        b.a(origin, 0, null, builder);
        builder.b = "";
        return builder.a();
    }

    /**
     * The route value goes first and the origin value second in the call to a.a.
     */
    @Override
    public final eb_2<ay_2> a(bg_2 origin, bh_2 route, String displayText) {
        return a.a(a(route), a(origin, displayText));
    }
}
