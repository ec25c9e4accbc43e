package com.google.android.libraries.navigation.internal.bf;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.libraries.navigation.internal.util.u_2;
import com.google.android.libraries.navigation.internal.bindings.cd_2;

/** A listener which uses {@link ViewTreeObserver} to trigger an animation when a view is drawn. */
final class a_2 implements ViewTreeObserver.OnPreDrawListener {
  private final View a;

  private final cd_2 b;

  private final b_2 c;

  /**
   * Runs once per spec change, because the listener unregisters itself on the first pre-draw.
   */
  @Override
  public final boolean onPreDraw() {

    // Immediately clean up self reference.
    a.getViewTreeObserver().removeOnPreDrawListener(this);
    // Clears the pending-listener key so a later reset or spec change does not try to remove this
    // listener again.
    b.a(b_2.b, null);

    // Immediately initialize view properties to initial values.
    a.setTranslationX(c.c.a(a.getContext()));
    a.setTranslationY(c.e.a(a.getContext()));
    a.setScaleX(c.g);
    a.setScaleY(c.g);
    a.setAlpha(c.i);
    a.setRotation(u_2.a(u_2.a(a), c.k));

    // Initiate animator.
    a.animate()
        .translationX(c.d.a(a.getContext()))
        .translationY(c.f.a(a.getContext()))
        .scaleX(c.h)
        .scaleY(c.h)
        .alpha(c.j)
        .rotation(u_2.a(u_2.a(a), c.l))
        .setDuration(c.n)
        .setInterpolator(c.m)
        .setStartDelay(c.o)
        .start();

    // Returning true lets this frame draw, with the initial values already applied.
    return true;
  }

  a_2(View view, cd_2 state, b_2 spec) {
    this.a = view;
    this.b = state;
    this.c = spec;
  }
}
