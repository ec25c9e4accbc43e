/*
 * Frame callback for a NavigationSession: each frame call lets the session's camera fill the
 * builder, keeps that call's int result for a(), and returns the built position.
 */
package com.google.android.libraries.navigation.internal.guidance5;

final class SessionClock implements com.google.android.libraries.navigation.internal.add.bs_2 {

  private int lastResult;

  private final NavigationSession session;

  @Override
  public int a() {
    return lastResult;
  }

  @Override
  public com.google.android.libraries.navigation.internal.pw.b_2 a(
      long lastFrameTimeMs, com.google.android.libraries.navigation.internal.pw.e_2 cameraPositionBuilder) {
    lastResult = session.reactiveCamera.a(lastFrameTimeMs, cameraPositionBuilder);
    return cameraPositionBuilder.a();
  }

  SessionClock(NavigationSession session) {
    this.session = session;
  }
}
