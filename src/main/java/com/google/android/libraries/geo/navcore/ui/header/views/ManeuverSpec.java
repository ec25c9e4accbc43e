/*
 * Immutable description of one turn arrow: its shape, whether it points to the left side, and
 * whether it is drawn emphasized.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import com.google.android.libraries.navigation.internal.navarrow.TurnArrowDrawer;

/** Information on maneuver icons to be displayed. */
public final class ManeuverSpec {
  public final TurnArrowDrawer.TurnArrowType type;
  public final boolean sideLeft;
  public final boolean emphasized;

  public ManeuverSpec(TurnArrowDrawer.TurnArrowType type, boolean sideLeft, boolean emphasized) {
    this.type = type;
    this.sideLeft = sideLeft;
    this.emphasized = emphasized;
  }
}
