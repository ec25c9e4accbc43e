/*
 * Chooses and keeps one active location indicator, exposed through the public field a: either a
 * dot controller built by a(c_2) for the dot modes, or a navigation renderer built by g() for the
 * navigation modes. Callers must first pass a map config and Resources to a(h, Resources), because
 * both builders dereference them. a(b_2) then switches the mode and reports whether the active
 * indicator changed. In custom chevron mode, g() starts an asynchronous style load whose callback
 * stores the result in c and, on executor o, rebuilds the renderer through k(). a() releases both
 * indicators, the shared dot resources and the loaded chevron state.
 */
package com.google.android.libraries.navigation.internal.fc;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.abn.aq_2;
import com.google.android.libraries.navigation.internal.messages3.az_2;
import com.google.android.libraries.navigation.internal.messages3.m_2;
import com.google.android.libraries.navigation.internal.messages3.w_2;
import com.google.android.libraries.navigation.internal.messages6.bj_2;
import com.google.android.libraries.navigation.internal.messages6.gs_2;
import com.google.android.libraries.navigation.internal.fe.aa_2;
import com.google.android.libraries.navigation.internal.fe.ad_2;
import com.google.android.libraries.navigation.internal.fe.ak_2;
import com.google.android.libraries.navigation.internal.fe.al_2;
import com.google.android.libraries.navigation.internal.fe.j_2;
import com.google.android.libraries.navigation.internal.fe.r_2;
import com.google.android.libraries.navigation.internal.fe.t_2;
import com.google.android.libraries.navigation.internal.fg.b_2;
import com.google.android.libraries.navigation.internal.fg.c_2;
import com.google.android.libraries.navigation.internal.flags6.d_2;
import com.google.android.libraries.navigation.internal.flags6.s_2;
import com.google.android.libraries.navigation.internal.pd.h;

import java.util.concurrent.Executor;

public class i_2 {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 d = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/fc/i");
    /**
     * Visibility flag given to each new navigation renderer and pushed to the current one by
     * a(boolean).
     */
    private boolean A;
    public volatile b_2 b = b_2.NONE;
    private boolean B = false;
    private boolean C = false;
    /**
     * Style id given to each new navigation renderer; set by a(String).
     */
    private volatile String D = null;
    /**
     * Navigation renderer, created on demand by g() and replaced by k() when the chevron state
     * changes.
     */
    private volatile ak_2 x;
    /**
     * Indicator currently active; a switch deactivates the previous one with a(false) before the
     * new one gets a(true).
     */
    public volatile j_2 a;
    private al_2 w;
    private final az_2 e;
    private final bj_2 f;
    private final w_2 g;
    private final m_2 h_3;
    /**
     * Read once from the overlay config's Z flag; when true, the dot styles chosen in a(b_2) and
     * the navigation style chosen in f() take their map colors 2 variant.
     */
    private final boolean i;
    private h s;
    /**
     * Set true by the load callback built in g() once a custom chevron has been stored in c;
     * cleared by h().
     */
    private volatile boolean E = false;
    /**
     * Chevron reset requested by d() while no renderer showed the chevron; k() consumes it once it
     * builds a renderer with z true.
     */
    private boolean F = false;
    /**
     * Following flag, synced with the map config by k() and set directly by b(boolean); it selects
     * the navigation style in f().
     */
    private boolean y;
    /**
     * Whether the current navigation renderer was built with the loaded custom chevron.
     */
    private boolean z;
    /**
     * Shared by the dot controller and the navigation style, created by whichever of them is built
     * first and released by a().
     */
    private ad_2 u;
    private r_2 v;
    private Resources t;
    /**
     * Color scheme given to each dot controller when it is built; -1 until a(int) is called.
     */
    private int G = -1;
    /**
     * Chevron state from the last completed load; the default a value holds until then.
     */
    public com.google.android.libraries.navigation.internal.bx.a_2 c = com.google.android.libraries.navigation.internal.bx.a_2.a;
    private final com.google.android.libraries.navigation.internal.hl.b_2 j;
    private final com.google.android.libraries.navigation.internal.hk.g_2 k;
    private final d_2 l;
    private final as_2<com.google.android.libraries.navigation.internal.bx.b_2> m;
    private final com.google.android.libraries.navigation.internal.by.a_2 n;
    private final Executor o;
    private final com.google.android.libraries.navigation.internal.ob.a_2 p;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.et.c_2> q;
    private final com.google.android.libraries.navigation.internal.eh.a_2 r;

