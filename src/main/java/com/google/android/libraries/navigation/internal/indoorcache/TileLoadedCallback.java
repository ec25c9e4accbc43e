/*
 * Remembers the requested level and the stamp taken when the load was issued, then passes both
 * with the loaded building to the manager, which discards the result unless that stamp is still
 * the latest for the building.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.Level2;

public final class TileLoadedCallback implements BuildingCallback {

  private Level2 request;
  private long time;
  private IndoorTileManager manager;

  public TileLoadedCallback(IndoorTileManager manager, Level2 request, long time) {

    this.manager = manager;
    this.request = request;
    this.time = time;
  }

  @Override
  public final void onTileLoaded(Object key, Object building) {

    manager.onTileLoaded(request, time, (Building) building);
  }
}
