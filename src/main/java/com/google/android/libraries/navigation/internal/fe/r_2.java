/*
 * Builds i_2 and ai_2 objects by forwarding every call to the stored ad_2. The inputs come from
 * fields of an fg.c_2 spec, from fixed fh.b_2 values or from caller arguments, and each call adds
 * its own c_2 constant.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.geo.mapcore.renderer.cn_2;

public final class r_2
{
    public final ad_2 a;

    final i_2 a(com.google.android.libraries.navigation.internal.fg.c_2 spec)
    {
        return a.a(spec.u, spec.v, c_2.BLUE_DOT);
    }

    final i_2 b(com.google.android.libraries.navigation.internal.fg.c_2 spec)
    {
        return a.a(spec.z, "Throbbing effect under the blue dot", c_2.BLUE_DOT_SHADOW);
    }

    /**
     * c() and b() differ only in the first argument, fh.b_2.A versus fh.b_2.z.
     */
    final i_2 c()
    {
        return a.a(com.google.android.libraries.navigation.internal.fh.b_2.A, "Pulsating Dot", c_2.BLUE_DOT_PULSATING);
    }

    final i_2 b()
    {
        return a.a(com.google.android.libraries.navigation.internal.fh.b_2.z, "Pulsating Dot", c_2.BLUE_DOT_PULSATING);
    }

    final i_2 c(com.google.android.libraries.navigation.internal.fg.c_2 spec)
    {
        return a.a(spec.w, spec.x, c_2.STALE_DOT);
    }

    /**
     * The parameters are swapped when forwarded: zIndex goes first and desc second, matching the
     * other three-argument calls.
     */
    final i_2 a(String desc, int zIndex)
    {
        return a.a(zIndex, desc, c_2.DIRECTION_POINTER);
    }

    /**
     * Uses the two-argument form of ad_2.a, which takes no spec field or numeric first argument.
     */
    final i_2 a()
    {
        return a.a("MyLocation dot picker", c_2.BLUE_DOT_PICKER);
    }

    public final ai_2 d(com.google.android.libraries.navigation.internal.fg.c_2 spec)
    {
        // d() and e() share the cn_2 layer and differ in their spec field, their c_2 tag and the
        // boolean, which is false here and true in e().
        return a.a(spec.A, false, cn_2.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS, c_2.ACCURACY_CIRCLE_FILL);
    }

    public final ai_2 e(com.google.android.libraries.navigation.internal.fg.c_2 spec)
    {
        return a.a(spec.B, true, cn_2.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS, c_2.ACCURACY_CIRCLE_OUTLINE);
    }

    public r_2(ad_2 renderer)
    {
        this.a = renderer;
    }
}
