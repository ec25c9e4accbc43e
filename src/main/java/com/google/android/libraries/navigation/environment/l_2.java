/*
 * Builds a graph of providers once for each service and uses it to fill the fields of a
 * NavigationService. The constructor stores the parent component a, then runs a(service), which
 * creates every provider field in dependency order. b wraps the service and c comes from a.b.
 * Later fields combine these with the parent's providers, ending in w, which feeds
 * NavigationService fields a and d, and x, which feeds e. The cf_2 entry point
 * a(NavigationService) hands the service to b(NavigationService), which reads these providers and
 * the parent's to assign ten fields.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.geo.navcore.service.base.NavigationService;
import com.google.android.libraries.navigation.internal.factories.aa_2;
import com.google.android.libraries.navigation.internal.factories.u_2;
import com.google.android.libraries.navigation.internal.factories.w_2;
import com.google.android.libraries.navigation.internal.factories.x_2;
import com.google.android.libraries.navigation.internal.panel.y_2;

final class l_2 implements cf_2 {
    /**
     * Provider of the Service, built from the hr.a_2 given to the constructor; the local named
     * provider in a(service) is this same field and feeds most later factories.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<Service> b;
    /**
     * Intent provider derived from the parent's b provider through x_2.a.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<Intent> c;
    /**
     * Built from a.u and a.C; read by g, k and n, so it must be set before them.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ut.e_2> d;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.us.b_2> e;
    /**
     * Wrapped by aih.d_2.b and shared by g, k, n and p, so it has to exist before any of the four.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.us.f> f;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uq.h> g;
    /**
     * Built from the service provider, a.B and g.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.uq.f> h_3;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.up.g_2> i;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.us.a_2> j;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.up.f> k;
    /**
     * k combined with a.l; this is the form p reads.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.up.d_2> l;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.us.d_2> m;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ur.b_2> n;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ur.a_2> o;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.un.a_2> p;
    /**
     * Built from a.b and shared by r, s and t.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> q;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vx.z_2> r;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vx.p_2> s;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vx.d_2> t;
    /**
     * Joins r, s and t with a.h_3.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.b_2> u;
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.un.o_2> v;
    /**
     * Root of the graph and the source of NavigationService fields a and d.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.un.f> w;
    /**
     * Depends only on a.t; source of NavigationService field e.
     */
    private com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.geo.navcore.service.base.h> x;
    /**
     * Parent component whose provider fields are read both while the graph is built and again
     * while the service is filled.
     */
    private final i_2 a;

    l_2(i_2 serviceInjectorComponent, com.google.android.libraries.navigation.internal.hr.a_2 service) {
        // Must be set before a(service) runs, because every step there reads this.a; calling
        // a(service) first would pass null where the parent's providers belong.
        this.a = serviceInjectorComponent;
        a(service);
    }

    // Builds the provider graph used to inject the navigation service.
    private final void a(com.google.android.libraries.navigation.internal.hr.a_2 service) {
        // b and c depend on nothing else in this graph, so they go first and later steps can read
        // them.
        this.b = com.google.android.libraries.navigation.internal.hr.c_2.a(service);
        this.c = x_2.a(this.a.b);
        i_2 serviceInjectorComponent = this.a;
        // The locals named serviceInjectorComponent are aliases of this.a used only for the call
        // that follows them.
        this.d = com.google.android.libraries.navigation.internal.ut.d_2.a(serviceInjectorComponent.u, serviceInjectorComponent.C);
        this.e = com.google.android.libraries.navigation.internal.us.e_2.a(this.a.x);
        com.google.android.libraries.navigation.internal.ajg.a_2<Service> provider = this.b;
        i_2 serviceInjectorComponent2 = this.a;
        // f reads the service provider together with a.z and a.y, and it is wrapped by aih.d_2.b
        // before being stored.
        this.f = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.us.h.a(provider, serviceInjectorComponent2.z, serviceInjectorComponent2.y));
        // g needs c, d, b, e and f, all assigned above; moving this line higher would hand null
        // for any of them to the factory. uq.n_2.a is a constant passed where a field would
        // otherwise go.
        this.g = com.google.android.libraries.navigation.internal.uq.g_2.a(this.c, this.d, this.b, (com.google.android.libraries.navigation.internal.ajg.a_2) this.e, (com.google.android.libraries.navigation.internal.ajg.a_2) com.google.android.libraries.navigation.internal.uq.n_2.a, (com.google.android.libraries.navigation.internal.ajg.a_2) this.f, this.a.D);
        // Cast to uq.g_2 because this factory takes the concrete type, so g has to be built before
        // this line.
        this.h_3 = com.google.android.libraries.navigation.internal.uq.e_2.a(provider, this.a.B, (com.google.android.libraries.navigation.internal.uq.g_2) this.g);
        i_2 serviceInjectorComponent3 = this.a;
        this.i = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.up.j_2.a(serviceInjectorComponent3.b, serviceInjectorComponent3.y));
        this.j = com.google.android.libraries.navigation.internal.us.c_2.a(provider, this.a.x);
        // k is assigned inside the argument list and then combined with a.l to form l; both fields
        // end up set by this one statement.
        this.l = com.google.android.libraries.navigation.internal.up.c_2.a(this.k = com.google.android.libraries.navigation.internal.up.e_2.a(this.c, this.i, (com.google.android.libraries.navigation.internal.ajg.a_2) this.j, this.d, (com.google.android.libraries.navigation.internal.ajg.a_2) this.f, this.a.r, provider), this.a.l);
        this.m = com.google.android.libraries.navigation.internal.us.g_2.a(this.a.x);
        // Same pattern: n is assigned inside the call and cast to ur.c_2, then combined with a.l
        // into o, which p reads next.
        this.o = com.google.android.libraries.navigation.internal.ur.d_2.a(this.a.l, (com.google.android.libraries.navigation.internal.ur.c_2) (this.n = com.google.android.libraries.navigation.internal.ur.c_2.a(this.m, this.d, (com.google.android.libraries.navigation.internal.ajg.a_2) this.f, provider)));
        i_2 serviceInjectorComponent4 = this.a;
        // p gathers h_3, l, o and f with the parent's c, r, f_2 and x, which is why it comes after
        // all four local providers.
        this.p = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.un.e_2.a(provider, serviceInjectorComponent4.c, serviceInjectorComponent4.r, this.h_3, this.l, (com.google.android.libraries.navigation.internal.ur.d_2) this.o, (com.google.android.libraries.navigation.internal.ajg.a_2) this.f, serviceInjectorComponent4.f_2, serviceInjectorComponent4.x));
        // Built from a.b alone; r, s and t all need it, so it precedes them.
        this.q = com.google.android.libraries.navigation.internal.aih.d_2.b(w_2.a(this.a.b));
        i_2 serviceInjectorComponent5 = this.a;
        // r draws on q and many parent providers, including a.m and a.p, plus the constants aa_2.a
        // and r.d_2.a.
        this.r = y_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent5.g, serviceInjectorComponent5.h_3, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent5.q, (com.google.android.libraries.navigation.internal.ajg.a_2) provider, serviceInjectorComponent5.c, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent5.j, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent5.k, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent5.m, serviceInjectorComponent5.i, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent5.d, this.q, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent5.p, aa_2.a, com.google.android.libraries.navigation.internal.r.d_2.a);
        i_2 serviceInjectorComponent6 = this.a;
        // s takes the same inputs as r except a.m and a.p, in a different order with the service
        // provider first.
        this.s = com.google.android.libraries.navigation.internal.vx.s_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) provider, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent6.g, serviceInjectorComponent6.h_3, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent6.q, serviceInjectorComponent6.c, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent6.j, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent6.k, serviceInjectorComponent6.i, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent6.d, this.q, aa_2.a, com.google.android.libraries.navigation.internal.r.d_2.a);
        i_2 serviceInjectorComponent7 = this.a;
        // t takes a.m, a.r and a.e on top of the inputs shared with s, and passes this.b, the same
        // provider as the local used for r and s.
        this.t = com.google.android.libraries.navigation.internal.vx.c_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent7.g, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent7.q, serviceInjectorComponent7.c, (com.google.android.libraries.navigation.internal.ajg.a_2) this.b, serviceInjectorComponent7.h_3, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent7.j, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent7.k, serviceInjectorComponent7.r, serviceInjectorComponent7.i, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent7.d, this.q, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent7.m, aa_2.a, com.google.android.libraries.navigation.internal.r.d_2.a, serviceInjectorComponent7.e);
        // u needs r, s and t, so it must follow all three; uf.y_2.a is a constant input.
        this.u = com.google.android.libraries.navigation.internal.vv.a_2.a(this.a.h_3, this.r, this.s, (com.google.android.libraries.navigation.internal.vx.c_2) this.t, com.google.android.libraries.navigation.internal.uf.y_2.a);
        i_2 serviceInjectorComponent8 = this.a;
        // v uses u together with a.D, a.r, a.u, a.C, a.x and the service provider.
        this.v = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.un.p_2.a(serviceInjectorComponent8.D, (com.google.android.libraries.navigation.internal.ajg.a_2) this.u, serviceInjectorComponent8.r, provider, serviceInjectorComponent8.u, serviceInjectorComponent8.C, serviceInjectorComponent8.x));
        i_2 serviceInjectorComponent9 = this.a;
        // w needs p and v, so it is built last among the providers that depend on the service.
        this.w = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.navigation.internal.un.l_2.a(serviceInjectorComponent9.r, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent9.g, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent9.o, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent9.s, (com.google.android.libraries.navigation.internal.ajg.a_2) serviceInjectorComponent9.i, this.p, (com.google.android.libraries.navigation.internal.ajg.a_2) this.v, serviceInjectorComponent9.x));
        this.x = com.google.android.libraries.navigation.internal.aih.d_2.b(com.google.android.libraries.geo.navcore.service.base.k_2.a((com.google.android.libraries.navigation.internal.ajg.a_2) this.a.t));
    }

    // Fills the injected fields of the service.
    private final NavigationService b(NavigationService navigationService) {
        // Fields a and d are each filled by their own w.a() call.
        navigationService.a = this.w.a();
        // Requests a value from a.v without keeping it; this step runs after field a is set and
        // before field b.
        this.a.v.a();
        navigationService.b = this.a.t.a();
        navigationService.c = this.a.f_2.a();
        navigationService.d = this.w.a();
        // e and f receive x and a.r passed through aih.d_2.a rather than values, so neither
        // provider is invoked at this point.
        navigationService.e = com.google.android.libraries.navigation.internal.aih.d_2.a(this.x);
        navigationService.f = com.google.android.libraries.navigation.internal.aih.d_2.a(this.a.r);
        // The only field not taken from a provider; it comes from the static u_2.b().
        navigationService.g = u_2.b();
        navigationService.h_3 = this.a.A.a();
        navigationService.i = this.a.w.a();
        navigationService.j = this.a.n.a();
        // Returns the same instance it was given, after filling it in place.
        return navigationService;
    }

    @Override
    public final void a(NavigationService navigationService) {
        // The object returned by b is the one passed in, so dropping it loses nothing.
        b(navigationService);
    }
}