    i_2(az_2 mapEngine, bj_2 userSettings,
                         w_2 locationSource,
                         m_2 sensorSource, com.google.android.libraries.navigation.internal.hz.c_2<gs_2> overlayConfig,
                         com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
                         com.google.android.libraries.navigation.internal.hk.g_2 animationClock,
                         d_2 configFlags,
                         as_2<com.google.android.libraries.navigation.internal.bx.b_2> sessionProvider,
                         com.google.android.libraries.navigation.internal.by.a_2 nameProvider, Executor executor,
                         com.google.android.libraries.navigation.internal.ob.a_2 renderListener,
                         com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.et.c_2> incognitoSupplier,
                         com.google.android.libraries.navigation.internal.eh.a_2 statsRecorder) {
        this.e = mapEngine;
        this.f = userSettings;
        this.g = locationSource;
        this.h_3 = sensorSource;
        this.i = a(overlayConfig);
        this.j = eventBus;
        this.k = animationClock;
        this.l = configFlags;
        this.m = sessionProvider;
        this.n = nameProvider;
        this.o = executor;
        this.p = renderListener;
        this.q = incognitoSupplier;
        this.r = statsRecorder;
    }

    /**
     * Builds a dot controller with the given style, creating the shared dot resources and then a
     * texture cache over them if either is absent. It passes the stored color scheme G, so a
     * scheme set earlier through a(int) still takes effect.
     */
    private final al_2 a(c_2 style) {
        ad_2 dotResources = this.u;
        if (dotResources == null) {
            this.u = new ad_2(this.t, this.s.c().d());
        }
        r_2 textureCache = this.v;
        if (textureCache == null) {
            this.v = new r_2(this.u);
        }
        return new al_2(this.f, this.h_3, this.s.c,
                this.j, this.t, this.v,
                this.s.a(com.google.android.libraries.navigation.internal.pe.h.SATELLITE), this.G, this.k,
                this.l, this.r, style, this.i, this.o);
    }

    /**
     * Following gives c, or d with map colors 2; not following gives a, or b with map colors 2.
     * When the map config's d reports g(), the chosen style is wrapped by aa_2.a.
     */
    private final aa_2 f() {
        aa_2 style;
        if (this.y) {
            boolean mapColorsV2 = this.i;
            style = aa_2.c;
            if (mapColorsV2) {
                style = aa_2.d;
            }
        } else if (this.i) {
            style = aa_2.b;
        } else {
            style = aa_2.a;
        }
        if (this.s.d.g()) {
            return aa_2.a(style);
        }
        return style;
    }

    /**
     * Builds a navigation renderer with the current style, flags and style id. In custom chevron
     * mode, while E is false and both chevron flags are set, it also starts the chevron load. The
     * load's callback sets E and schedules i() on executor o, so k() then sees E true and builds a
     * replacement renderer carrying the loaded chevron; after that an fd.c_2 event is posted.
     */
    private final ak_2 g() {
        ad_2 dotResources = this.u;
        if (dotResources == null) {
            this.u = new ad_2(this.t, this.s.c().d());
        }

        aa_2 style = this.f();
        t_2 style2 = new t_2(style, this.u);
        if (this.b == b_2.NAVIGATION_CUSTOM_3D_CHEVRON && !this.E && this.l.b(s_2.cp) && this.l.b(s_2.co)) {
            // When the flags give no value, the type id falls back to 0 and the id to an empty
            // string; the name comes from n only when n is present.
            int styleTypeId = this.l.a(s_2.co, 0);
            String styleId = this.l.a(s_2.cp, "");
            com.google.android.libraries.navigation.internal.by.a_2 nameProvider = this.n;
            this.a(styleId, styleTypeId, nameProvider != null ? nameProvider.a(styleTypeId) : "", () -> {
                this.E = true;
                this.o.execute(() -> {
                    i();
                    this.j.a(new com.google.android.libraries.navigation.internal.fd.c_2());
                });
            });
        }
        // Outside custom chevron mode the default chevron a is used, even if a custom one was
        // loaded.
        com.google.android.libraries.navigation.internal.bx.a_2 chevron = com.google.android.libraries.navigation.internal.bx.a_2.a;
        if (this.b == b_2.NAVIGATION_CUSTOM_3D_CHEVRON) {
            chevron = this.c;
        }

        return new ak_2(this.t, style2, this.A, this.D,
                this.B, chevron, this.p, this.s.c,
                this.j, this.g, this.o);
    }

