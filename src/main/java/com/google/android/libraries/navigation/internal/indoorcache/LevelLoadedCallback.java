/*
 * Carries the level a load was requested for and, once the building arrives, hands both to the
 * manager's onLevelChanged, which acts only if that level is still the building's focused one.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.Level2;

public final class LevelLoadedCallback implements BuildingCallback {

  private Level2 request;
  private IndoorTileManager manager;

  public LevelLoadedCallback(IndoorTileManager manager, Level2 request) {

    this.manager = manager;
    this.request = request;
  }

  @Override
  public final void onTileLoaded(Object key, Object building) {

    manager.onLevelChanged(request, (Building) building);
  }
}
