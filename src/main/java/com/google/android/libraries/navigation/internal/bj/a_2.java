/*
 * A FrameLayout that passes a null Context to its parent and throws NoSuchMethodError whenever it
 * is measured.
 */
package com.google.android.libraries.navigation.internal.bj;

import android.widget.FrameLayout;

public final class a_2 extends FrameLayout {
  protected a_2() {
    super(null);
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    throw new NoSuchMethodError();
  }
}
