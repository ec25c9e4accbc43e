/*
 * Controls a traffic report prompt during guidance. The constructor copies display text, icon and
 * logging parameters out of the ck_2 carried by the route prompt, and the overrides later choose
 * which spoken form to play and send a logging event. The report in p, the ETA source in o and the
 * mute setting in q are shared by these steps; the fields j, k and l set here come from the m_2
 * superclass. a() combines G() with q to choose between the full spoken prompt and the tone-only
 * one.
 */
package com.google.android.libraries.navigation.internal.vx;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.guidance2.ax_2;
import com.google.android.libraries.navigation.internal.guidance2.ck_2;
import com.google.android.libraries.navigation.internal.messages6.dh_2;
import com.google.android.libraries.navigation.internal.to.g_2;

import java.util.concurrent.Executor;

public class w_2 extends m_2<com.google.android.libraries.navigation.internal.um.y_2> {
    private final com.google.android.libraries.navigation.internal.vy.c_2.a_2 o;
    private final ck_2 p;
    private final g_2 q;

    @Override
    protected final void d() {
        com.google.android.libraries.navigation.internal.lf.f binder = i.c();
        com.google.android.libraries.navigation.internal.ln.s_2.b_2 paramsBuilder = com.google.android.libraries.navigation.internal.ln.s_2.a();
        ck_2 reportPrompt = this.p;
        paramsBuilder.b = reportPrompt.d;
        com.google.android.libraries.navigation.internal.ln.s_2.b_2 keyedBuilder = paramsBuilder.a(reportPrompt.c);
        keyedBuilder.e = dh_2.a_2.DIRECTIONS;
        keyedBuilder.d = com.google.android.libraries.navigation.internal.aht.j_2.W;
        binder.a(keyedBuilder.a());
    }

    public w_2(com.google.android.libraries.navigation.internal.um.y_2 routePrompt,
            com.google.android.libraries.navigation.internal.vy.c_2.a_2 etaProvider, long timeMillis,
            com.google.android.libraries.navigation.internal.hl.b_2 timeProvider,
            com.google.android.libraries.navigation.internal.hy.h dataProvider,
            com.google.android.libraries.navigation.internal.to.a_2 etaCalculator, Context context,
            com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.lf.l_2 route,
            com.google.android.libraries.navigation.internal.lf.h state,
            com.google.android.libraries.navigation.internal.cs.a_2 callbackRegistry, bf_2 scheduler, Executor executor,
            com.google.android.libraries.navigation.internal.vv.n_2 strategy, g_2 muteController, boolean enabled,
            com.google.android.libraries.navigation.internal.r.b_2 resourceHelper) {
        super(routePrompt, context, timeProvider, dataProvider, etaCalculator, context.getResources(), clock, route, state, scheduler, executor, strategy, enabled, timeMillis, resourceHelper);
        this.o = av_2.a(etaProvider, "etaProvider");
        // p must be set before the builder below reads its c and d.
        this.p = av_2.a(routePrompt.a, "trafficReportPrompt");
        this.q = av_2.a(muteController, "muteController");
        l_2.c_2 promptBuilder = b(true);
        com.google.android.libraries.navigation.internal.ln.s_2.b_2 paramsBuilder = com.google.android.libraries.navigation.internal.ln.s_2.a();
        paramsBuilder.b = this.p.d;
        com.google.android.libraries.navigation.internal.ln.s_2.b_2 keyedBuilder = paramsBuilder.a(this.p.c);
        keyedBuilder.d = com.google.android.libraries.navigation.internal.aht.j_2.Q;
        promptBuilder.g = keyedBuilder.a();
        c(promptBuilder.a());
        com.google.android.libraries.navigation.internal.cw.m_2.a_2 calloutBuilder = com.google.android.libraries.navigation.internal.cw.m_2.a();
        calloutBuilder.a = context;
        // The ETA is read once here for the callout text; a() reads it again each time it runs.
        int etaSeconds = etaProvider.a();
        // -1 means no ETA is available.
        if (etaSeconds != -1) {
            // clock.b() is divided by 1000 before being added to the ETA seconds, e.g. 600 s with
            // 5,000,000 gives 5,600.
            String arrivalTime = com.google.android.libraries.navigation.internal.jy.l_2.a(context, etaSeconds + clock.b() / 1000L);
            calloutBuilder.f = h_3.getString(com.google.android.libraries.navigation.internal.fk.g_2.ao, arrivalTime);
        }
        com.google.android.libraries.navigation.internal.cw.m_2 callout = calloutBuilder.a();
        // Building again after clearing g yields a plain variant; callout was already built, so it
        // keeps the earlier g.
        calloutBuilder.g = false;
        com.google.android.libraries.navigation.internal.cw.m_2 plainCallout = calloutBuilder.a();
        ax_2 audioOutput = this.p.i;
        if (audioOutput == null) {
            audioOutput = ax_2.a;
        }
        this.j = callout.a(audioOutput.n);
        CharSequence title = callout.a(audioOutput.p);
        // When the case tag c is 23 the payload d is read as ax_2.h, otherwise the default
        // instance, so details is never null.
        ax_2.h details = audioOutput.c == 23 ? (ax_2.h) audioOutput.d : ax_2.h.a;
        // Only the title arrays depend on details.c; j and k are assigned either way.
        if (!details.c) {
            CharSequence plainTitle = plainCallout.a(audioOutput.p);
            a(new CharSequence[]{title});
            b(new CharSequence[]{plainTitle});
            TextUtils.isEmpty(callout.a(audioOutput.q).toString());
        }
        this.k = title;
        // Passes this as the controller, so a loaded icon reaches this instance through x_2.
        u_2.a(this.p, callbackRegistry, this);
        com.google.android.libraries.navigation.internal.ln.s_2.b_2 chipParamsBuilder = com.google.android.libraries.navigation.internal.ln.s_2.a();
        chipParamsBuilder.b = this.p.d;
        com.google.android.libraries.navigation.internal.ln.s_2.b_2 chipKeyedBuilder = chipParamsBuilder.a(this.p.c).a(this.p.c);
        chipKeyedBuilder.e = dh_2.a_2.DIRECTIONS;
        chipKeyedBuilder.d = com.google.android.libraries.navigation.internal.aht.j_2.N;
        this.l = chipKeyedBuilder.a();
    }

    @Override
    protected final com.google.android.libraries.navigation.internal.tr.a_2 a() {
        // Tone-only output needs both AUDIO_ONLY mode and a MINIMAL mute setting; any other mix
        // takes the spoken path, which falls back to OTHER when the report has no spoken text.
        if (!G() || this.q.a() != com.google.android.libraries.navigation.internal.to.i_2.MINIMAL) {
            return u_2.b(this.p, this.o.a(), g.e());
        }
        return u_2.a(this.p, this.o.a(), g.e());
    }

    @Override
    public boolean G() {
        // Unknown codes become ALERT_UNKNOWN, so they count as not audio-only.
        ck_2.a_2 alertMode = ck_2.a_2.a(this.p.l);
        if (alertMode == null) {
            alertMode = ck_2.a_2.ALERT_UNKNOWN;
        }
        return alertMode == ck_2.a_2.AUDIO_ONLY;
    }
}
