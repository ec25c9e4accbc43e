/*
 * Holds the native camera controller together with the view-model provider, resources, display,
 * screen metrics and the u_2 adapter. It also keeps as_2 fields g and j, which start from the same
 * shared object. The only behaviour shown is finalize, which calls b() on the native controller
 * when the object is collected.
 */
package com.google.android.libraries.navigation.internal.vf;

import android.content.res.Resources;

import com.google.android.libraries.geo.navcore.ui.camera.jni.CameraControllerJni;
import com.google.android.libraries.navigation.internal.aak.as_2;

/** Releases the native camera controller when garbage collected. */
public final class v_2 {

  private final com.google.android.libraries.navigation.internal.pd.h b;
  private final com.google.android.libraries.navigation.internal.af.a_2 d;
  private final com.google.android.libraries.navigation.internal.ox.b_2 c;
  private final Resources e;
  private final CameraControllerJni a;
  private final u_2 f;
  private as_2<Object> g = com.google.android.libraries.navigation.internal.aak.a_2.a;
  private as_2<Float> j =
      (as_2<Float>) (as_2)
            g;
  private com.google.android.libraries.navigation.internal.aec.b_2 h =
      com.google.android.libraries.navigation.internal.aec.b_2.a;
  private boolean i = false;

  public v_2(CameraControllerJni controller,
      com.google.android.libraries.navigation.internal.ox.b_2 viewModelProvider,
      Resources resources,
      com.google.android.libraries.navigation.internal.pd.h display,
      com.google.android.libraries.navigation.internal.af.a_2 screenMetrics,
      u_2 cameraController) {
    this.a = controller;
    this.c = viewModelProvider;
    this.e = resources;
    this.b = display;
    this.d = screenMetrics;
    this.f = cameraController;
  }

  /**
   * Runs on the finalizer thread whenever the collector chooses, or possibly never, so the call to
   * b() is not tied to any other call in this class.
   */
  @Override
  public final void finalize() {
    a.b();
  }
}
