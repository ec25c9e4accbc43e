/*
 * Central set of creation methods for map and navigation services, reached through the shared
 * INSTANCE or the static helpers. createMapContext obtains MapDependencies from
 * MapServiceProvider.getOrCreateEnvironment. createRequest then either builds a MapRequest from
 * those dependencies and wraps it in DelegatingServices or, when MapServiceProvider already holds
 * a MapModel, reconfigures that model's settings builder instead. The remaining methods construct
 * a session manager, a route session, a feature-state adapter, a waypoints controller and a camera
 * clamper directly from their arguments.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.add.ClientApi;
import com.google.android.libraries.navigation.internal.add.ComponentProvider;
import com.google.android.libraries.navigation.internal.add.Context2;
import com.google.android.libraries.navigation.internal.add.MapViewConfig;
import com.google.android.libraries.navigation.internal.add.RequestOptions2;
import com.google.android.libraries.navigation.internal.add.RouteSession;
import com.google.android.libraries.navigation.internal.add.SessionManager;
import com.google.android.libraries.navigation.internal.add.SessionManagerImpl;
import com.google.android.libraries.navigation.internal.add.WaypointSource;
import com.google.android.libraries.navigation.internal.camera5.CameraClamper;
import com.google.android.libraries.navigation.internal.camera.CameraConfig;
import com.google.android.libraries.navigation.internal.render2.MapController;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.labelstyle.LabelStyle;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.mapcore.MapRequest;
import com.google.android.libraries.navigation.internal.maphost.MapHost;
import com.google.android.libraries.navigation.internal.markers.MarkerManager;
import com.google.android.libraries.navigation.internal.rendering.RenderSettings;
import com.google.android.libraries.navigation.internal.requestlog.RequestManager2;
import com.google.android.libraries.navigation.internal.session.SessionOptions;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;

public class ServiceModule {
  public static final ServiceModule INSTANCE = new ServiceModule();

  /**
   * Fixed at true; no condition is checked.
   */
  public boolean isEnabled() {
    return true;
  }

  public @NonNull MapDependencies createMapContext(
      ClientApi clientApi, Context2 options, RequestOptions2 requestOptions) {
    // Creation or reuse of the environment is left to MapServiceProvider; this method adds no
    // caching of its own.
    MapDependencies out = MapServiceProvider.getOrCreateEnvironment(clientApi, options, requestOptions);
    return out;
  }

  @NonNull
  public SessionManager createSessionManager(
      Context context,
      MapHost mapHost,
      EventBus2 eventBus,
      MapViewConfig viewConfig,
      SessionOptions sessionOptions,
      float scale) {
    // All six arguments, including scale, go to SessionManagerImpl unchanged, and each call builds
    // a new manager.
    return new SessionManagerImpl(context, mapHost, eventBus, viewConfig, sessionOptions, scale);
  }

  @NonNull
  public ComponentProvider createRequest(
      @NonNull MapDependencies dependencies,
      @NonNull CameraConfig cameraConfig,
      String name,
      @Nullable Integer id,
      boolean enabled,
      @Nullable RequestManager2 requestManager,
      ClientApi clientApi) {
    // An existing map model takes precedence over building a new request.
    MapModel mapModel = MapServiceProvider.getMapModel();
    if (mapModel == null) {
      // The render settings are read from the dependencies' supplier on each call and cast to
      // RenderSettings, so that supplier must yield a RenderSettings or a ClassCastException
      // follows.
      MapRequest request =
          MapRequest.create(
              dependencies,
              cameraConfig,
              (RenderSettings) dependencies.getRenderSettingsSupplier().get(),
              null,
              name,
              id,
              enabled,
              requestManager,
              null);

      // The new request reaches callers only through this DelegatingServices wrapper, typed as a
      // ComponentProvider.
      DelegatingServices d = new DelegatingServices(request);
      return d;
    } else {
      // On this path the camera config, name, id and enabled flag are set on the existing model's
      // settings builder, and build produces the returned provider.
      return mapModel
          .getMapSettings()
          .setCameraConfig(cameraConfig)
          .setName(name)
          .setId(id)
          .setEnabled(enabled)
          .build();
    }
  }

  @NonNull
  public RouteSession createRouteSession(
      MapController mapController,
      ClientApi clientApi,
      MapEventManager eventManager,
      LabelStyle labelStyle,
      MapViewConfig viewConfig,
      MarkerManager markerManager,
      MapTapDispatcher tapDispatcher) {
    return new RouteSessionImpl(mapController, clientApi, eventManager, labelStyle);
  }

  @NonNull
  public static FeatureStateAdapter createAdapter(@NonNull FeatureStateStore store) {
    // Each call makes a new adapter around the given store.
    return new FeatureStateAdapter(store);
  }

  @NonNull
  public static WaypointsController createController(@NonNull WaypointSource source) {
    // Each call makes a new controller over the given waypoint source.
    return new WaypointsController(source);
  }

  @NonNull
  public static CameraClamper createDefaultConfig() {
    // Returns a new CameraClamper built with its no-argument constructor on every call.
    return new CameraClamper();
  }
}
