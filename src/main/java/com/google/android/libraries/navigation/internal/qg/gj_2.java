/*
 * Forwards scheduling calls to an ay_2 that is fetched from the provider on every call rather than
 * held, so each method acts on whatever instance the provider returns at that moment. Each
 * Runnable method maps to one ay_2 method: a goes to c, b to f, c to h and d to j. b() calls l and
 * a() calls h().
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.renderer.ay_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.mapapi.v_2;

public final class gj_2 implements v_2 {
    private final a_2<ay_2> a;

    public gj_2(a_2<ay_2> dataProvider) {
        this.a = dataProvider;
    }

    @Override // com.google.android.libraries.navigation.internal.pe.v_2
    public final synchronized void a(Runnable runnable) {
        a_2<ay_2> dataProvider = this.a;
        ay_2 glEnvironment = dataProvider.a();
        glEnvironment.c(runnable);
    }

    @Override // com.google.android.libraries.navigation.internal.pe.v_2
    public final void b(Runnable runnable) {
        a_2<ay_2> dataProvider = this.a;
        ay_2 glEnvironment = dataProvider.a();
        glEnvironment.f(runnable);
    }

    @Override // com.google.android.libraries.navigation.internal.pe.v_2
    public final synchronized void c(Runnable runnable) {
        a_2<ay_2> dataProvider = this.a;
        ay_2 glEnvironment = dataProvider.a();
        glEnvironment.h(runnable);
    }

    @Override // com.google.android.libraries.navigation.internal.pe.v_2
    public final synchronized void d(Runnable runnable) {
        a_2<ay_2> dataProvider = this.a;
        ay_2 glEnvironment = dataProvider.a();
        glEnvironment.j(runnable);
    }

    public final synchronized void b() {
        a_2<ay_2> dataProvider = this.a;
        ay_2 glEnvironment = dataProvider.a();
        glEnvironment.l();
    }

    @Override // com.google.android.libraries.navigation.internal.pe.v_2
    public final void a() {
        a_2<ay_2> dataProvider = this.a;
        ay_2 glEnvironment = dataProvider.a();
        glEnvironment.h();
    }
}
