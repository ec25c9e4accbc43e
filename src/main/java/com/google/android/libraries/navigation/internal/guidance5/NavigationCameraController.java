/*
 * Specializes BaseCameraController for navigation. Camera updates and travel-mode changes reach
 * the base class only while the enabled flag, set through NavigationCameraToggle, is true. Every
 * camera sink is pointed at the injected CameraViewport. The flag starts false, so nothing here
 * moves the camera until setEnabled(true) is called. updateCamera reports DONE whatever the base
 * class does, onReset does nothing, and shouldUseTarget always declines the target.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.navigation.internal.camera2.CameraSink;
import com.google.android.libraries.navigation.internal.camera2.CameraViewport;
import com.google.android.libraries.navigation.internal.camera3.BaseCameraController;
import com.google.android.libraries.navigation.internal.camera3.CameraOptions;
import com.google.android.libraries.navigation.internal.cameramodel.CameraResult;
import com.google.android.libraries.navigation.internal.directions.TravelMode;
import com.google.android.libraries.navigation.internal.environment.Environment;
import com.google.android.libraries.navigation.internal.geometry3.ViewGeometry;
import com.google.android.libraries.navigation.internal.mapview.MapViewHolder;
import com.google.android.libraries.navigation.internal.model.ModelContext;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.state.StateStore;
import com.google.android.libraries.navigation.internal.tasks.TaskRunner;
import com.google.android.libraries.navigation.internal.viewmodel.ThreadedModel;
import com.google.android.libraries.navigation.internal.timing.Timer;
import com.google.android.libraries.navigation.internal.update.UpdateReason;
import com.google.android.libraries.navigation.internal.viewmodels.CameraPolicy;
import com.google.android.libraries.navigation.internal.viewmodels.ViewModelFactory;

import java.util.concurrent.Executor;

/**
 * Camera controller for managing the Google Maps Camera during navigation.
 *
 * <p>Camera updates and travel mode changes are only handled while the controller is enabled.
 */
public final class NavigationCameraController extends BaseCameraController
    implements NavigationCameraToggle {
  /**
   * Defaults to false and is tested at the top of updateCamera and onTravelModeChanged.
   */
  private boolean enabled;
  /**
   * Installed on each sink passed to attachSink.
   */
  private final CameraViewport cameraViewport;

  public NavigationCameraController(
      ModelContext modelContext,
      ViewModelFactory viewModelFactory,
      NavState navState,
      ViewBinderProvider viewBinderProvider,
      Environment environment,
      Resources resources,
      MapViewHolder mapView,
      ViewGeometry viewGeometry,
      ThreadedModel threadedModel,
      TaskRunner taskRunner,
      Executor backgroundExecutor,
      Timer timer,
      StateStore stateStore,
      CameraOptions cameraOptions,
      boolean useVectorDrawables,
      CameraViewport cameraViewport) {
    // The trailing fixed arguments set the base class's remaining options to null, true, false,
    // false and CameraPolicy.DEFAULT, the same for every instance.
    super(
        modelContext,
        viewModelFactory,
        navState,
        viewBinderProvider,
        environment,
        resources,
        mapView,
        viewGeometry,
        threadedModel,
        taskRunner,
        backgroundExecutor,
        timer,
        stateStore,
        null,
        true,
        false,
        false,
        CameraPolicy.DEFAULT);
    this.cameraViewport = cameraViewport;
  }

  @Override
  protected final CameraResult updateCamera(boolean useDefaultAnimation) {
    // While disabled, the update is skipped but DONE is still returned, so callers cannot tell a
    // skipped update from a completed one.
    if (!enabled) {
      return CameraResult.DONE;
    }
    // The base result is discarded and DONE is returned either way.
    super.updateCamera(useDefaultAnimation);
    return CameraResult.DONE;
  }

  @Override
  protected final void attachSink(CameraSink sink, UpdateReason updateReason) {
    // The base implementation is not called; the sink only receives this controller's viewport,
    // whatever the update reason.
    sink.setViewport(cameraViewport);
  }

  @Override
  protected final void onTravelModeChanged(TravelMode mode) {
    // A travel-mode change that arrives while disabled is dropped, not queued, so enabling later
    // does not replay it.
    if (!enabled) {
      return;
    }
    super.onTravelModeChanged(mode);
  }

  /**
   * Overridden as a no-op, so a reset changes nothing in this controller.
   */
  @Override
  protected final void onReset() {}

  @Override
  protected final boolean shouldUseTarget(LatLng latLng, boolean animate) {
    // Always false, whatever location or animate flag is passed.
    return false;
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // Takes effect on the next updateCamera or onTravelModeChanged call; setting the flag does not
    // trigger an update by itself.
    this.enabled = enabled;
  }
}
