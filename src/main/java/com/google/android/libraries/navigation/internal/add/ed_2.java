/*
 * Supplies settings objects built with the pj builders, partly from fixed values and partly from
 * the latest style configuration. a(s_2) scans the configuration's entries and keeps the last
 * matching VECTOR_MAPS, PAINT_PARAMETERS and MAPS_API_PARAMETERS payloads. It swaps the first two
 * into fields a and b under the object's lock and hands the third to a(bk_2). That method updates
 * the r_2 held in c and, only when c's a(...) returns true, runs every runnable the owning eb_2
 * keeps in its e table. c() and e() read field a on each call, so they pick up a new configuration
 * the next time they are called.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.pj.k_2;
import com.google.android.libraries.navigation.internal.pj.l_2;

import java.util.Collection;

final class ed_2 implements com.google.android.libraries.navigation.internal.pj.q_2 {
    /**
     * Set from the last matching VECTOR_MAPS entry, or gs_2.a; c() reads its m and D and e() reads
     * its j.
     */
    private com.google.android.libraries.navigation.internal.aic.gs_2 a;
    /**
     * Set from the last matching PAINT_PARAMETERS entry, or q_2.a, and returned by f().
     */
    private com.google.android.libraries.navigation.internal.afj.q_2 b;
    /**
     * Holds the page bundle state; the boolean its a(...) returns decides whether the owner's e
     * runnables run.
     */
    private com.google.android.libraries.navigation.internal.pj.r_2 c;
    private final eb_2 d;

    ed_2(eb_2 owner) {
        this.d = owner;
        this.a = com.google.android.libraries.navigation.internal.aic.gs_2.a;
        this.b = com.google.android.libraries.navigation.internal.afj.q_2.a;
        this.c = new com.google.android.libraries.navigation.internal.pj.r_2();
    }

    /**
     * Builds a fresh k_2 on each call from fixed values only, so the result does not depend on any
     * configuration.
     */
    @Override
    public final k_2 a() {
        return new com.google.android.libraries.navigation.internal.pj.c_2()
                .a(65.0f)
                .a(true)
                .a();
    }

    /**
     * Builds a new m_2 on each call; every setting in the chain is a constant, so the result does
     * not change with configuration.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.pj.m_2 b() {
        l_2 render = new com.google.android.libraries.navigation.internal.pj.e_2()
                .y(true)
                .x(true);

        if (com.google.android.libraries.navigation.internal.ail.t_2.b()) {
            com.google.android.libraries.navigation.internal.ail.i_2.b();
        }

        render = render.j(false);

        com.google.android.libraries.navigation.internal.ail.i_2.b();
        render = render.k(false);

        com.google.android.libraries.navigation.internal.ail.n_2.e();
        l_2 render2 = render.o(false)
                .a(0)
                .b(false)
                .f(false)
                .n(false)
                .s(false)
                .h(false)
                .q(false)
                .e(false)
                .i(false)
                .r(false)
                .g(false)
                .a(com.google.android.libraries.navigation.internal.aee.bc_2.a_2.SEND_PIPE_METADATA)
                .u(false);

        com.google.android.libraries.navigation.internal.ail.n_2.f();
        render = render2.v(false)
                .t(false)
                .w(false)
                .m(false)
                .l(false);

        com.google.android.libraries.navigation.internal.ail.i_2.d();
        return render.c(false)
                .a(131072L)
                .a(false)
                .d(false)
                .z(false)
                .p(false)
                .a((com.google.android.libraries.navigation.internal.aak.as_2) com.google.android.libraries.navigation.internal.aak.a_2.a)
                .a();
    }

    /**
     * Synchronized so m and D come from the same a even while a(s_2) is replacing it; every other
     * setting is constant.
     */
    @Override
    public final synchronized com.google.android.libraries.navigation.internal.pj.o_2 c() {
        return new com.google.android.libraries.navigation.internal.pj.g_2()
                .a(this.a.m)
                .l(this.a.D)
                .h(false)
                .b(false)
                .a(com.google.android.libraries.navigation.internal.ajc.dc_2.a)
                .m(false)
                .b(30)
                .c(false)
                .a(false)
                .c(0)
                .p(false)
                .j(false)
                .i(false)
                .n(false)
                .g(false)
                .k(false)
                .o(false)
                .e(false)
                .a(0)
                .f(false)
                .d(false)
                .a();
    }

    /**
     * Synchronized for the same reason as c(). Only j comes from field a and one value comes from
     * ail.h.n() at call time; the rest are constants.
     */
    @Override
    public final synchronized com.google.android.libraries.navigation.internal.pj.t_2 e() {
        com.google.android.libraries.navigation.internal.pj.v_2 newBuilder = new com.google.android.libraries.navigation.internal.pj.i_2()
                .f(this.a.j);
        com.google.android.libraries.navigation.internal.ail.i_2.c();
        return newBuilder.c(false)
                .a(false)
                .a(1.5f)
                .b(0.0f)
                .c(300)
                .f(false)
                .b(false)
                .a(com.google.android.libraries.navigation.internal.aic.fs_2.b)
                .a(10080)
                .b(43200)
                .g(false)
                .e(com.google.android.libraries.navigation.internal.ail.h.n())
                .d(false)
                .a();
    }

    /**
     * Walks every entry of config.c. For each of the three recognized types, a matching entry
     * whose flag bit is set (0x100 in b, 0x20 in c, 0x1000 in f) overrides what earlier entries
     * gave, so the last match wins. A type with no match falls back to its default instance, so
     * applying a configuration without a PAINT_PARAMETERS entry sets b back to q_2.a.
     */
    public final void a(com.google.android.libraries.navigation.internal.aic.s_2 config) {
        com.google.android.libraries.navigation.internal.aic.gs_2 tileCacheConfig = com.google.android.libraries.navigation.internal.aic.gs_2.a;
        com.google.android.libraries.navigation.internal.afj.q_2 tileSpec = com.google.android.libraries.navigation.internal.afj.q_2.a;
        com.google.android.libraries.navigation.internal.aee.bk_2 pageBundle = com.google.android.libraries.navigation.internal.aee.bk_2.a;
        for (com.google.android.libraries.navigation.internal.aic.cw_2 styleEntry : config.c) {
            // A type number with no enum constant becomes UNKNOWN_TYPE and so matches none of the
            // three branches; the same lookup is repeated before each branch.
            com.google.android.libraries.navigation.internal.aic.cw_2.b_2 forNumber = com.google.android.libraries.navigation.internal.aic.cw_2.b_2.a(styleEntry.i);
            if (forNumber == null) {
                forNumber = com.google.android.libraries.navigation.internal.aic.cw_2.b_2.UNKNOWN_TYPE;
            }
            if (forNumber == com.google.android.libraries.navigation.internal.aic.cw_2.b_2.VECTOR_MAPS && (styleEntry.b & 0x100) != 0) {
                // A null q falls back to gs_2.a, so a is not assigned null by this method.
                com.google.android.libraries.navigation.internal.aic.gs_2 tileCacheConfig2 = styleEntry.q;
                if (tileCacheConfig2 == null) {
                    tileCacheConfig2 = com.google.android.libraries.navigation.internal.aic.gs_2.a;
                }
                tileCacheConfig = tileCacheConfig2;
            }
            com.google.android.libraries.navigation.internal.aic.cw_2.b_2 forNumber2 = com.google.android.libraries.navigation.internal.aic.cw_2.b_2.a(styleEntry.i);
            if (forNumber2 == null) {
                forNumber2 = com.google.android.libraries.navigation.internal.aic.cw_2.b_2.UNKNOWN_TYPE;
            }
            if (forNumber2 == com.google.android.libraries.navigation.internal.aic.cw_2.b_2.PAINT_PARAMETERS && (styleEntry.c & 0x20) != 0) {
                com.google.android.libraries.navigation.internal.afj.q_2 tileSpec2 = styleEntry.O;
                if (tileSpec2 == null) {
                    tileSpec2 = com.google.android.libraries.navigation.internal.afj.q_2.a;
                }
                tileSpec = tileSpec2;
            }
            com.google.android.libraries.navigation.internal.aic.cw_2.b_2 forNumber3 = com.google.android.libraries.navigation.internal.aic.cw_2.b_2.a(styleEntry.i);
            if (forNumber3 == null) {
                forNumber3 = com.google.android.libraries.navigation.internal.aic.cw_2.b_2.UNKNOWN_TYPE;
            }
            if (forNumber3 == com.google.android.libraries.navigation.internal.aic.cw_2.b_2.MAPS_API_PARAMETERS && (styleEntry.f & 0x1000) != 0) {
                com.google.android.libraries.navigation.internal.aee.bk_2 pageBundle2 = styleEntry.bJ;
                if (pageBundle2 == null) {
                    pageBundle2 = com.google.android.libraries.navigation.internal.aee.bk_2.a;
                }
                pageBundle = pageBundle2;
            }
        }
        // Both fields are assigned in one locked block, under the same lock that c(), e() and f()
        // take to read them.
        synchronized (this) {
            this.a = tileCacheConfig;
            this.b = tileSpec;
        }
        // Runs after the lock is released; a(bk_2) takes the lock itself only while it updates c.
        a(pageBundle);
    }

    final void a(com.google.android.libraries.navigation.internal.aee.bk_2 pageBundle) {
        boolean changed;
        // Only the update of c is locked, so other threads reading this object are not blocked
        // while the runnables below run.
        synchronized (this) {
            changed = this.c.a(pageBundle, com.google.android.libraries.navigation.internal.ail.h.r());
        }
        if (changed) {
            // Runs the runnables the owner keeps in its e table and skips null values; a bundle
            // that leaves c's a(...) false runs none of them.
            for (Runnable runnable : (Collection<Runnable>) eb_2.a(this.d).values()) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Answers straight from the r_2 in c; eb_2.b(String) returns this result.
     */
    public final boolean a(String str) {
        return this.c.c(str);
    }

    @Override
    public final synchronized com.google.android.libraries.navigation.internal.pj.r_2 d() {
        return this.c;
    }

    @Override
    public final synchronized com.google.android.libraries.navigation.internal.afj.q_2 f() {
        return this.b;
    }
}
