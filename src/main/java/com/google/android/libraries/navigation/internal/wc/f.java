/*
 * Declares the state contract that this package's a_2 animation handler reads; its constructor
 * calls f().h(), j(), k(), l(), n() and o(). Besides ten Boolean getters, g through p, ten Integer
 * getters, q through z, A() and B(), it supplies an attach-state listener and two s_2 values. It
 * also supplies a cq_2.a_2, the ok.c_2.b_2 handler type that a_2 implements, and eight
 * ColorInt-annotated int setters, a through h.
 */
package com.google.android.libraries.navigation.internal.wc;

import android.view.View;

import androidx.annotation.ColorInt;

import com.google.android.libraries.navigation.internal.telemetry3.s_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;

public interface f extends cq_2 {
    Integer A();

    String B();

    View.OnAttachStateChangeListener a();

    void a(@ColorInt int startColor);

    s_2 b();

    void b(@ColorInt int endColor);

    s_2 c();

    void c(@ColorInt int borderColor);

    com.google.android.libraries.navigation.internal.ok.c_2.b_2 d();

    void d(@ColorInt int iconTint);

    cq_2.a_2 e();

    void e(@ColorInt int strokeColor);

    g_2 f();

    void f(@ColorInt int shadowColor);

    Boolean g();

    void g(@ColorInt int rippleColor);

    Boolean h();

    void h(@ColorInt int overlayColor);

    Boolean i();

    Boolean j();

    Boolean k();

    Boolean l();

    Boolean m();

    Boolean n();

    Boolean o();

    Boolean p();

    Integer q();

    Integer r();

    Integer s();

    Integer t();

    Integer u();

    Integer v();

    Integer w();

    Integer x();

    Integer y();

    Integer z();
}