    /**
     * Discards the loaded chevron state and clears E and z, so the next custom chevron request
     * loads again; does nothing before a(h, Resources) has supplied a config.
     */
    private final void h() {
        h config = this.s;
        if (config == null) {
            return;
        }
        this.c.a().c();
        this.E = false;
        this.z = false;
        if (this.m.c()) {
            this.m.a().a();
        }
    }

    /**
     * Re-evaluates the navigation renderer only once config and resources are set; this is the
     * step run on the executor after a chevron load.
     */
    private final void i() {
        if (this.s != null && this.t != null) {
            this.k();
        }
    }

    /**
     * Reads the c flag of the user settings overlay, falling back to the default a_2.a when none
     * is set; a(b_2) uses it to choose the white dot.
     */
    private final boolean j() {
        bj_2.a_2 overlay = this.f.f;
        return (overlay == null ? bj_2.a_2.a : overlay).c;
    }

    /**
     * Activates the navigation renderer. It rebuilds the renderer when the chevron state changed
     * and only restyles it when just the following flag changed. Returns true when the active
     * indicator was not already this renderer.
     */
    private final boolean k() {
        boolean showChevron = this.b == b_2.NAVIGATION_CUSTOM_3D_CHEVRON;

        boolean followingChanged = false;
        if (this.y != this.s.y()) {
            this.y = this.s.y();
            followingChanged = true;
        }

        // Recompute whether the chevron is shown.
        boolean chevronChanged = false;
        // Example: in custom chevron mode before the load ends (E false, z false), chevronChanged
        // is true and the renderer is rebuilt without the chevron. Once the load sets E, z becomes
        // true and the renderer is rebuilt with the chevron. Leaving that mode with z true sets z
        // false and rebuilds again.
        if (this.z == showChevron && this.z == this.E) {
            // No chevron changes.
        } else if (!this.E || !showChevron) {
            if (!showChevron) {
                this.z = false;
            }
            chevronChanged = true;
        } else {
            this.z = true;
            chevronChanged = true;
        }

        if (this.x == null) {
            this.x = this.g();
        } else if (chevronChanged) {
            // Chevron state changed; replace the renderer.
            this.x.b();
            this.x = this.g();

            // Forward a pending chevron reset request.
            if (this.F) {
                // The pending reset only reaches a renderer that shows the chevron; otherwise F
                // stays set.
                if (this.z) {
                    av_2.a(this.x).c = true;
                    this.F = false;
                }
            }
        } else if (followingChanged) {
            this.x.a(this.f());
        }

        // Compared before a is reassigned, so a rebuilt renderer always counts as a change.
        boolean result = this.a != this.x;
        // The dot controller is only deactivated, not released, so returning to a dot mode reuses
        // it.
        if (this.w != null && this.a == this.w) {
            this.w.a(false);
        }
        this.a = av_2.a(this.x);

        // The renderer needs to know that it's active.
        this.a.a(true);
        return result;
    }

    /**
     * Requests a chevron reset on the current renderer when it shows the chevron; otherwise stores
     * the request in F for k() to forward.
     */
    public final void d() {
        if (this.x != null && this.z) {
            this.x.c = true;
        } else {
            // Remember the request for the next renderer that shows the chevron.
            this.F = true;
        }
    }

