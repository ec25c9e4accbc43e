/*
 * A segment renderable that goes blank once markDisposed is called: getId then returns -1 and
 * getStyleSet returns StyleSet.EMPTY. The priority, rank and overlay parameter builders each take
 * their value from getId, so after disposal they carry -1 instead of the real id. The disposed
 * flag is guarded by this object's monitor. reloadTextures marks the textures as not loaded and
 * asks the render context to invalidate this renderable.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.params.OverlayParams;
import com.google.android.libraries.navigation.internal.params.PriorityParams;
import com.google.android.libraries.navigation.internal.params.RankParams;
import com.google.android.libraries.navigation.internal.params.SegmentSteps;
import com.google.android.libraries.navigation.internal.render2.RouteFeature;
import com.google.android.libraries.navigation.internal.styles.StyleSet;
import com.google.android.libraries.navigation.internal.spatialindex.StyleTable;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

/** A SegmentRenderable linked to a route. */
final class RouteRenderable extends SegmentRenderable implements RouteFeature {
  private final RenderContext context;

  /** If true, this object won't display anything. */
  private boolean disposed = false;

  @Override
  public final int getId() {
    synchronized (this) {
      if (disposed) {
        return -1;
      }
    }
    // The lock covers only the flag check, so the superclass id is read outside it.
    return super.getId();
  }

  @Override
  public final PriorityParams.Builder buildPriorityParams() {
    PriorityParams.Builder builder = (PriorityParams.Builder) PriorityParams.defaultInstance.o();
    // Taken from getId, so a disposed route yields priority -1.
    int priority = getId();
    if (!builder.b.y()) {
      builder.o();
    }
    ((PriorityParams) builder.b).flags |= 2;
    ((PriorityParams) builder.b).priority = priority;
    return builder;
  }

  @Override
  public final RankParams.Builder buildRankParams() {
    RankParams.Builder builder = (RankParams.Builder) RankParams.defaultInstance.o();
    // As with priority, the rank is the id, so -1 after disposal.
    int rank = getId();
    if (!builder.b.y()) {
      builder.o();
    }
    ((RankParams) builder.b).flags |= 1;
    ((RankParams) builder.b).rank = rank;
    return builder;
  }

  @Override
  public final OverlayParams.Builder buildOverlayParams() {
    OverlayParams.Builder builder = (OverlayParams.Builder) OverlayParams.defaultInstance.o();
    // The overlay order is also the id, so -1 after disposal.
    int order = getId();
    if (!builder.b.y()) {
      builder.o();
    }
    ((OverlayParams) builder.b).bitField0_ |= 4096;
    ((OverlayParams) builder.b).order = order;
    return builder;
  }

  @Override
  public final StyleSet getStyleSet() {
    synchronized (this) {
      if (disposed) {
        return StyleSet.EMPTY;
      }
    }
    // Before disposal the superclass style set is returned unchanged.
    return super.getStyleSet();
  }

  @Override
  final void markDisposed() {
    synchronized (this) {
      disposed = true;
    }
  }

  RouteRenderable(
      RenderContext context,
      RenderGroup rg,
      SegmentSteps segmentSteps,
      int bucketId) {
    super(rg, -1L, StyleTable.of(segmentSteps), bucketId);
    this.context = context;
  }

  public final void reloadTextures() {
    try (TraceSection event = Tracer.begin("reloadTextures")) {
      synchronized (this) {
        // With a null context nothing happens, and texturesLoaded keeps its old value.
        if (context != null) {
          // The flag is cleared before the invalidate call, and both happen under the lock, so the
          // invalidation sees the textures as not loaded.
          texturesLoaded = false;
          context.invalidate(this, true);
        }
      }
    }
  }
}
