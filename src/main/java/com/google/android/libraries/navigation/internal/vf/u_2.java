/*
 * Wraps the native camera controller as a frame-driven controller. a(long) pulls the camera
 * position for the current speed into c each frame, and a(function) applies a camera function to
 * that stored position, or returns null when it reports c() false. b(function) instead applies the
 * function to a fresh native position through t_2. The int b tracks a w_2 state; a(int) moves it
 * to w_2.b, which makes a(long) return 6 and b(controller, function) return false.
 */
package com.google.android.libraries.navigation.internal.vf;

import com.google.android.libraries.geo.navcore.ui.camera.jni.CameraControllerJni;
import com.google.android.libraries.navigation.internal.aak.as_2;

/** Adapts {@link CameraControllerJni} to the camera controller interface. */
public final class u_2 implements com.google.android.libraries.navigation.internal.pv.d_2 {
  private final CameraControllerJni a;
  private int b = w_2.a;
  private as_2<com.google.android.libraries.navigation.internal.pw.b_2> c =
      (as_2<com.google.android.libraries.navigation.internal.pw.b_2>) (as_2)
          com.google.android.libraries.navigation.internal.aak.a_2.a;

  public u_2(CameraControllerJni controller) {
    this.a = controller;
  }

  /** Fetches the camera position for this frame; returns 6 while suspended, 0 otherwise. */
  @Override
  public final int a(long speedInMetersPerSecond) {
    // c is refreshed even while in w_2.b, so a(function) still sees the latest position.
    c = a.a(speedInMetersPerSecond);
    if (b == w_2.b) {
      return 6;
    }
    return 0;
  }

  @Override
  public final Object b(com.google.android.libraries.navigation.internal.pw.d_2 function) {
    return a.a()
        .a(new t_2(function))
        .b();
  }

  @Override
  public final int a() {
    return com.google.android.libraries.navigation.internal.pw.b_2.g;
  }

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.pw.d_2 function) {
    if (c.c()) {
      return c.a().a(function);
    } else {
      return null;
    }
  }

  @Override
  public final boolean b(com.google.android.libraries.navigation.internal.pv.d_2 controller,
      com.google.android.libraries.navigation.internal.pw.d_2 function) {
    return b != w_2.b;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.pv.d_2 controller,
      com.google.android.libraries.navigation.internal.pw.d_2 function) {
    // Only w_2.c is reset here, so the w_2.b state set by a(int) stays unchanged.
    if (b == w_2.c) {
      b = w_2.a;
    }
  }

  @Override
  public final void a(int flag) {
    b = w_2.b;
  }

  @Override
  public final void c() {
  }

  @Override
  public final long b() {
    return -1;
  }

  @Override
  public final boolean d() {
     return true;
  }

  @Override
  public final boolean e() {
     return false;
  }
}