    public final void e() {
        ak_2 navRenderer = this.x;
        if (navRenderer != null) {
            navRenderer.d = true;
        }
    }

    /**
     * Applies a following change only in NAVIGATION mode. It restyles the existing renderer
     * through f(), or builds one if none exists, without making it active.
     */
    public final void b(boolean following) {
        if (this.b != b_2.NAVIGATION) {
            return;
        }
        if (this.y != following) {
            this.y = following;
            ak_2 navRenderer = this.x;
            if (navRenderer == null) {
                this.x = this.g();
            } else {
                navRenderer.a(this.f());
            }
        }
    }

    /**
     * Activates the dot controller with the given style, building it on first use and restyling it
     * only when the style's t differs from the controller's b(). Returns true when another
     * indicator was active before; that indicator is deactivated.
     */
    private final boolean b(c_2 style) {
        al_2 blueDotController = this.w;
        if (blueDotController == null) {
            this.w = this.a(style);
        } else if (style.t != blueDotController.b()) {
            this.w.a(style);
        }
        this.w.a(true);
        if (this.a == this.w) {
            return false;
        }
        j_2 blueDotView = this.a;
        if (blueDotView != null) {
            blueDotView.a(false);
        }
        this.a = this.w;
        return true;
    }

    /**
     * Releases the dot controller and the navigation renderer before the dot resources they were
     * built on, then clears the chevron state through h(). The fields keep their references.
     */
    public final void a() {
        al_2 blueDotController = this.w;
        if (blueDotController != null) {
            blueDotController.c();
        }
        ak_2 navRenderer = this.x;
        if (navRenderer != null) {
            navRenderer.b();
        }
        ad_2 dotResources = this.u;
        if (dotResources != null) {
            dotResources.b();
        }
        this.h();
    }


    /**
     * Must precede any mode change. Resets the mode to NONE and clears the following and chevron
     * flags without touching existing indicators.
     */
    public final void a(h mapConfig, Resources resources) {
        this.s = mapConfig;
        this.t = resources;
        this.b = b_2.NONE;
        this.y = false;
        this.z = false;
    }

    /**
     * Loads a custom chevron through the session from m, returning at once when m.b() gives null.
     * The current chevron state is reset before the load. On success the result replaces c and the
     * callback runs, both through executor o. A failure leaves c and E untouched, so E stays
     * false.
     */
    private final void a(String styleId, int styleTypeId, String styleName, Runnable callback) {
        com.google.android.libraries.navigation.internal.bx.b_2 handle = this.m.b();
        if (handle == null) {
            return;
        }
        this.c.a().c();

        this.s.c().y();
        handle.b().a(new aq_2() {
            @Override
            public final void a(Object result) {
                com.google.android.libraries.navigation.internal.bx.a_2 overlayState2 = (com.google.android.libraries.navigation.internal.bx.a_2) result;
                i_2.this.c = overlayState2;
                callback.run();
            }

            @Override
            public final void a(Throwable th) {

            }
        }, this.o);
    }

    /**
     * The scale is not stored, so only an existing renderer receives it; renderers built later by
     * g() do not.
     */
    public final void a(float scale) {
        ak_2 navRenderer = this.x;
        if (navRenderer != null) {
            navRenderer.b = scale;
        }
    }

    /**
     * Stored in G so that dot controllers built later get the same scheme.
     */
    public final void a(int colorScheme) {
        al_2 blueDotController = this.w;
        if (blueDotController != null) {
            blueDotController.a(colorScheme);
        }

        this.G = colorScheme;
    }

    /**
     * B is passed to renderers built later; only the rotation flag is forwarded to the current
     * one.
     */
    public final void a(boolean rotationEnabled, boolean compassEnabled) {
        B = rotationEnabled;
        this.C = compassEnabled;
        ak_2 navRenderer = this.x;
        if (navRenderer != null) {
            navRenderer.b(rotationEnabled);
        }
    }

    public final void a(boolean visible) {
        A = visible;
        ak_2 navRenderer = this.x;
        if (navRenderer != null) {
            navRenderer.f = visible;
        }
    }

