/*
 * Ties a gb_2 host to an ed_2 settings source: it registers itself as the host's h, refreshes ed_2
 * from the host's current configuration and keeps two tables of runnables keyed by int. Runnables
 * in c run on every d() call, and those in e are run by ed_2 when its page bundle changes. After
 * each d(), a call back into the host is scheduled three hours out on a shared static scheduler.
 * c() and a(String) cancel that scheduled call before passing their own call on to the host.
 */
package com.google.android.libraries.navigation.internal.add;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class eb_2 implements gb_2.a_2, gb_2.c_2, com.google.android.libraries.navigation.internal.pj.s_2 {
    private static final ScheduledExecutorService a = com.google.android.libraries.navigation.internal.ada.ab_2.b("scpm");
    private final ed_2 h;
    private com.google.android.libraries.navigation.internal.aic.s_2 g;
    private final gb_2 d;
    private final Map<Integer, Runnable> c;
    private final Map<Integer, Runnable> e;
    private volatile ScheduledFuture<?> b;
    private boolean f;

    eb_2(gb_2 host) {
        this.b = null;
        this.c = new HashMap<>();
        this.e = new HashMap<>();
        this.f = false;
        this.g = com.google.android.libraries.navigation.internal.aic.s_2.a;
        this.h = new ed_2(this);
        this.d = host;
        host.h = this;
    }

    private final void e() {
        if (this.b != null) {
            this.b.cancel(false);
            this.b = null;
        }
    }

    /**
     * Pulls the host's current value; a non-null value that differs from g replaces it. When the
     * host returns null, the last known g, initially s_2.a, is pushed into h again on every call.
     */
    private final void f() {
        com.google.android.libraries.navigation.internal.aic.s_2 current = this.d.a();
        if (current == null || !current.equals(this.g)) {
            if (current != null) {
                this.g = current;
            }
            com.google.android.libraries.navigation.internal.aic.s_2 config = this.g;
            if (config != null) {
                this.h.a(config);
            }
        }
    }

    @Override
    public final void a(int callbackCode) {
        this.c.remove(callbackCode);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.pj.q_2 b() {
        f();
        return this.h;
    }

    @Override
    public final void c() {
        e();
        this.d.b();
    }

    @Override
    public final void d() {
        f();
        for (Runnable runnable : this.c.values()) {
            if (runnable != null) {
                runnable.run();
            }
        }
        synchronized (this) {
        }
        e();
        // Only one follow-up is pending at a time, because e() cancels the previous future before
        // the new one is stored.
        this.b = a.schedule(() -> {
            d.a(this);
        }, 3L, TimeUnit.HOURS);
    }

    @Override
    public final void a(String str) {
        e();
        this.d.b(str);
    }

    @Override
    public final void b(int styleCode) {
        this.e.remove(styleCode);
    }

    @Override
    public final void b(int styleCode, Runnable runnable) {
        this.e.put(styleCode, runnable);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.aee.bk_2 pageBundle) {
        this.h.a(pageBundle);
    }

    @Override
    public final boolean b(String str) {
        return this.h.a(str);
    }

    @Override
    public final void a(int styleCode, Runnable runnable) {
        // Registering replaces any runnable already stored under the same code and at once calls
        // back into the host.
        this.c.put(styleCode, runnable);
        this.d.a(this);
    }

    /**
     * Gives ed_2 access to the e table it runs after a page bundle change.
     */
    static Map a(eb_2 manager) {
        return manager.e;
    }
}
