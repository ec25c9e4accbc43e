/*
 * Wraps map initialization in a Runnable so it can be queued and run later: run hands the stored
 * map core to MapViewPresenter.initMap, which records the init in diagnostics and then prepares
 * the map. MapViewPresenter.createWithExecutor builds one and registers it with the map session
 * under the map core's hash code.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.core.MapCore;
import com.google.android.libraries.navigation.internal.add.MapStartupTracker;
import com.google.android.libraries.navigation.internal.session.MapSession;

/** Runs the map initialization for the given map core. */
public final class MapInitRunnable implements Runnable {

  private MapStartupTracker controller;
  private MapCore mapView;
  private MapSession listener;
  private String mapId;

  @Override
  public void run() {
    MapViewPresenter.initMap(mapView);
  }

  public MapInitRunnable(MapStartupTracker controller, MapCore mapViewerCompat,
      MapSession sessionListener, String mapFeatureInitString) {
    this.controller = controller;
    this.mapView = mapViewerCompat;
    this.listener = sessionListener;
    this.mapId = mapFeatureInitString;
  }
}
