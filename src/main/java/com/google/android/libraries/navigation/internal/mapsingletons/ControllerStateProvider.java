/*
 * Supplies the MapState held by a LogUtils controller. Each get() asks the controller provider for
 * a controller, reads its map state, passes it through Preconditions.checkNotNull and returns it
 * as a plain Object that callers must cast.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.controller.LogUtils;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.camera2.MapState;

/** Provides an instance of {@link MapState}. */
public final class ControllerStateProvider implements Factory {
  /**
   * This provider is asked again on every get(); this class stores neither the controller nor the
   * state it returns.
   */
  private final Provider2<LogUtils> controllerProvider;

  private ControllerStateProvider(Provider2<LogUtils> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public final Object get() {
    return provideViewState();
  }

  private MapState provideViewState() {
    return extractViewState(controllerProvider.get());
  }

  private static MapState extractViewState(LogUtils controller) {
    return Preconditions.checkNotNull(controller.getMapState());
  }

  /**
   * This is the only way to build an instance, because the constructor is private.
   */
  public static ControllerStateProvider create(Provider2<LogUtils> controllerProvider) {
    return new ControllerStateProvider(controllerProvider);
  }
}
