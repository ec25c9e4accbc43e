/*
 * Drives follow-my-location for one attached map through the collaborator c. a(map, resources)
 * attaches and builds the per-map helpers h_3 and q, b(boolean) registers listener r and starts
 * h_3, e() undoes that, and c() detaches. The auto-pan mode g is guarded by lock a, and every
 * change goes through a(mode, target, setRotation). That method drops COMPASS and TRACKING when
 * there is no location, then updates q, c and the map and posts an event on n. Callbacks from k_2
 * (via s, posted on executor b) and snap-backs from ab_2 (via t) return to that same method.
 */
package com.google.android.libraries.navigation.internal.fc;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.fd.d_2;
import com.google.android.libraries.navigation.internal.concurrent.ad_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;
import com.google.android.libraries.navigation.internal.pd.h;
import com.google.android.libraries.navigation.internal.camera6.j_2;

import java.util.concurrent.Executor;

/** Implements my-location behavior. A single instance is reused for different map instances. */
public class a_2 implements com.google.android.libraries.navigation.internal.fd.b_2 {

    private static final com.google.android.libraries.navigation.internal.aao.g_2 l =
            com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/fc/a");

    /** The attached map, or null if not attached to one. */
    public h f;
    /**
     * Created per map in a(map, resources) with host t, started in b(boolean), stopped in e() and
     * dropped in c(), so e() and b(boolean) rely on a prior attach.
     */
    public ab_2 h_3;
    /**
     * Whether a zoom refresh may be scheduled.
     *
     * <p>Guarded by {@code a}.
     */
    public boolean i;
    /**
     * Whether the zoom refresh has already been requested.
     *
     * <p>Guarded by {@code a}.
     */
    public boolean j;
    /**
     * Set on executor b by r.c(); e() calls its a() and nulls the field so it is released at most
     * once.
     */
    public com.google.android.libraries.navigation.internal.wn.b_2<com.google.android.libraries.navigation.internal.pd.g_2> k;
    /**
     * Built per map with callback s; stays null until the first a(map, resources).
     */
    private k_2 q;
    /** Lock guarding the auto-pan state. */
    public final Object a = new Object();
    /**
     * The current auto-pan mode.
     *
     * <p>Guarded by {@code a}.
     */
    public com.google.android.libraries.navigation.internal.rh.b_2 g = com.google.android.libraries.navigation.internal.rh.b_2.OFF;
    /**
     * Registered on c in b(boolean) and removed in e(); its c() schedules at most one zoom
     * subscription until f.d() resets j, and its a() recentres at a zoom picked from d.a().
     */
    private final com.google.android.libraries.navigation.internal.fd.f r = new com.google.android.libraries.navigation.internal.fd.f() {
        /**
         * Moves the camera to follow the current location at the given zoom.
         *
         * @param zoom The zoom level to use.
         */
        private void a(float zoom) {
            bg_2.UI_THREAD.a(true);
            // The local copy keeps the null check and the use on one reference even if c() clears
            // f meanwhile.
            h map = a_2.this.f;
            if (map != null) {
                // Use the current camera position for the remaining values.
                com.google.android.libraries.navigation.internal.pw.b_2 current = map.d().t();
                // Only the zoom is new; k and l come from the current camera, and the target
                // follows location only.
                j_2 target = com.google.android.libraries.navigation.internal.pw.k_2.a();
                target.f = com.google.android.libraries.navigation.internal.pw.l_2.LOCATION_ONLY;
                target.b = zoom;
                target.c = current.k;
                target.d = current.l;
                target.e = com.google.android.libraries.navigation.internal.pw.h.a;
                // setRotation is false here, whereas the recentring path in a_3 passes true.
                a_2.this.a(target.a(), false);
            }
        }

        /**
         * Computes zoom that is appropriate for coarse location.
         */
        private final float d() {
            com.google.android.libraries.geo.mapcore.api.model.z_2 location =
                    new com.google.android.libraries.geo.mapcore.api.model.z_2();
            // Zoom 13 is the fallback when c.a fills no location, when no map is attached, or when
            // q_2.d rejects the computed level.
            if (!a_2.this.c.a(location)) {
                return 13.0F;
            }
            // The factor 2000.0 * 2.0 scales the twice-converted value from c.d() by 4000.
            float maxScale = (float) (com.google.android.libraries.geo.mapcore.api.model.z_2.a(
                    com.google.android.libraries.geo.mapcore.api.model.z_2.a(av_2.a(a_2.this.c.d()).b))
                    * 2000.0 * 2.0);
            h map = a_2.this.f;
            if (map == null) {
                return 13.0F;
            }
            com.google.android.libraries.navigation.internal.pu.y_2 mapState = map.d();
            // l_2.c turns that scale into a zoom for the smaller of p() and o(); Math.floor drops
            // the fraction, so 14.7 becomes 14.
            float zoom = (float) Math.floor(com.google.android.libraries.navigation.internal.pu.l_2.c(
                    mapState, maxScale, Math.min(mapState.p(), mapState.o())));
            // Falls back to zoom 13 if the computed zoom is not usable.
            if (com.google.android.libraries.navigation.internal.pu.q_2.d(zoom)) {
                return zoom;
            }
            return 13.0F;
        }

        @Override
        public final void c() {
            // Under lock a, j lets only the first call act; the task is scheduled only if i is
            // also set, and f() clears i on a gesture.
            synchronized (a_2.this.a) {
                if (!a_2.this.j) {
                    a_2.this.j = true;
                    if (a_2.this.i) {
                        // Runs on executor b and re-reads f, since the map may be detached by
                        // then.
                        a_2.this.b.execute(() -> {
                            h map = a_2.this.f;
                            if (map == null) {
                                return;
                            }
                            // this::a binds to r's no-arg a(), so every c_2 callback refreshes the
                            // zoom.
                            a_2.this.k = ad_2.a(map.b, new c_2(this::a),
                                    com.google.android.libraries.navigation.internal.abn.ab_2.INSTANCE);
                        });
                    }
                }
            }
        }

        /**
         * Updates the zoom level to match the precision of the current location.
         */
        final void a() {
            // COARSE precision uses the scale-based d(); any other value takes the zoom from
            // e.a().
            if (a_2.this.d.a() == com.google.android.libraries.navigation.internal.eh.c_2.COARSE) {
                a(d());
            } else {
                a(a_2.this.e.a());
            }
        }
    };
    private final k_2.b_2 s = new f(this);
    private final aa_2 t = new g_2(this);
    /**
     * Runs mode changes posted by f and the subscription task from r.c().
     */
    public final Executor b;
    private final com.google.android.libraries.navigation.internal.qa.h m;
    private final com.google.android.libraries.navigation.internal.hl.b_2 n;
    private final com.google.android.libraries.navigation.internal.ox.b_2 o;
    public final d_2 c;
    public final com.google.android.libraries.navigation.internal.eh.a_2 d;
    public final com.google.android.libraries.navigation.internal.pe.d_2 e;
    private final com.google.android.libraries.navigation.internal.fd.e_2 p;