    /**
     * The current renderer gets the id only in NAVIGATION mode and only when the id is non-null;
     * otherwise its id is cleared, while D still keeps the id for later renderers.
     */
    public final void a(String styleId) {
        this.D = styleId;
        ak_2 navRenderer = this.x;
        if (navRenderer != null) {
            if (this.b == b_2.NAVIGATION) {
                String str2 = styleId;
                if (str2 != null) {
                    navRenderer.e = str2;
                    return;
                }
            }
            navRenderer.e = null;
        }
    }

    private static boolean a(com.google.android.libraries.navigation.internal.hz.c_2<gs_2> overlayConfig) {
        return overlayConfig.a().Z;
    }

    /**
     * Switches the location mode and activates the matching indicator, returning true only when
     * the active indicator changed. Any mode other than NONE whose m flag is false becomes
     * INCOGNITO when the incognito supplier reports e(). Requesting the current mode again returns
     * false and does nothing.
     */
    public final boolean a(b_2 locationMode) {
        if (locationMode != b_2.NONE) {
            if (!locationMode.m && this.q.a().b().e()) {
                locationMode = b_2.INCOGNITO;
            }
        }
        if (locationMode == this.b) {
            return false;
        }
        this.b = locationMode;
        // Each ordinal maps to a dot style, using the map colors 2 variant when i is set, and
        // ordinal 0 uses the white dot when j() is true. Ordinals 6 and 7 use the navigation
        // renderer. Ordinal 9 deactivates the current indicator without activating another, and
        // ordinals above 11 only store the mode.
        int ordinal = locationMode.ordinal();
        boolean footDotMode;
        if (ordinal == 0) {
            if (this.j()) {
                footDotMode = this.b(
                        this.i ? c_2.DEFAULT_WHITE_DOT_MAP_COLORS2 :
                        c_2.DEFAULT_WHITE_DOT);
                return footDotMode;
            }
            footDotMode = this.b(
                            this.i ? c_2.DEFAULT_BLUE_DOT_MAP_COLORS2 :
                            c_2.DEFAULT_BLUE_DOT);
            return footDotMode;
        } else if (ordinal == 1) {
            footDotMode = this.b(
                    this.i ? c_2.TWO_WHEELER_DOT_MAP_COLORS2 :
                    c_2.TWO_WHEELER_DOT);
            return footDotMode;
        } else if (ordinal == 2) {
            footDotMode = this.b(
                    this.i ? c_2.DRIVING_DOT_MAP_COLORS2 : c_2.DRIVING_DOT);
            return footDotMode;
        } else if (ordinal == 3) {
            footDotMode = this.b(
                    this.i ? c_2.WALKING_DOT_MAP_COLORS2 : c_2.WALKING_DOT);
            return footDotMode;
        } else if (ordinal == 4) {
            footDotMode = this.b(
                    this.i ? c_2.BIKING_DOT_MAP_COLORS2 : c_2.BIKING_DOT);
            return footDotMode;
        } else if (ordinal == 5) {
            footDotMode = this.b(
                    this.i ? c_2.TAXI_DOT_MAP_COLORS2 : c_2.TAXI_DOT);
            return footDotMode;
        } else if (ordinal == 6) {
            footDotMode = this.k();
            return footDotMode;
        } else if (ordinal == 7) {
            footDotMode = this.k();
            return footDotMode;
        } else if (ordinal == 8) {
            footDotMode = this.b(
                    this.i ? c_2.OFF_ROUTE_DRIVING_DOT_MAP_COLORS2 :
                            c_2.OFF_ROUTE_DRIVING_DOT);
            return footDotMode;
        } else if (ordinal == 9) {
            j_2 blueDotView = this.a;
            if (blueDotView != null) {
                blueDotView.a(false);
                return false;
            }
            return false;
        } else if (ordinal == 10) {
            footDotMode = this.b(c_2.INCOGNITO);
            return footDotMode;
        } else if (ordinal != 11) {
            return false;
        } else {
            footDotMode = this.b(
                    this.i ? c_2.LITE_NAV_MAP_COLORS2 : c_2.LITE_NAV);
            return footDotMode;
        }
    }
}
