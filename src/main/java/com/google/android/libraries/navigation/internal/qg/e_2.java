/*
 * Creates and tracks map layers. The public factory methods build screen-space layers (ab_2) and
 * world-space layers (aa_2), taking the style measure from the shared style map and picking a
 * touch listener from the grid config. World-space layers also get a target derived from the layer
 * options. Every layer receives the same grid config, size provider, sink, renderer, scheduler,
 * viewport, frame provider, enabled flag and this object. Registered layers are kept in a set
 * guarded by its own monitor. Adding, removing and releasing a layer fire the matching listener
 * callback, k_() fans e() out to all of them, and tap events are forwarded to b_2 layers.
 */
package com.google.android.libraries.navigation.internal.qg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.legend.cc_2;
import com.google.android.libraries.navigation.internal.legend.ek_2;
import com.google.android.libraries.navigation.internal.legend.em_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.mapapi.v_2;
import com.google.android.libraries.navigation.internal.render2.bo_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;
import com.google.android.libraries.navigation.internal.mapevents.a_2;
import com.google.android.libraries.navigation.internal.mapevents.q_2;
import com.google.android.libraries.navigation.internal.spatialindex.u_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class e_2 implements com.google.android.libraries.navigation.internal.pi.e_2, com.google.android.libraries.navigation.internal.qa.h.e_2, com.google.android.libraries.navigation.internal.rm.w_2.a_2 {

    private final gt_2 b;
    /**
     * Listeners registered through c(). The set is guarded by synchronizing on the set itself.
     * Because it is a set, a second add of the same listener is ignored.
     */
    private final Set<com.google.android.libraries.navigation.internal.qh.c_2> a;
    private final Map<com.google.android.libraries.navigation.internal.afh.eq_2, com.google.android.libraries.geo.mapcore.api.model.n_2> c;
    private final com.google.android.libraries.geo.mapcore.renderer.ay_2 d;
    private final v_2 f;
    private final y_2 g;
    private final com.google.android.libraries.navigation.internal.qa.h e;
    private final com.google.android.libraries.navigation.internal.rf.ca_2 h;
    private final o_2.b_2 i;
    private final boolean j;

    /**
     * Defaults the size provider to a ca_2 built from a zeroed cb_2 with unknown encoding and
     * resolution. Builds the sink h from the sink source, renderer, viewport, frame provider,
     * scheduler and context, so the private constructor ends up holding all state.
     */
    public e_2(gt_2 gridConfig, dm_2 sinkSource, Map<com.google.android.libraries.navigation.internal.afh.eq_2, com.google.android.libraries.geo.mapcore.api.model.n_2> styleModels, com.google.android.libraries.geo.mapcore.renderer.ay_2 renderer, v_2 viewport, y_2 scheduler, com.google.android.libraries.navigation.internal.qa.h frameProvider, Context context, boolean enabled) {
        this(gridConfig, styleModels, renderer, viewport, scheduler, frameProvider,
                new com.google.android.libraries.navigation.internal.rf.ca_2(new com.google.android.libraries.navigation.internal.rf.cb_2(0, 0, 0), new u_2(), -1, ek_2.ENCODING_UNKNOWN, em_2.RESOLUTION_UNKNOWN),
                new h(sinkSource, renderer, viewport, frameProvider, scheduler, context), enabled);
    }

    /**
     * Every layer argument must be a qh.c_2; the instanceof result is handed to av_2.b before the
     * cast.
     */
    private static com.google.android.libraries.navigation.internal.qh.c_2 d(com.google.android.libraries.navigation.internal.pi.k_2 layer) {
        av_2.b(layer instanceof com.google.android.libraries.navigation.internal.qh.c_2);
        return (com.google.android.libraries.navigation.internal.qh.c_2) layer;
    }

    /**
     * Screen-space entry: the touch listener is chosen from the target, then the private overload
     * builds the ab_2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.pi.j_2 a(com.google.android.libraries.navigation.internal.afh.v_2 options, com.google.android.libraries.navigation.internal.pi.be_2 target) {
        return a(options, target, a(target));
    }

    /**
     * Removes the listener and calls p() only when it was actually in the set, so removing twice
     * notifies once. The callback runs after the lock is released.
     */
    @Override
    public final void b(com.google.android.libraries.navigation.internal.pi.k_2 layer) {
        com.google.android.libraries.navigation.internal.qh.c_2 listener = d(layer);
        boolean removed;
        synchronized (a) {
            removed = a.remove(listener);
        }
        if (removed) {
            listener.p();
        }
    }

    /**
     * Mirror of b: q() fires only when the listener was newly added, so a duplicate add is silent
     * and the callback again runs outside the lock.
     */
    @Override
    public final void c(com.google.android.libraries.navigation.internal.pi.k_2 layer) {
        com.google.android.libraries.navigation.internal.qh.c_2 listener = d(layer);
        boolean added;
        synchronized (a) {
            added = a.add(listener);
        }
        if (added) {
            listener.q();
        }
    }

    /**
     * Calls e() on every registered listener while holding the set's lock, so concurrent add or
     * remove calls wait until the loop ends and cannot disturb the iteration.
     */
    @Override
    public final void k_() {
        synchronized (a) {
            for (com.google.android.libraries.navigation.internal.qh.c_2 listener : a) {
                listener.e();
            }
        }
    }

    private e_2(gt_2 gridConfig, Map<com.google.android.libraries.navigation.internal.afh.eq_2, com.google.android.libraries.geo.mapcore.api.model.n_2> styleModels, com.google.android.libraries.geo.mapcore.renderer.ay_2 renderer, v_2 viewport, y_2 scheduler, com.google.android.libraries.navigation.internal.qa.h frameProvider, com.google.android.libraries.navigation.internal.rf.ca_2 sizeProvider, o_2.b_2 sink, boolean enabled) {
        this.a = new HashSet<>();
        this.b = gridConfig;
        this.c = styleModels;
        this.d = renderer;
        this.f = viewport;
        this.g = scheduler;
        this.e = frameProvider;
        this.h = sizeProvider;
        this.i = sink;
        this.j = enabled;
    }

    /**
     * Builds the screen-space layer with the SCREEN_SPACE_FLOAT measure from the style map; the
     * map entry goes through av_2.a before the cast to j_2.
     */
    private final com.google.android.libraries.navigation.internal.pi.j_2 a(com.google.android.libraries.navigation.internal.afh.v_2 options, com.google.android.libraries.navigation.internal.pi.be_2 target, com.google.android.libraries.navigation.internal.qh.g_2 touchListener) {
        com.google.android.libraries.geo.mapcore.api.model.j_2 measure = (com.google.android.libraries.geo.mapcore.api.model.j_2) av_2.a(this.c.get(com.google.android.libraries.navigation.internal.afh.eq_2.SCREEN_SPACE_FLOAT));
        return new ab_2(options, measure, touchListener, this.h, target, this.b, this.i, this.d, this.g, this.f, this.e, this, this.j);
    }

    /**
     * World-space entry: picks the listener from the options, then the chain below derives the
     * target and builds the aa_2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.pi.o_2 a(com.google.android.libraries.navigation.internal.afh.v_2 options, com.google.android.libraries.navigation.internal.afh.eq_2 space) {
        return a(options, a(options), space);
    }

    private final com.google.android.libraries.navigation.internal.pi.o_2 a(com.google.android.libraries.navigation.internal.afh.v_2 options, bo_2 tileImage, com.google.android.libraries.navigation.internal.afh.eq_2 space) {
        // The listener chosen by a(options) arrives typed as bo_2 and is cast back to g_2 here.
        com.google.android.libraries.navigation.internal.qh.g_2 touchListener = (com.google.android.libraries.navigation.internal.qh.g_2) tileImage;
        return a(options, a(options, touchListener), touchListener, space);
    }

    private final com.google.android.libraries.navigation.internal.pi.o_2 a(com.google.android.libraries.navigation.internal.afh.v_2 options, com.google.android.libraries.navigation.internal.pi.be_2 target, com.google.android.libraries.navigation.internal.qh.g_2 touchListener, com.google.android.libraries.navigation.internal.afh.eq_2 space) {
        // Only the two lat/lng world encodings are accepted, and the measure is looked up for the
        // given space, so each encoding gets its own style measure.
        av_2.b(space == com.google.android.libraries.navigation.internal.afh.eq_2.WORLD_ENCODING_LAT_LNG_E7 || space == com.google.android.libraries.navigation.internal.afh.eq_2.WORLD_ENCODING_LAT_LNG_DOUBLE);
        com.google.android.libraries.geo.mapcore.api.model.j_2 measure = (com.google.android.libraries.geo.mapcore.api.model.j_2) av_2.a(this.c.get(space));
        return new aa_2(options, measure, touchListener, this.h, target, this.b, this.i, this.d, this.g, this.f, this.e, this, this.j);
    }

    /**
     * Derives the target from the options in priority order. If the cd_2.b extension is present,
     * its cc_2 value's c field is used, falling back to the extension default when the stored
     * value is null. Otherwise options.j is used when bit 0x100 of options.b is set, and options.i
     * in all other cases. Example: no extension, b = 0x100 and j = 42 gives touchListener.a(42).
     */
    private static com.google.android.libraries.navigation.internal.pi.be_2 a(com.google.android.libraries.navigation.internal.afh.v_2 options, com.google.android.libraries.navigation.internal.qh.g_2 touchListener) {
        ap_2.h<com.google.android.libraries.navigation.internal.afh.v_2, cc_2> key = com.google.android.libraries.navigation.internal.afh.cd_2.b;
        ap_2.h extensionHandle = ap_2.a(key);
        options.a(extensionHandle);
        if (options.w.c(extensionHandle.d)) {
            ap_2.h extensionHandle2 = ap_2.a(key);
            options.a(extensionHandle2);
            Object value = options.w.a(extensionHandle2.d);
            cc_2 segmentInfo = (cc_2) (value == null ? extensionHandle2.b : extensionHandle2.a(value));
            return touchListener.a((long) segmentInfo.c);
        }
        if ((options.b & 0x100) != 0) {
            return touchListener.a(options.j);
        }
        return touchListener.a((long) options.i);
    }

    /**
     * Listener for screen layers: grid config e when the target's b() is non-null, the dt_2
     * target's own listener when it is a dt_2, otherwise grid config c.
     */
    private final com.google.android.libraries.navigation.internal.qh.g_2 a(com.google.android.libraries.navigation.internal.pi.be_2 target) {
        if (target.b() != null) {
            return this.b.e;
        }
        if (target instanceof dt_2) {
            return ((dt_2) target).a;
        }
        return this.b.c;
    }

    /**
     * Listener for world layers: grid config e when the cd_2.b extension is present, d when
     * options.j differs from -1, otherwise c. For example, no extension with j = 7 selects d.
     */
    private final com.google.android.libraries.navigation.internal.qh.g_2 a(com.google.android.libraries.navigation.internal.afh.v_2 options) {
        ap_2.h extensionHandle = ap_2.a(com.google.android.libraries.navigation.internal.afh.cd_2.b);
        options.a(extensionHandle);
        if (options.w.c(extensionHandle.d)) {
            return this.b.e;
        }
        if (options.j != -1L) {
            return this.b.d;
        }
        return this.b.c;
    }

    /**
     * Unlike b, i_() is called whether or not the listener was in the set, and it also runs
     * outside the lock.
     */
    @Override
    public final void a(com.google.android.libraries.navigation.internal.pi.k_2 layer) {
        com.google.android.libraries.navigation.internal.qh.c_2 listener = d(layer);
        synchronized (this.a) {
            this.a.remove(listener);
        }
        listener.i_();
    }

    @Override
    public final void a(q_2 event) {
        if (event instanceof a_2) {
            a((a_2) event);
        }
    }

    /**
     * Looks up the k_2 the event carries and notifies it of a TAP only when it is a b_2; other
     * layers get nothing.
     */
    private static void a(a_2 event) {
        com.google.android.libraries.navigation.internal.pi.k_2 layer = event.a(com.google.android.libraries.navigation.internal.pi.k_2.class);
        if (layer instanceof b_2) {
            ((b_2) layer).a(com.google.android.libraries.navigation.internal.pi.ag_2.TAP);
        }
    }
}
