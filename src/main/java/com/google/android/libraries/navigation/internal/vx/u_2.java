/*
 * Turns a traffic report prompt into a spoken prompt and attaches an icon callout for it. The
 * builders read the prompt's tone code, map it through the static table to a sound id, and pass
 * that id to the supplied factory with either the prompt's f_2 list or an empty list. The icon
 * method works apart from them and only calls the controller it is given.
 */
package com.google.android.libraries.navigation.internal.vx;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.ax_2;
import com.google.android.libraries.navigation.internal.guidance2.ck_2;
import com.google.android.libraries.navigation.internal.styling2.g_2;
import com.google.android.libraries.navigation.internal.fk.h;

import java.util.Collections;

public final class u_2 {
    // Sound resource for each tone; -1 means no tone.
    private static final ef_2<ck_2.e_2, Integer> a = new eh_2<ck_2.e_2, Integer>().a(ck_2.e_2.DEFAULT_NONE, Integer.valueOf(-1)).a(ck_2.e_2.DING_DAH, Integer.valueOf(h.g)).a(ck_2.e_2.DING_DEE, Integer.valueOf(h.h)).a(ck_2.e_2.DING_DONG, Integer.valueOf(h.i)).a(ck_2.e_2.DRING_DRING, Integer.valueOf(h.j)).a(ck_2.e_2.TAH_LAH_LAH, Integer.valueOf(h.k)).a(ck_2.e_2.TOO_LOO, Integer.valueOf(h.l)).c();

    /**
     * Needs a non-empty f_2: with an empty list it logs and returns the OTHER fallback instead of
     * calling the factory.
     */
    public static com.google.android.libraries.navigation.internal.tr.a_2 b(ck_2 reportPrompt, int etaSeconds, com.google.android.libraries.navigation.internal.tq.f promptFactory) {
        return a(reportPrompt, etaSeconds, null, promptFactory);
    }

    /**
     * Tone-only variant: f_2 is ignored, so the factory gets an empty list and null text even when
     * spoken text exists.
     */
    public static com.google.android.libraries.navigation.internal.tr.a_2 a(ck_2 reportPrompt, int etaSeconds, com.google.android.libraries.navigation.internal.tq.f promptFactory) {
        // Unknown tone codes come back null and are treated as DEFAULT_NONE, which the table maps
        // to -1.
        ck_2.e_2 tone = ck_2.e_2.a(reportPrompt.e);
        if (tone == null) {
            tone = ck_2.e_2.DEFAULT_NONE;
        }
        return promptFactory.a(a(tone), Collections.emptyList(), etaSeconds, null);
    }

    public static com.google.android.libraries.navigation.internal.tr.a_2 a(ck_2 reportPrompt, int etaSeconds, String text, com.google.android.libraries.navigation.internal.tq.f promptFactory) {
        if (reportPrompt.f_2.size() > 0) {
            ck_2.e_2 tone = ck_2.e_2.a(reportPrompt.e);
            if (tone == null) {
                tone = ck_2.e_2.DEFAULT_NONE;
            }
            return promptFactory.a(a(tone), reportPrompt.f_2, etaSeconds, text);
        }
        // An empty list ends here; the fallback carries an empty string, not null.
        com.google.android.libraries.navigation.internal.jm.m_2.b("Unexpected TrafficReportPrompt without spoken text.");
        return com.google.android.libraries.navigation.internal.tr.a_2.a(com.google.android.libraries.navigation.internal.tr.c_2.OTHER, "");
    }

    private static int a(ck_2.e_2 tone) {
        Integer soundId = a.get(tone);
        // A tone missing from the table gets h.i, the same id as DING_DONG; DEFAULT_NONE is in the
        // table, so it yields -1 rather than h.i.
        return soundId != null ? soundId.intValue() : h.i;
    }

    public static void a(ck_2 reportPrompt, com.google.android.libraries.navigation.internal.cs.a_2 calloutRegistry, m_2<? extends com.google.android.libraries.navigation.internal.um.r_2> controller) {
        // Nothing to attach unless the presence bit of field i is set.
        if ((reportPrompt.b & 0x20) == 0) {
            return;
        }
        // Missing sub-messages become default instances, so the chain down to routeStep never sees
        // null.
        ax_2 audioOutput = reportPrompt.i;
        if (audioOutput == null) {
            audioOutput = ax_2.a;
        }
        com.google.android.libraries.navigation.internal.aft.n_2 routeStep = audioOutput.w;
        if (routeStep == null) {
            routeStep = com.google.android.libraries.navigation.internal.aft.n_2.a;
        }
        com.google.android.libraries.navigation.internal.cw.l_2 defaultIconUrls = g_2.a(routeStep);
        // x_2 forwards each icon the registry delivers back to this same controller.
        controller.a(com.google.android.libraries.navigation.internal.dj.c_2.a(defaultIconUrls.a(), defaultIconUrls.b(), calloutRegistry, new x_2(controller)));
    }
}
