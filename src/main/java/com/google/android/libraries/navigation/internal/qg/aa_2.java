/*
 * Builds the line geometry for a renderer that extends o_2. It turns the route summary in the
 * render options into a list of lines, adds one entry per line to a cl_2 builder, and hands the
 * built list to o_2.b_2 to produce a renderable. The constructor passes the same options and
 * services to the base class and then makes two setup calls on the inherited e.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.legend.cz_2;
import com.google.android.libraries.navigation.internal.legend.v_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.render2.t_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;

import java.util.List;

public final class aa_2 extends o_2 implements com.google.android.libraries.navigation.internal.pi.o_2 {
    public aa_2(v_2 renderOptions, com.google.android.libraries.geo.mapcore.api.model.j_2 scaledMeasure,
            com.google.android.libraries.navigation.internal.qh.g_2 rendererTouchListener,
            com.google.android.libraries.navigation.internal.rf.ca_2 renderContext,
            com.google.android.libraries.navigation.internal.pi.be_2 renderTarget, gt_2 renderContext2, o_2.b_2 builder,
            com.google.android.libraries.geo.mapcore.renderer.ay_2 glEnvironment, y_2 mapState,
            com.google.android.libraries.navigation.internal.pe.v_2 scheduler,
            com.google.android.libraries.navigation.internal.qa.h mapTapDispatcher,
            com.google.android.libraries.navigation.internal.pi.e_2 featureManager2, boolean z) {
        super(renderOptions, scaledMeasure, rendererTouchListener, renderContext, renderTarget, renderContext2, builder, glEnvironment, mapState, scheduler, mapTapDispatcher, featureManager2);
        // These run after super(...), so e and g are already set by the base constructor when they
        // are used here.
        e.a(g);
        e.c(1.0f);
    }

    @Override
    protected final at_2 a(o_2 baseRenderer, o_2.b_2 builder,
            com.google.android.libraries.navigation.internal.qh.g_2 rendererTouchListener,
            com.google.android.libraries.geo.mapcore.api.model.j_2 scaledMeasure,
            com.google.android.libraries.navigation.internal.rf.j_2 styleLayer2, v_2 renderOptions,
            com.google.android.libraries.navigation.internal.pi.be_2 renderTarget) {
        cz_2 routeSummary = renderOptions.c;
        // A null route summary is replaced by cz_2.a, so the line list is still built rather than
        // failing on null.
        List<q_2> lines = a(routeSummary == null ? cz_2.a : routeSummary, scaledMeasure);
        int i = renderOptions.k;
        int i2 = renderOptions.l;
        // The join style comes from the numeric field f; a code that be_2.a does not map yields
        // null, and BEVEL is used instead.
        com.google.android.libraries.navigation.internal.afh.be_2 lineJoin = com.google.android.libraries.navigation.internal.afh.be_2.a(renderOptions.f);
        if (lineJoin == null) {
            lineJoin = com.google.android.libraries.navigation.internal.afh.be_2.BEVEL;
        }
        com.google.android.libraries.navigation.internal.afh.cl_2.a_2 entries = (com.google.android.libraries.navigation.internal.afh.cl_2.a_2) com.google.android.libraries.navigation.internal.afh.cl_2.a.o();
        for (q_2 line : lines) {
            // Each line is added with its point count from scaledMeasure.a(line) and the two
            // width-related option values k and l read above.
            o_2.a(entries, scaledMeasure.a(line), line, renderTarget, i, i2, lineJoin);
        }

        t_2 result = builder.a(baseRenderer, rendererTouchListener, scaledMeasure, (com.google.android.libraries.navigation.internal.afh.cl_2) entries.m());
        // dm_2.a is compared by identity; when the builder returns it, this method returns null
        // instead of casting it to at_2.
        if (result == dm_2.a) {
            return null;
        }
        return (at_2) result;
    }
}
