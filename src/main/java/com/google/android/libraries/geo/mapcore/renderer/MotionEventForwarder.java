/*
 * Adapts a surface view as a TouchListener: each event goes to GLSurfaceView.handleTouchEvent with
 * the held view, and its result is returned.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.view.MotionEvent;

/** Forwards touch events to the surface view. */
final class MotionEventForwarder implements TouchListener {
  private final GLSurfaceView view;

  MotionEventForwarder(GLSurfaceView view) {
    this.view = view;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    return GLSurfaceView.handleTouchEvent(view, event);
  }
}
