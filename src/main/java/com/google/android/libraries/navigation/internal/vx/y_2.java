/*
 * Provider of z_2 objects: it keeps fourteen providers and, each time its a() is called, builds a
 * new z_2 from the providers themselves rather than from values they supply. Callers get an
 * instance through the static a() factory, because the constructor is private. The instance path
 * a() to b() to static b only forwards the stored fields in the order they were received, so the
 * parameter order of the factory, the constructor and static b must stay in step. Nothing here
 * checks for null; a null provider is passed on unchanged to z_2, and any failure would surface
 * there.
 */
package com.google.android.libraries.navigation.internal.vx;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aih.g_2;

import java.util.concurrent.Executor;

public final class y_2 implements g_2 {
    /**
     * Fields a..n mirror the constructor parameters in order; unlike v_2, dataProvider comes
     * second and there is no slot for a prompt.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> b;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.a_2> c;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> d;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> e;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> f;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.h> g;
    /**
     * Callback registry provider, a slot v_2 does not have.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cs.a_2> h;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> i;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> j;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> k;
    /**
     * Mute setting provider; v_2 has no matching slot, and w_2 reads a value of this type in a().
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.g_2> l;
    /**
     * Kept as a provider; no Boolean is read or unboxed in this class.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> m;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> n;

    /**
     * Private, so the static a() is the only way to create one; it stores the references without
     * checking them.
     */
    private y_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> timeProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> dataProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.a_2> etaCalculatorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> preferencesProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> routeProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.h> stateProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cs.a_2> callbackProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> schedulerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> strategyProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.g_2> muteProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> enabledProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> resourceProvider) {
        // Assignments follow parameter order, which b() reads back field by field.
        this.a = timeProvider;
        this.b = dataProvider;
        this.c = etaCalculatorProvider;
        this.d = contextProvider;
        this.e = preferencesProvider;
        this.f = routeProvider;
        this.g = stateProvider;
        this.h = callbackProvider;
        this.i = schedulerProvider;
        this.j = executorProvider;
        this.k = strategyProvider;
        this.l = muteProvider;
        this.m = enabledProvider;
        this.n = resourceProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and returns a new y_2 on every
     * call; nothing is shared or cached between calls.
     */
    public static y_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> timeProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> dataProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.a_2> etaCalculatorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> preferencesProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> routeProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.h> stateProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cs.a_2> callbackProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> schedulerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> strategyProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.g_2> muteProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> enabledProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> resourceProvider) {
        return new y_2(timeProvider, dataProvider, etaCalculatorProvider, contextProvider, preferencesProvider, routeProvider, stateProvider, callbackProvider, schedulerProvider, executorProvider, strategyProvider, muteProvider, enabledProvider, resourceProvider);
    }

    /**
     * Passes fields a..n in the order static b expects, the same order in which they were stored.
     */
    private final z_2 b() {
        return b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n);
    }

    /**
     * Depends only on its arguments, not on instance state; it creates a new z_2 on each call and
     * forwards the providers unchanged, leaving any reading of values to z_2.
     */
    private static z_2 b(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> timeProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> dataProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.a_2> etaCalculatorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> preferencesProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> routeProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.h> stateProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.cs.a_2> callbackProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> schedulerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> strategyProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.g_2> muteProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> enabledProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> resourceProvider) {
        // Providers, not their values, go to z_2, so no provider is asked for a value while a()
        // runs.
        return new z_2(timeProvider, dataProvider, etaCalculatorProvider, contextProvider, preferencesProvider, routeProvider, stateProvider, callbackProvider, schedulerProvider, executorProvider, strategyProvider, muteProvider, enabledProvider, resourceProvider);
    }

    /**
     * Implements the g_2 interface method; each call yields a distinct z_2 built from the same
     * fourteen providers.
     */
    @Override
    public final Object a() {
        return b();
    }
}
