/*
 * Stands in for a segment at a given index. The constructor builds one SegmentKey whose endIndex
 * is that index, and each parameter builder method passes that key with the matching
 * SegmentExtensions field to a fresh builder. Posted tasks go straight to the TaskPoster. The
 * class accepts only events that are themselves SegmentInterceptors and reports a fixed id of -1.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.intercept.InterceptableSegment;
import com.google.android.libraries.navigation.internal.params.OverlayParams;
import com.google.android.libraries.navigation.internal.params.PriorityParams;
import com.google.android.libraries.navigation.internal.params.RankParams;
import com.google.android.libraries.navigation.internal.params.SegmentExtensions;
import com.google.android.libraries.navigation.internal.params.SegmentKey;
import com.google.android.libraries.navigation.internal.render2.RenderItem;

/** Placeholder for where a {@link SegmentRenderable} will be placed. */
public final class SegmentInterceptor implements InterceptableSegment {
  public final int index;
  /** Poster that runs the tasks handed to this segment. */
  private final TaskPoster worker;
  /** The segment encoded as a {@link SegmentKey}. */
  private final SegmentKey segment;

  public SegmentInterceptor(int index, TaskPoster worker) {
    this.index = index;
    this.worker = worker;
    // The key is built once here and reused, so every parameter builder from this object refers to
    // the same SegmentKey instance.
    SegmentKey.Builder builder = (SegmentKey.Builder) SegmentKey.defaultInstance.o();
    if (!builder.b.y()) {
      builder.o();
    }
    ((SegmentKey) builder.b).flags |= 1;
    ((SegmentKey) builder.b).endIndex = index;
    segment = (SegmentKey) builder.m();
  }

  @Override
  public final void post(Runnable task) {
    worker.post(task);
  }

  @Override
  public final PriorityParams.Builder buildPriorityParams() {
    // Each call starts from the default instance, so callers get a separate builder they can
    // change without affecting later calls.
    return (PriorityParams.Builder)
            ((PriorityParams.Builder) PriorityParams.defaultInstance.o())
                .b(SegmentExtensions.priorityParams, this.segment);
  }

  @Override
  public final RankParams.Builder buildRankParams() {
    return (RankParams.Builder)
            ((RankParams.Builder) RankParams.defaultInstance.o())
                .b(SegmentExtensions.rankParams, this.segment);
  }

  @Override
  public final OverlayParams.Builder buildOverlayParams() {
    return (OverlayParams.Builder)
            ((OverlayParams.Builder) OverlayParams.defaultInstance.o())
                .b(SegmentExtensions.overlayParams, this.segment);
  }

  @Override
  public final boolean shouldIntercept(RenderItem event, boolean pause) {
    // The pause flag is ignored; any SegmentInterceptor, this one included, is intercepted and
    // every other item is not.
    return event instanceof SegmentInterceptor;
  }

  @Override
  public final int getId() {
    // The id is -1 no matter what the index is; the index is carried only in the segment key.
    return -1;
  }

  @Override
  public final SegmentKey getSegmentKey() {
    return segment;
  }
}
