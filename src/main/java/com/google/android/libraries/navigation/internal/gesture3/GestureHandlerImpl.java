/*
 * Implements GestureHandler. Every handleGesture call is rejected with GestureHandlingException,
 * long presses are forwarded to a logger derived from the controller through av_2.a, and the int
 * sent by a(ba_2) is recorded. The constructor also builds two settings messages, one HIDE and one
 * UNHIDE, that share one type code.
 */
package com.google.android.libraries.navigation.internal.gesture3;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.li_2;
import com.google.android.libraries.navigation.internal.mapstyle.ak_2;
import com.google.android.libraries.navigation.internal.actions.al_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.flags.t_2;
import com.google.android.libraries.navigation.internal.route.d_2;
import com.google.android.libraries.navigation.internal.route.e_2;
import com.google.android.libraries.navigation.internal.route.l_2;
import com.google.android.libraries.navigation.internal.telemetry3.s_2;
import com.google.android.libraries.navigation.internal.telemetry3.u_2;
import com.google.android.libraries.navigation.internal.ob.a_2;
import com.google.android.libraries.navigation.internal.pi.ag_2;
import com.google.android.libraries.navigation.internal.pi.ba_2;
import com.google.android.libraries.navigation.internal.labels.dz_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;

import java.util.Set;
import java.util.concurrent.Executor;

public final class GestureHandlerImpl implements GestureHandler {
    private volatile int state;
    private final Set<Object> pendingEvents = li_2.a();
    private final Set<Object> activeEvents = li_2.a();
    private e_2 currentState = e_2.a;
    private final l_2 logger;
    private final a_2 clock;
    private final Executor executor;

    public GestureHandlerImpl(l_2 mapController, a_2 clock, Executor executor) {
        this.logger = av_2.a(mapController);
        this.clock = clock;
        this.executor = executor;
        // Builds the hide and unhide settings; the results are not kept.
        s_2.b_2 hideBuilder = s_2.a();
        // This chained assignment stores t_2.A in the hide builder and keeps it in typeCode, so
        // the unhide builder gets the same value.
        ak_2 typeCode = hideBuilder.d = t_2.A;
        ap_2 defaultSettings = al_2.a;
        ap_2.b_2 settingsBuilder = (al_2.b_2) defaultSettings.o();
        al_2.a_2 hideMode = al_2.a_2.HIDE;
        if (!settingsBuilder.b.y()) {
            settingsBuilder.o();
        }
        al_2 hideSettings = (al_2) settingsBuilder.b;
        hideSettings.c = hideMode.c;
        // 1 is ORed into b after c is written; the UNHIDE block repeats this pair of steps on its
        // own builder.
        hideSettings.b |= 1;
        hideBuilder.a((al_2) (ap_2) settingsBuilder.m()).a();
        s_2.b_2 unhideBuilder = s_2.a();
        unhideBuilder.d = typeCode;
        ap_2.b_2 settingsBuilder2 = (al_2.b_2) defaultSettings.o();
        al_2.a_2 hideMode2 = al_2.a_2.UNHIDE;
        if (!settingsBuilder2.b.y()) {
            settingsBuilder2.o();
        }
        al_2 hideSettings2 = (al_2) settingsBuilder2.b;
        hideSettings2.c = hideMode2.c;
        hideSettings2.b |= 1;
        unhideBuilder.a((al_2) (ap_2) settingsBuilder2.m()).a();
    }

    @Override
    public final d_2 handleGesture(ep_2 feature, dz_2 labelHandle, ag_2 context, boolean enabled) throws GestureHandlingException {
        // Every call fails, and no argument, including the enabled flag, is read first.
        throw new GestureHandlingException();
    }

    private final void dispatch(u_2 event, s_2 info) {
        // Each event is logged with currentState. It starts as e_2.a, and no shown method
        // reassigns it.
        this.logger.a(this.currentState, event, info);
    }

    @Override
    public final void onLongPress() {
        // The info here uses the same t_2.A type code that the constructor uses for the hide
        // settings.
        dispatch(new u_2(com.google.android.libraries.navigation.internal.abf.s_2.LONG_PRESS), s_2.a(t_2.A));
    }

    @Override
    public final void a(ba_2 update) {
        // Overwrites the volatile field; the last writer wins and no history is kept.
        this.state = update.a();
    }
}
