package com.google.android.libraries.navigation.internal.bf;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.resources2.ag_2;

/** A builder for {@link b_2}. */
public final class d_2 {
  public ag_2 a = com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);

  public ag_2 b = com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);

  public ag_2 c = com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);

  public ag_2 d = com.google.android.libraries.navigation.internal.ot.b_2.a(0.0);

  public float e = 1.0F;

  public float f = 1.0F;

  public float g = 1.0F;

  public float h = 1.0F;

  // Not passed on to the spec.
  private float l = 0.0F;

  // Not passed on to the spec.
  private float m = 0.0F;

  public TimeInterpolator i = null;

  public int j = 0;

  public int k = 0;

  // Not passed on to the spec.
  private boolean n = false;

  /**
   * The argument is ignored. The duration is always 330 ms.
   */
  public final d_2 b(int designLanguage) {
    this.j = 330;

    return this;
  }

  /**
   * The argument is ignored. The start delay is always 500 ms.
   */
  public final d_2 a(int designLanguage) {
    this.k = 500;

    return this;
  }

  /**
   * The spec stores these as its initial and target Y translation. They are not used for X.
   */
  public final d_2 a(ag_2 initial, ag_2 target) {
    c = initial;
    d = target;

    return this;
  }

  public final b_2 a() {
    return new b_2(this);
  }
}
