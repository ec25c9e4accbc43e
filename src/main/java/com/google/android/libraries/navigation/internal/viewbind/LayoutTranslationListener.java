/*
 * Sets a view's vertical translation after each layout, as a fraction of its measured height taken
 * from its binding.
 */
package com.google.android.libraries.navigation.internal.viewbind;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.BindingTarget;

/** A {@link android.view.View.OnLayoutChangeListener} that translates an element. */
/*package*/ final class LayoutTranslationListener implements View.OnLayoutChangeListener {
  @Override
  public final void onLayoutChange(
      View v,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    Number ratio = BindingTarget.forView(v).getValue(ViewPropertyBinder.translationYProperty);
    float translationY;
    if (ratio == null) {
      translationY = 0f;
    } else {
      // For example, a measured height of 200 and a ratio of 0.25 give a translation of 50. A
      // missing ratio resets the translation to 0.
      translationY = v.getMeasuredHeight() * ratio.floatValue();
    }
    v.setTranslationY(translationY);
  }
}
