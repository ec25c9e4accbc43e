/*
 * Turns fourteen injected handles into the settings objects that pj.q_2 asks for. Each of e(),
 * f(), a(), d(), b() and c() calls a() on the handles it needs and casts each result to the type
 * it expects. It then copies chosen fields into a fresh builder and finishes that builder with
 * a(). Nothing is kept between calls, so every call reads the handles again. Fields that may be
 * null, or codes that may not map to a value, are replaced by a default instance or enum value
 * before use.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.messages3.bc_2;
import com.google.android.libraries.navigation.internal.messages3.bx_2;
import com.google.android.libraries.navigation.internal.messages3.cv_2;
import com.google.android.libraries.navigation.internal.messages6.bo_2;
import com.google.android.libraries.navigation.internal.messages6.br_2;
import com.google.android.libraries.navigation.internal.messages6.dl_2;
import com.google.android.libraries.navigation.internal.messages6.dx_2;
import com.google.android.libraries.navigation.internal.messages6.fs_2;
import com.google.android.libraries.navigation.internal.messages6.fy_2;
import com.google.android.libraries.navigation.internal.messages6.gs_2;
import com.google.android.libraries.navigation.internal.ajc.db_2;
import com.google.android.libraries.navigation.internal.ajc.dc_2;
import com.google.android.libraries.navigation.internal.pj.c_2;
import com.google.android.libraries.navigation.internal.pj.e_2;
import com.google.android.libraries.navigation.internal.pj.g_2;
import com.google.android.libraries.navigation.internal.pj.i_2;
import com.google.android.libraries.navigation.internal.pj.k_2;
import com.google.android.libraries.navigation.internal.pj.l_2;
import com.google.android.libraries.navigation.internal.pj.m_2;
import com.google.android.libraries.navigation.internal.pj.n_2;
import com.google.android.libraries.navigation.internal.pj.o_2;

final class s_2 implements com.google.android.libraries.navigation.internal.pj.q_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2 a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 b;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 c;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 d;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 e;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 f;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 g;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 h;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 i;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 j;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 k;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 l;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 m;
    private final com.google.android.libraries.navigation.internal.ajg.a_2 n;

    /**
     * Handles are stored under fields a through n in parameter order, and the methods below refer
     * to them only by these letters. Passing arguments in a different order feeds different
     * objects into the casts, which can fail with ClassCastException at the first call that reads
     * them.
     */
    s_2(com.google.android.libraries.navigation.internal.ajg.a_2 mapSettings, com.google.android.libraries.navigation.internal.ajg.a_2 tileSettings, com.google.android.libraries.navigation.internal.ajg.a_2 display, com.google.android.libraries.navigation.internal.ajg.a_2 basemap, com.google.android.libraries.navigation.internal.ajg.a_2 camera, com.google.android.libraries.navigation.internal.ajg.a_2 navigationSettings, com.google.android.libraries.navigation.internal.ajg.a_2 uiSettings, com.google.android.libraries.navigation.internal.ajg.a_2 cameraState, com.google.android.libraries.navigation.internal.ajg.a_2 traffic, com.google.android.libraries.navigation.internal.ajg.a_2 trafficSettings, com.google.android.libraries.navigation.internal.ajg.a_2 ambient, com.google.android.libraries.navigation.internal.ajg.a_2 accessibility, com.google.android.libraries.navigation.internal.ajg.a_2 exterior, com.google.android.libraries.navigation.internal.ajg.a_2 context) {
        this.a = mapSettings;
        this.b = tileSettings;
        this.c = display;
        this.d = basemap;
        this.e = camera;
        this.f = navigationSettings;
        this.g = uiSettings;
        this.h = cameraState;
        this.i = traffic;
        this.j = trafficSettings;
        this.k = ambient;
        this.l = accessibility;
        this.m = exterior;
        this.n = context;
    }

    /**
     * Reads handles i, j, k and f, plus the q field from handle e, into an i_2 builder. The
     * builder's a, b and c setters are overloaded, so the argument's type decides which setter
     * receives a value.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.pj.t_2 e() {
        dx_2 zoomSettings = (dx_2) this.i.a();
        fs_2 trafficSettings = (fs_2) this.j.a();
        fy_2 incidentConfig = (fy_2) this.k.a();
        gs_2 navigationSettings = (gs_2) this.f.a();
        // When H is null, the default gs_2.e_2.a supplies both its c and e fields; e(true) is set
        // whatever the inputs.
        return new i_2().a(zoomSettings.c).b(zoomSettings.d).c(incidentConfig.c).f(navigationSettings.j).b(navigationSettings.u).a(trafficSettings).a(navigationSettings.g).b(navigationSettings.h_3).g(navigationSettings.O).c((navigationSettings.H == null ? gs_2.e_2.a : navigationSettings.H).c).a((navigationSettings.H == null ? gs_2.e_2.a : navigationSettings.H).e).e(true).d(((cv_2) this.e.a()).q).a();
    }

    /**
     * Returns what handle n yields, only cast, with no builder involved.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.afj.q_2 f() {
        return (com.google.android.libraries.navigation.internal.afj.q_2) this.n.a();
    }

    @Override
    public final k_2 a() {
        com.google.android.libraries.navigation.internal.hy.x_2 uiSettings = (com.google.android.libraries.navigation.internal.hy.x_2) this.h.a();
        // Combines field E of the x_2's a with the result of x_2.a for the fixed argument 65.0f,
        // both read from handle h.
        return new c_2().a(uiSettings.a.E).a(uiSettings.a(65.0f)).a();
    }

    /**
     * Ignores every handle and returns a new r_2 on each call.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.pj.r_2 d() {
        return new com.google.android.libraries.navigation.internal.pj.r_2();
    }

    /**
     * Builds from handles a through g, ending with two setters fixed at false.
     */
    @Override
    public final m_2 b() {
        com.google.android.libraries.navigation.internal.aee.w_2 displayOptions = (com.google.android.libraries.navigation.internal.aee.w_2) this.a.a();
        bo_2 loggingConfig = (bo_2) this.b.a();
        br_2 clientOptions = (br_2) this.c.a();
        bc_2 overlayConfig = (bc_2) this.d.a();
        cv_2 cacheSettings = (cv_2) this.e.a();
        gs_2 cacheConfig = (gs_2) this.f.a();
        // The second setter gets aak.a_2.a cast to as_2 rather than any input field.
        l_2 cacheSettingsBuilder = new e_2().b(loggingConfig.s).a((as_2) com.google.android.libraries.navigation.internal.aak.a_2.a).e(overlayConfig.e).f(clientOptions.e).h(overlayConfig.d).i(overlayConfig.i).n(clientOptions.f).o(clientOptions.i).q(cacheConfig.K).r(overlayConfig.f).g(overlayConfig.g);
        // Unrecognized status values map to null and fall back to the unknown status.
        bc_2.a_2 status = bc_2.a_2.a(overlayConfig.j);
        if (status == null) {
            status = bc_2.a_2.UNKNOWN_BASEMAP_PHOTOS_ROUTE_OVERVIEW_STATUS;
        }
        l_2 partialBuilder = cacheSettingsBuilder.a(status).t(clientOptions.h).s(clientOptions.g);
        partialBuilder = partialBuilder.a(displayOptions.K);
        // A null t selects gs_2.a_2.a, whose d field is then used, so x always receives a value.
        gs_2.a_2 quality = cacheConfig.t;
        // Field l of handle e is widened to long, so the long overload of a is chosen; z and p are
        // always false here.
        return partialBuilder.x((quality == null ? gs_2.a_2.a : quality).d).y(displayOptions.J).u((cacheConfig.H == null ? gs_2.e_2.a : cacheConfig.H).d).v(cacheConfig.I).w(loggingConfig.t).m(cacheConfig.Q).j(cacheConfig.R).l(cacheConfig.S).k(cacheConfig.U).c(cacheConfig.X).a((long) cacheSettings.l).a(cacheConfig.Y).d(((bx_2) this.g.a()).d).z(false).p(false).a();
    }

    /**
     * Builds a g_2 from handles c, f, l, b, d and m; l(false) is fixed, and a null accessibility d
     * is replaced by aa_2.b_2.a.
     */
    @Override
    public final o_2 c() {
        br_2 clientOptions = (br_2) this.c.a();
        gs_2 cacheConfig = (gs_2) this.f.a();
        com.google.android.libraries.navigation.internal.aee.aa_2 accessibilitySettings = (com.google.android.libraries.navigation.internal.aee.aa_2) this.l.a();
        bo_2 loggingConfig = (bo_2) this.b.a();
        bc_2 overlayConfig = (bc_2) this.d.a();
        dl_2 addressOptions = (dl_2) this.m.a();
        // gs_2.d_2.a can give null for the stored code k, and the chain below treats null as
        // DEFAULT. So m(true) results for DEFAULT or an unmapped code, and m(false) results for
        // any other tier.
        gs_2.d_2 cacheTier = gs_2.d_2.a(cacheConfig.k);
        // clientOptions.c is wrapped in a new db_2 and passed through dc_2.a before reaching the
        // builder's a setter.
        n_2 rendererBuilder = new g_2().h(addressOptions.c).b(clientOptions.d).a(dc_2.a(new db_2(clientOptions.c))).m((cacheTier == null ? gs_2.d_2.DEFAULT : cacheTier).equals(gs_2.d_2.DEFAULT)).b(cacheConfig.s).c(cacheConfig.l).a(cacheConfig.m).l(false).a(cacheConfig.C).c(cacheConfig.G).p(cacheConfig.J).j((accessibilitySettings.d == null ? com.google.android.libraries.navigation.internal.aee.aa_2.b_2.a : accessibilitySettings.d).c).i(cacheConfig.L).n(cacheConfig.M).g(loggingConfig.t).k(loggingConfig.u).o(cacheConfig.P).e(overlayConfig.h).a(cacheConfig.T).f(cacheConfig.V).d(cacheConfig.W);
        return rendererBuilder.a();
    }
}
