/*
 * Supplies the CameraState of a MapCoordinator. Each get() fetches the coordinator from its
 * provider, reads getCameraState() and passes the result through Preconditions.checkNotNull. It
 * then returns the state as an Object for callers to cast.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.controller.MapCoordinator;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Preconditions;
import com.google.android.libraries.navigation.internal.mapview.CameraState;
import com.google.android.libraries.navigation.internal.provider.Provider2;

/** Provides an instance of {@link CameraState}. */
public final class MapModelProvider implements Factory {
  /**
   * This provider is asked again on each get(); no coordinator or camera state is cached in this
   * class.
   */
  private final Provider2<MapCoordinator> mapModelProvider;

  private MapModelProvider(Provider2<MapCoordinator> mapModelProvider) {
    this.mapModelProvider = mapModelProvider;
  }

  @Override
  public final Object get() {
    return provideCameraState();
  }

  private CameraState provideCameraState() {
    return extractCameraState(mapModelProvider.get());
  }

  /**
   * MapComponentFactory.createWrappedLocator reads the same camera state without this check; this
   * path applies checkNotNull before returning.
   */
  private static CameraState extractCameraState(MapCoordinator mapModel) {
    return Preconditions.checkNotNull(mapModel.getCameraState());
  }

  public static MapModelProvider create(Provider2<MapCoordinator> mapModelProvider) {
    return new MapModelProvider(mapModelProvider);
  }
}