    /**
     * Only stores collaborators; per-map helpers wait for a(map, resources). A null
     * autoPanListener is replaced by a_3, so p is never null.
     */
    public a_2(
            Executor executor,
            com.google.android.libraries.navigation.internal.qa.h locationRequester,
            com.google.android.libraries.navigation.internal.hl.b_2 locationEvents,
            com.google.android.libraries.navigation.internal.ox.b_2 mapHost,
            d_2 camera,
            com.google.android.libraries.navigation.internal.eh.a_2 clock,
            com.google.android.libraries.navigation.internal.pe.d_2 compass,
            com.google.android.libraries.navigation.internal.fd.e_2 autoPanListener) {
        this.b = executor;
        this.m = locationRequester;
        this.n = locationEvents;
        this.o = mapHost;
        this.c = camera;
        this.d = clock;
        this.e = compass;
        this.p = autoPanListener == null ? new a_3() : autoPanListener;
    }

    /**
     * Clearing i stops any later r.c() from scheduling the zoom subscription.
     */
    private final void f() {
        synchronized (a) {
            i = false;
        }
    }

    @Override
    public final d_2 a() {
        return c;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rh.b_2 b() {
        // Read under a so that other threads see the mode last stored by a(mode, target,
        // setRotation).
        synchronized (a) {
            return g;
        }
    }

    /**
     * Frees the resources used by this object while it is not in use.
     */
    public void c() {
        bg_2.UI_THREAD.a(true);
        // After this, b(boolean), e() and the recentring in a_3 need another a(map, resources);
        // methods that copy f into a local simply do nothing.
        c.e();
        h_3 = null;
        f = null;
    }

    public void d() {
        bg_2.UI_THREAD.a(true);
    }

    /**
     * Disables my-location and stops listening to location updates.
     */
    public void e() {
        bg_2.UI_THREAD.a(true);
        // Roughly reverses b(boolean): h_3 stops first, then the subscription is released, c.g()
        // runs and r is unregistered.
        av_2.a(h_3).b();
        com.google.android.libraries.navigation.internal.wn.b_2<com.google.android.libraries.navigation.internal.pd.g_2> subscription = k;
        if (subscription != null) {
            subscription.a();
            k = null;
        }
        c.g();
        c.b(r);
    }

    /**
     * Associates this controller with a map instance.
     */
    public final void a(h map, Resources resources) {
        bg_2.UI_THREAD.a(true);
        // f, h_3 and q are rebuilt for this map's state, and i is refreshed from e.e() under the
        // lock.
        f = av_2.a(map);
        c.a(map, resources);
        h_3 = new ab_2(b, m, map.d(), t);
        q = new k_2(o, map.d(), n, s);
        synchronized (a) {
            i = e.e();
        }
    }

    /**
     * Enables my-location and starts listening to location updates.
     */
    public void b(boolean isLocationEnabled) {
        bg_2.UI_THREAD.a(true);
        // Order: p is told first, r is registered on c, then c.f(), the map's w(), and finally h_3
        // starts listening.
        p.a(isLocationEnabled);
        c.a(r);
        c.f();
        av_2.a(f).w();
        av_2.a(h_3).a();
    }

    /** Notified whenever there is a user gesture. */
    public void a(boolean isGesture) {
        bg_2.UI_THREAD.a(true);
        if (isGesture) {
            f();
        }
    }

    public void a(com.google.android.libraries.navigation.internal.pv.d_2 viewportManager) {
        h map = f;
        if (map != null && viewportManager != null) {
            map.a(viewportManager);
        }
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rh.b_2 mode) {
        a(mode, null, true);
    }

    /**
     * Switches to a new auto-pan mode, or to the mode of {@code target} if one is given.
     *
     * @param mode        The new mode, ignored if {@code target} is given.
     * @param target      The new camera target, or null.
     * @param setRotation Passed on when applying {@code target}.
     */
    final void a(com.google.android.libraries.navigation.internal.rh.b_2 mode,
            com.google.android.libraries.navigation.internal.pw.k_2 target, boolean setRotation) {
        // The trace scope closes on every exit, including the early return for a missing location.
        try (com.google.android.libraries.navigation.internal.jj.e_2 trace =
                     com.google.android.libraries.navigation.internal.jj.d_2.a(
                             "MyLocationControllerImpl.setAutoPanModeAndRelativeCameraPosition")) {
            bg_2.UI_THREAD.a(true);

            // A target's own mode, target.b.c, wins, which is why a(position, setRotation) passes
            // null for mode.
            if (target != null) {
                mode = target.b.c;
            }
            if (mode == com.google.android.libraries.navigation.internal.rh.b_2.OFF) {
                target = null;
            }

            av_2.a(mode);
            boolean hasLocation = c.a((com.google.android.libraries.geo.mapcore.api.model.z_2) null);

            // The following modes need a location.
            if ((mode == com.google.android.libraries.navigation.internal.rh.b_2.COMPASS
                    || mode == com.google.android.libraries.navigation.internal.rh.b_2.TRACKING)
                    && !hasLocation) {
                // Returning here leaves g, q, c and the map untouched; TRACKING without a location
                // is ignored and the old mode stays.
                return;
            }

            // g is written only after the location check, so readers never see a rejected mode.
            synchronized (a) {
                g = mode;
            }

            // Branches on declaration order: ordinal 0 calls c.j(), ordinals 1 and 2 run the
            // target step and then c.i() and c.h(), and higher ordinals reach only the common
            // steps below.
            int ordinal = mode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    k_2 animator = this.q;
                    // When q accepts the target, q goes to a(viewportManager), which installs it
                    // on the attached map.
                    if (animator != null && animator.a(target, setRotation)) {
                        a(this.q);
                    }
                    c.i();
                    c.h();
                }
            } else {
                c.j();
            }
            // c.a receives true only for COMPASS, and the map's h receives true for every mode
            // except OFF; the event is posted even when the mode is unchanged.
            c.a(mode == com.google.android.libraries.navigation.internal.rh.b_2.COMPASS);
            h map = f;
            if (map != null) {
                map.h(mode != com.google.android.libraries.navigation.internal.rh.b_2.OFF);
            }

            // Notify listeners about the new mode.
            n.a(new com.google.android.libraries.navigation.internal.rh.a_2(mode));
        }
    }

    @Override
    public final void a(
            com.google.android.libraries.navigation.internal.pw.k_2 position, boolean setRotation) {
        // A null position switches OFF with setRotation false; otherwise the position supplies the
        // mode.
        if (position == null) {
            a(com.google.android.libraries.navigation.internal.rh.b_2.OFF, null, false);
            return;
        }
        a(null, position, setRotation);
    }

    /**
     * Default p. COMPASS first steps down to TRACKING. TRACKING with disabled false and c.c()
     * equal to MAP recentres on location, keeping the camera's j, k and l with setRotation true.
     * Every other case switches OFF.
     */
    private final class a_3 implements com.google.android.libraries.navigation.internal.fd.e_2 {
        @Override
        public final void a(boolean disabled) {
            com.google.android.libraries.navigation.internal.rh.b_2 currentMode;
            synchronized (a_2.this.a) {
                currentMode = a_2.this.g;
            }
            if (currentMode == com.google.android.libraries.navigation.internal.rh.b_2.COMPASS) {
                a_2.this.a(com.google.android.libraries.navigation.internal.rh.b_2.TRACKING, null, true);
                // Re-read because the TRACKING request returns early without a location; g then
                // stays COMPASS and falls through to OFF.
                currentMode = a_2.this.b();
            }

            if (currentMode == com.google.android.libraries.navigation.internal.rh.b_2.TRACKING
                    && !disabled
                    && a_2.this.c.c() == com.google.android.libraries.navigation.internal.fg.b_2.MAP) {
                av_2.a(a_2.this.f);
                com.google.android.libraries.navigation.internal.pw.b_2 mapCamera = a_2.this.f.d().t();
                j_2 target = com.google.android.libraries.navigation.internal.pw.k_2.a();
                target.f = com.google.android.libraries.navigation.internal.pw.l_2.LOCATION_ONLY;
                target.e = com.google.android.libraries.navigation.internal.pw.h.a;
                target.b = mapCamera.j;
                target.c = mapCamera.k;
                target.d = mapCamera.l;
                a_2.this.a(target.a(), true);
                return;
            }
            a_2.this.a(com.google.android.libraries.navigation.internal.rh.b_2.OFF, null, true);
        }

        a_3() {}
    }
}
