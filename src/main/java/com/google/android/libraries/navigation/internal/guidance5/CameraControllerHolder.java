/*
 * Bundles six camera dependencies into one CameraResourceHolder, built once when the holder is
 * constructed and kept for the holder's whole lifetime.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.res.Resources;

import com.google.android.libraries.geo.navcore.ui.camera.jni.CameraControllerJni;
import com.google.android.libraries.navigation.internal.camera3.CameraResourceHolder;
import com.google.android.libraries.navigation.internal.camera3.JniCameraController;
import com.google.android.libraries.navigation.internal.environment.Environment;
import com.google.android.libraries.navigation.internal.geometry3.ViewGeometry;
import com.google.android.libraries.navigation.internal.mapview.MapViewHolder;

/** Holds a {@link CameraResourceHolder} created from the given camera dependencies. */
public final class CameraControllerHolder {
  private final CameraResourceHolder cameraController;

  /**
   * Passes every argument straight to the CameraResourceHolder constructor in the same order. No
   * argument is checked or converted here, so anything about null or invalid arguments is left to
   * that constructor.
   */
  public CameraControllerHolder(
      CameraControllerJni cameraControllerJni,
      Environment environment,
      Resources resources,
      MapViewHolder mapView,
      ViewGeometry viewGeometry,
      JniCameraController jniCameraController) {
    this.cameraController =
        new CameraResourceHolder(
            cameraControllerJni,
            environment,
            resources,
            mapView,
            viewGeometry,
            jniCameraController);
  }
}
