package com.google.android.libraries.navigation.internal.ok;

import android.view.View;

/**
 * A view listener which controls the focus of the view when attached/detached.
 */
final class g_2
    implements View.OnAttachStateChangeListener {
  @Override
  public void onViewAttachedToWindow(View v) {
    // The view takes focus each time it is attached to a window.
    v.requestFocus();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    // Focus is released on detach.
    v.clearFocus();
  }
}
