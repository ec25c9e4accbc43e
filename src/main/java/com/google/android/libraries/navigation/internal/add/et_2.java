/*
 * After the marker's icon view lays out, unregisters itself, then swaps the placeholder icon for
 * one of the measured size under the marker's lock, then posts an icon change.
 */
package com.google.android.libraries.navigation.internal.add;

import android.view.ViewTreeObserver;

final class et_2 implements ViewTreeObserver.OnGlobalLayoutListener {
  private final er_2 a;

  @Override
    public final void onGlobalLayout() {
    synchronized (this.a) {
      er_2.a(this.a).getViewTreeObserver().removeOnGlobalLayoutListener(this);
      er_2.c(this.a).c(er_2.b(this.a));
      // Math.max keeps both sides at least 1, so a 0x0 view still yields a 1x1 state.
      er_2.a(this.a,
          new x_2(
              Math.max(1, er_2.a(this.a).getMeasuredWidth()),
              Math.max(1, er_2.a(this.a).getMeasuredHeight())));
      er_2.c(this.a).b(er_2.b(this.a));
    }
    er_2.a(this.a, 1);
  }

    et_2(er_2 marker) {
    this.a = marker;
  }
}
