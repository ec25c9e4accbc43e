/*
 * Immutable pair of a building id and a level ordinal; IndoorState reads the ordinal -1 as no
 * level.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.api.model.ModelId;

final class FocusedLevel {
  public final ModelId building;
  public final int level;

  public FocusedLevel(ModelId building, int level) {
    this.building = building;
    this.level = level;
  }
}
