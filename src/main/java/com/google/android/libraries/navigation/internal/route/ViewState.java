/*
 * Serializable snapshot holding a ClientEvent style and the overlay taken from a ViewBinder at
 * construction. The origin is only null-checked.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.mode.Origin;
import com.google.android.libraries.navigation.internal.overlay.Overlay;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.telemetry3.ClientEvent;

import java.io.Serializable;

public final class ViewState implements Serializable {
  /**
   * Has no style, and because no binder is given, a null overlay.
   */
  public static final ViewState DEFAULT =
      new ViewState(Origin.I_AM_THE_FRAMEWORK, null, null, ChipAccessibilityInfo.DEFAULT);

  public final ClientEvent style;

  public final Overlay overlay;

  public ViewState(
      Origin origin, ClientEvent style, ViewBinder binder,
      ChipAccessibilityInfo reason) {
    Checks.checkNotNull(origin);
    this.style = style;

    // A null binder gives a null overlay instead of a NullPointerException. Otherwise getOverlay
    // is read once into a final field, so later changes in the binder are not reflected.
    this.overlay = (binder != null) ? binder.getOverlay() : null;
  }
}
