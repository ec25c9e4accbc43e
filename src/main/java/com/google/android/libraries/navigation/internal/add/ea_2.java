/*
 * Declares a control surface built around an Android View returned by a(). Overloaded a(...)
 * methods take a float, an int, LatLngBounds, a string, a string with a set of t_2, a flag, or one
 * of four listener types that may be null. Getters b, d, e and g may return null, while c, f and h
 * through k are not marked nullable. Methods l through v take and return nothing, and w through z
 * and A answer boolean queries.
 */
package com.google.android.libraries.navigation.internal.add;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Set;

public interface ea_2 {
    boolean A();

    View a();

    void a(float value);

    void a(int value);

    void a(LatLngBounds bounds);

    void a(bu_2 value);

    void a(@Nullable com.google.android.libraries.navigation.internal.no.at_2 listener);

    void a(@Nullable com.google.android.libraries.navigation.internal.no.ax_2 listener);

    void a(@Nullable com.google.android.libraries.navigation.internal.no.bl_2 listener);

    void a(@Nullable com.google.android.libraries.navigation.internal.no.br_2 listener);

    void a(com.google.android.libraries.navigation.internal.rf.v_2 value);

    void a(String value);

    void a(@NonNull String value, @NonNull Set<com.google.android.libraries.navigation.internal.np.t_2> set);

    void a(boolean enabled);

    @Nullable
    d_2 b();

    void b(float value);

    void b(@Nullable String value);

    void b(boolean enabled);

    aa_2 c();

    void c(boolean enabled);

    @Nullable
    av_2 d();

    void d(boolean enabled);

    @Nullable
    br_2 e();

    void e(boolean enabled);

    cw_2 f();

    boolean f(boolean enabled);

    @Nullable
    dz_2 g();

    boolean g(boolean enabled);

    ev_2.a_2 h();

    boolean h(boolean enabled);

    ff_2 i();

    fq_2 j();

    gi_2 k();

    void l();

    void m();

    void n();

    void o();

    void p();

    void q();

    void r();

    void s();

    void t();

    void u();

    void v();

    boolean w();

    boolean x();

    boolean y();

    boolean z();
}
