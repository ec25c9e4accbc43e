package com.google.android.libraries.navigation.internal.bf;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.util.u_2;
import com.google.android.libraries.navigation.internal.bindings.bh_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cd_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cv_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.binding.w_2;
import com.google.android.libraries.navigation.internal.resources2.ag_2;

import java.util.Arrays;

/**
 * A simple animation specification. Specifies the transition from an initial state to a target
 * state.
 */
public final class b_2 {
  /**
   * Must stay declared before p, because p's matcher captures this instance during static
   * initialization. If it were declared after, p would capture null.
   */
  public static final b_2 a = new b_2();

  /** Property key for the pre draw listener registered if animation is in progress. */
  public static final bh_2<ViewTreeObserver.OnPreDrawListener> b = new bh_2<>();

  /**
   * Always false. It is still part of equals and hashCode, so keep it in both.
   */
  private final boolean q;

  public final ag_2 c;

  public final ag_2 d;

  public final ag_2 e;

  public final ag_2 f;

  public final float g;

  public final float h;

  public final float i;

  public final float j;

  public final float k;

  public final float l;

  public final TimeInterpolator m;

  public final int n;

  public final int o;

  // Animation matcher shared by all property bindings that target animation.
  private static final cv_2 p = new c_2(a);

  /**
   * Every binding created here shares the single matcher p.
   */
  public static <T extends cq_2> w_2<T> a(cz_2<T, b_2> animation) {
    return cb_2.a(
        com.google.android.libraries.navigation.internal.ax.b_2.ANIMATION, animation, p);
  }

  /** Creates a default animation specification. */
  public b_2() {
    // The builder defaults give zero translations, scale and alpha of 1, no interpolator, and zero
    // duration and start delay.
    this(new d_2());
  }

  /** Creates an animation specification from the given builder. */
  b_2(d_2 builder) {
    this.c = builder.a;
    this.d = builder.b;
    this.e = builder.c;
    this.f = builder.d;
    this.g = builder.e;
    this.h = builder.f;
    this.i = builder.g;
    this.j = builder.h;

    // Rotation is not taken from the builder.
    this.k = 0.0F;
    this.l = 0.0F;

    this.m = builder.i;
    this.n = builder.j;
    this.o = builder.k;

    this.q = false;
  }

  /**
   * Applies the given animation value to a view. If null or {@link #a} is passed, any running
   * animation is cancelled and the view is reset to the default initial values. Another spec is
   * started on the next pre draw. Any other value is not handled and yields false.
   */
  final boolean a(Object newValue, View view, cd_2<?> state) {
    // This is an identity check. A spec that equals a but is a separate instance takes the animate
    // branch instead of the reset branch.
    if (newValue == null || newValue == b_2.a) {
      // Cancel any running animation.
      view.animate().cancel();

      // Reset view properties to the default initial values.
      view.setTranslationX(a.c.a(view.getContext()));
      view.setTranslationY(a.e.a(view.getContext()));
      view.setScaleX(a.g);
      view.setScaleY(a.g);
      view.setAlpha(a.i);
      // Always resets to rotation 0, because k is always 0.
      view.setRotation(
          u_2.a(u_2.a(view), a.k));

      // Cancel any pre draw listener which is registered to trigger an animation which hasn't
      // started, so that it is not triggered by the next frame.
      ViewTreeObserver.OnPreDrawListener listener =
          (ViewTreeObserver.OnPreDrawListener) state.a(b);
      if (listener != null) {
        view.getViewTreeObserver().removeOnPreDrawListener(listener);
        state.a(b, null);
      }

      return true;
    } else if (newValue instanceof b_2) {
      b_2 spec = (b_2) newValue;

      // Unregister any pending pre draw listener of a previous animation.
      ViewTreeObserver.OnPreDrawListener listener =
          (ViewTreeObserver.OnPreDrawListener) state.a(b);
      // The state key is not cleared here because it is overwritten below.
      if (listener != null) {
        view.getViewTreeObserver().removeOnPreDrawListener(listener);
      }

      // Register new pre draw listener which sets values before animating them.
      ViewTreeObserver.OnPreDrawListener preDrawAnimator = new a_2(view, state, spec);
      // Initial values and the animator are both applied on the next pre-draw, so they take effect
      // on the same frame.
      view.getViewTreeObserver().addOnPreDrawListener(preDrawAnimator);

      // Store it in a special internal property so that it can be removed on the next change.
      state.a(b, preDrawAnimator);

      return true;
    } else {
      // Returning false tells the matcher that the value was not handled.
      return false;
    }
  }

  /**
   * Must hash the same fields that equals compares.
   */
  @Override
  public final int hashCode() {
    return Arrays.hashCode(
        new Object[] {
          this.c,
          this.d,
          this.e,
          this.f,
          this.g,
          this.h,
          this.i,
          this.j,
          this.k,
          this.l,
          this.m,
          this.n,
          this.o,
          this.q
        });
  }

  @Override
  public final boolean equals(Object o) {
    // Also returns false for null.
    if (!(o instanceof b_2)) {
      return false;
    }

    b_2 that = (b_2) o;

    // The interpolator may be null (the builder default), so it is not compared with m.equals.
    return this.c.equals(that.c)
        && this.d.equals(that.d)
        && this.e.equals(that.e)
        && this.f.equals(that.f)
        && this.g == that.g
        && this.h == that.h
        && this.i == that.i
        && this.j == that.j
        && this.k == that.k
        && this.l == that.l
        && ap_2.a(this.m, that.m)
        && this.n == that.n
        && this.o == that.o
        && this.q == that.q;
  }
}
