/*
 * Carries a camera function so it can be mapped over a camera position: a(Object) casts its
 * argument to b_2 and returns that position's a applied to the stored function.
 */
package com.google.android.libraries.navigation.internal.vf;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.pw.b_2;
import com.google.android.libraries.navigation.internal.pw.d_2;

/** Applies a camera function to a camera position. */
public final class t_2 implements ae {

  private d_2 a;

  @Override
  public final Object a(Object object) {
    d_2 camera = this.a;
    return ((b_2) object).a(camera);
  }

  public t_2(d_2 camera) {
    this.a = camera;
  }
}
