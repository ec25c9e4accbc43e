/*
 * Copies the renderable's dirty flag into the enabled state of each stroke's GL state and of its
 * render state, if it has one. The flag is read once under the renderable's lock, and the enable
 * calls are made outside it.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.renderer.RenderState;
import com.google.android.libraries.navigation.internal.collect.eb_2;

/** Update the visibility of Renderables. */
final class RenderableUpdateTask implements Runnable {

  private final Renderable renderable;

  @Override
  public final void run() {
    boolean visible;
    Renderable receiver;
    receiver = renderable;
    synchronized (receiver.lock) {
      // Reading the flag once gives every stroke and the render state the same value, even if it
      // changes during the loop.
      visible = receiver.dirty;
    }
    eb_2<StrokeRenderState> objects_ = receiver.strokes;
    int objects_length_ = objects_.size();
    for (int item_ = 0; item_ < objects_length_; ++item_) {
      objects_.get(item_).glState.setEnabled(visible);
    }
    RenderState renderState = renderable.renderState;
    // With no render state, only the strokes are updated.
    if (renderState != null) {
      renderState.setEnabled(visible);
    }
  }

  RenderableUpdateTask(Renderable renderable) {
    this.renderable = renderable;
  }
}
