/*
 * A FrameLayout whose attach, detach, draw and click-listener overrides each throw
 * NoSuchMethodError, so only setProgress does any work.
 */
package com.google.android.libraries.navigation.internal.bh;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.navigation.UsedByReflection;

public final class b_2 extends FrameLayout {

  /**
   * Passes a null Context to the FrameLayout constructor.
   */
  protected b_2() {
    super(null);
  }

  @Override
  protected final void onAttachedToWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  protected final void onDetachedFromWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void setOnClickListener(View.OnClickListener onClickListener) {
    throw new NoSuchMethodError();
  }

  /**
   * Reached by reflection, so its name and signature must stay as they are; the progress argument
   * is ignored and only a redraw is requested.
   */
  @UsedByReflection
  public final void setProgress(float progress) {
    invalidate();
  }
}
