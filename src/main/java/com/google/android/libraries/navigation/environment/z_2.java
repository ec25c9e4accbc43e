/*
 * Groups static factory methods that each build one object of the navigation environment from
 * caller-supplied arguments, mostly by calling a constructor or a static a method. The class has
 * no fields, so no state carries between calls. Three methods are public; the package-private ones
 * take fewer inputs.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.geo.navcore.service.base.t_2;
import com.google.android.libraries.navigation.internal.j.w_2;
import com.google.android.libraries.navigation.internal.l.aa_2;

import java.util.concurrent.Executor;

public class z_2 {
    static w_2 a(Application application) {
        // Passes the application context rather than the Application itself, with null as the
        // second argument.
        Context context = application.getApplicationContext();
        return aa_2.a(context, null);
    }

    public static com.google.android.libraries.navigation.internal.fd.d_2 a(com.google.android.libraries.navigation.internal.aic.bj_2 parameters,
            com.google.android.libraries.navigation.internal.aee.az_2 options,
            com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
            com.google.android.libraries.navigation.internal.sp.j_2 clockSource,
            com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.ox.b_2 tracker,
            com.google.android.libraries.navigation.internal.hk.g_2 handler,
            com.google.android.libraries.navigation.internal.eh.a_2 events,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.eh.o_2> lazyListener,
            com.google.android.libraries.navigation.internal.fp.a_2 status, Executor executor,
            com.google.android.libraries.navigation.internal.fc.i_2 callback,
            com.google.android.libraries.navigation.internal.sp.f config) {
        // Arguments are forwarded positionally, in the same order as the parameters, to the
        // constructor of fc.n_2, which is returned as fd.d_2.
        return new com.google.android.libraries.navigation.internal.fc.n_2(parameters, options, eventBus, clockSource, clock, tracker, handler, events, lazyListener, status,
                executor, callback, config);
    }

    public static com.google.android.libraries.navigation.internal.pb.d_2 a(Application application,
            com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.abn.bf_2 scheduledExecutor,
            com.google.android.libraries.navigation.internal.ml.g_2 settings) {
        return new com.google.android.libraries.navigation.internal.pb.d_2(application, clock, scheduledExecutor, settings);
    }

    static com.google.android.libraries.navigation.internal.ts.f a() {
        // Each call builds a new t_2 with its flag set to true.
        return new t_2(true);
    }

    public static com.google.android.libraries.navigation.internal.vz.k_2 a(com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
            Executor executor, com.google.android.libraries.navigation.internal.je.d_2 settingsManager,
            com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.hy.h state,
            com.google.android.libraries.navigation.internal.sp.j_2 clockSource) {
        // The clock is not passed directly: it is wrapped in a new bq_2, which goes after state,
        // although state follows clock in this method's parameters.
        return com.google.android.libraries.navigation.internal.vz.k_2.a(eventBus, executor, settingsManager, state, new bq_2(clock), clockSource);
    }

    static com.google.android.libraries.navigation.internal.wm.d_2 a(Application application,
            com.google.android.libraries.navigation.internal.xb.f eventLogger) {
        // Fixes the first client field to the NAVIGATION enum value and the version to a string
        // literal; only the application and eventLogger vary between calls.
        return new com.google.android.libraries.navigation.internal.wm.a_2(application,
                com.google.android.libraries.navigation.internal.abb.s_2.e_2.d_2.NAVIGATION, "5.2.4", eventLogger);
    }
}
