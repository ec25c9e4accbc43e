/*
 * Hands a loaded building back to the manager's onTileLoaded with no level and the stamp captured
 * when the request was issued, so the manager drops the result unless that stamp is still the
 * latest for the building; the key is ignored.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.indoor.Building;

public final class DeferredLoadCallback implements BuildingCallback {

  private long time;
  private IndoorTileManager manager;

  public DeferredLoadCallback(IndoorTileManager manager, long time) {

    this.manager = manager;
    this.time = time;
  }

  @Override
  public final void onTileLoaded(Object key, Object building) {

    manager.onTileLoaded(null, (Building) building, time);
  }
}
