/*
 * Handle that forwards calls to one overlay. a() calls j() on the overlay and d() on the loader.
 * Z-index and opacity changes are followed by a.t(), while visibility and clickability are only
 * set.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.overlays.s_2;

final class dk_2 implements com.google.android.libraries.navigation.internal.pi.at_2 {

  public final s_2 a;

  private final com.google.android.libraries.navigation.internal.rr.l_2 b;

  private final dn_2 c;

  dk_2(s_2 overlay, com.google.android.libraries.navigation.internal.rr.l_2 tileLoader, dn_2 opacityState) {
    this.a = overlay;
    this.b = tileLoader;
    this.c = opacityState;
  }

  @Override
  public final void a() {
    a.j();
    b.d();
  }

  @Override
  public final void a(boolean visible) {
    // Visibility is written straight to the field, with no t() call afterwards.
    this.a.v = visible;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.pi.ac_2 zIndex) {
    a.a(zIndex);
    a.t();
  }

  @Override
  public final void a(float fraction) {
    // A value outside [0, 1] fails here, before the opacity state is changed.
    av_2.a(fraction >= 0.0F && fraction <= 1.0F, "opacity not in range [0.0f, 1.0f]");
    c.a(fraction);
    a.t();
  }

  @Override
  public final void b(boolean clickable) {
    a.a(clickable);
  }
}
