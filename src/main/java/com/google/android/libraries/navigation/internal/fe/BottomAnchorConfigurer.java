/*
 * Handles an overlay tap by moving the overlay to this configurer's anchor point and aligning it
 * at the bottom, then returns true.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.render2.OverlayAnchor;
import com.google.android.libraries.navigation.internal.render2.OverlayTapListener;

/**
 * Provides a fixed bottom anchor for the associated overlay.
 */
final class BottomAnchorConfigurer implements OverlayTapListener {

  /**
   * The same instance is handed to setPosition on every tap.
   */
  public final IntPoint3 anchor = new IntPoint3();

  @Override
  public final boolean onTap(OverlayAnchor overlay) {
    overlay.setPosition(anchor);
    overlay.anchor = Decoration.Alignment.BOTTOM;
    return true;
  }
}
