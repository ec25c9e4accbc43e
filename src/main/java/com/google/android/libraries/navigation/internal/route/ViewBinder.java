/*
 * Binds an Android View or a ChipAccessibilityInfo to a ViewState and exposes the binder's
 * visibility callback and overlay. release ends the binder's use.
 */
package com.google.android.libraries.navigation.internal.route;

import android.view.View;

import com.google.android.libraries.navigation.internal.overlay.Overlay;
import com.google.android.libraries.navigation.internal.overlay2.VisibilityCallback;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;

public interface ViewBinder {
  ViewState bindView(View v);
  ViewState bindState(ChipAccessibilityInfo reason);
  VisibilityCallback getVisibilityCallback();
  /**
   * ViewState's constructor reads this once from the binder it is given.
   */
  Overlay getOverlay();
  void release();
}
