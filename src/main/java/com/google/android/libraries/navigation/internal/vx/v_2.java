/*
 * Holds sixteen providers and builds one r_2 per request from the values they supply at that
 * moment plus a caller-supplied prompt. The constructor rejects any null provider before any field
 * is assigned. a() calls every provider's a() again on each request, so later requests see
 * whatever the providers hand out then; no values are cached here. Each value, and the prompt,
 * passes through the static null check, whose message names its 1-based position among the
 * seventeen r_2 arguments, so a failure points to the slot that was null.
 */
package com.google.android.libraries.navigation.internal.vx;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.bindings.ai_2;

import java.util.concurrent.Executor;

public final class v_2 {
    /**
     * Fields a..p follow constructor order; o and p move one slot later in r_2 because the prompt
     * is inserted ahead of them.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.a_2> b;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> c;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> d;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> e;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.h> f;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> g;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> h;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> i;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> j;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jy.c_2> k;
    /**
     * Supplies a Boolean that a() unboxes for r_2 after the null check.
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> l;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<ai_2> m;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> n;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> o;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.f> p;

    /**
     * Takes providers rather than values, so nothing is fetched at construction; the first value
     * is drawn only when a() runs.
     */
    public v_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> timeProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.a_2> etaCalculatorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> preferencesProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> routeProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.h> stateProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> schedulerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> strategyProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> speechProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.jy.c_2> formatterProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> enabledProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<ai_2> loggerProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> dataProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> resourceProvider,
            com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.f> settingsProvider) {
        // Checks run in argument order, so with several nulls the message names the first; e.g. a
        // null contextProvider gives "Argument 3 of 16".
        if (timeProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 1 of 16");
        } else if (etaCalculatorProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 2 of 16");
        } else if (contextProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 3 of 16");
        } else if (preferencesProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 4 of 16");
        } else if (routeProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 5 of 16");
        } else if (stateProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 6 of 16");
        } else if (schedulerProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 7 of 16");
        } else if (executorProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 8 of 16");
        } else if (strategyProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 9 of 16");
        } else if (speechProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 10 of 16");
        } else if (formatterProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 11 of 16");
        } else if (enabledProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 12 of 16");
        } else if (loggerProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 13 of 16");
        } else if (dataProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 14 of 16");
        } else if (resourceProvider == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 15 of 16");
        } else if (settingsProvider != null) {
            // Field letters match argument order one to one, which a() relies on when it numbers
            // each argument.
            this.a = timeProvider;
            this.b = etaCalculatorProvider;
            this.c = contextProvider;
            this.d = preferencesProvider;
            this.e = routeProvider;
            this.f = stateProvider;
            this.g = schedulerProvider;
            this.h = executorProvider;
            this.i = strategyProvider;
            this.j = speechProvider;
            this.k = formatterProvider;
            this.l = enabledProvider;
            this.m = loggerProvider;
            this.n = dataProvider;
            this.o = resourceProvider;
            this.p = settingsProvider;
        } else {
            // Reached when every earlier provider was non-null and settingsProvider, the last
            // argument, is null.
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument 16 of 16");
        }
    }

    /**
     * The prompt takes slot 15, between dataProvider's value (14) and resourceProvider's (16);
     * e.g. if this.o.a() returns null the message reads "Argument 16 of 17". The Boolean from l is
     * checked before booleanValue(), so a null there raises the labelled exception rather than a
     * bare unboxing failure. Providers are asked for values in slot order, so one that fails stops
     * the later ones from being called.
     */
    public final r_2 a(com.google.android.libraries.navigation.internal.um.w_2 prompt) {
        return new r_2(a(this.a.a(), 1, 17), a(this.b.a(), 2, 17), a(this.c.a(), 3, 17), a(this.d.a(), 4, 17), a(this.e.a(), 5, 17), a(this.f.a(), 6, 17), a(this.g.a(), 7, 17), a(this.h.a(), 8, 17), a(this.i.a(), 9, 17), a(this.j.a(), 10, 17), a(this.k.a(), 11, 17), a(this.l.a(), 12, 17).booleanValue(), a(this.m.a(), 13, 17), a(this.n.a(), 14, 17), a(prompt, 15, 17), a(this.o.a(), 16, 17), a(this.p.a(), 17, 17));
    }

    /**
     * Returns value unchanged when non-null; otherwise throws with the given index and count, e.g.
     * (null, 12, 17) gives "Argument 12 of 17" at the end of the message.
     */
    private static <T> T a(T value, int index, int count) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + index + " of " + count);
    }
}
