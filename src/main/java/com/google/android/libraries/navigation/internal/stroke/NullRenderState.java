/*
 * RenderState that does nothing. It reports id -1 and no segment info, and it discards callbacks.
 * Each builder request returns a new builder taken from that message type's default instance.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.SegmentInfo;
import com.google.android.libraries.navigation.internal.render2.RenderState;

final class NullRenderState implements RenderState {
  @Override
  public final int getId() {
    // Every instance returns the same fixed id, -1.
    return -1;
  }

  @Override
  public final LocationInfo2.Builder newLocationInfoBuilder() {
    return (LocationInfo2.Builder) LocationInfo2.DEFAULT_INSTANCE.o();
  }

  @Override
  public final Annotation2.Builder newAnnotationBuilder() {
    return (Annotation2.Builder) Annotation2.DEFAULT_INSTANCE.o();
  }

  @Override
  public final LayoutSpec.Builder newLayoutSpecBuilder() {
    return (LayoutSpec.Builder) LayoutSpec.DEFAULT_INSTANCE.o();
  }

  @Override
  public final SegmentInfo getSegmentInfo() {
    // Callers receive null here and must handle it.
    return null;
  }

  /**
   * The runnable is dropped and never run.
   */
  @Override
  public final void addCallback(Runnable runnable) {}
}
