/*
 * Manages legend shapes for a route's legs, keeping at most three queued in ascending precision
 * order. refresh removes all shapes, rewinds the cursor and refills the queue with the next legs
 * whose precision exceeds the current progress. onZoomChanged updates progress from a timed table,
 * drops queued shapes that are no longer ahead and refills them one at a time. Callback work on
 * the queue and cursor runs as tasks on a serial executor, while progress and autoUpdate are
 * volatile for reads across threads.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.SerialExecutor;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.labels.LabelEvent;
import com.google.android.libraries.navigation.internal.labels.LabelRequestBatch;
import com.google.android.libraries.navigation.internal.labels.LabelStateListener;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.WorldEncoding;
import com.google.android.libraries.navigation.internal.mapview.RenderContext;
import com.google.android.libraries.navigation.internal.render2.Drawable2;
import com.google.android.libraries.navigation.internal.render2.Projector;
import com.google.android.libraries.navigation.internal.dy.LegendStyleFactory;
import com.google.android.libraries.navigation.internal.dy.ZoomThreshold;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.TimedValueTable;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Shows legend shapes for the legs of a route, at most three at a time, in the order of their
 * distance thresholds.
 */
public final class RouteTracker implements LabelStateListener {
  /** Legs sorted by distance threshold. */
  private final ImmutableList<AudioOutput> sortedLegs;

  /** Shapes currently created, at most three. */
  private final ArrayDeque<ZoomThreshold> pending = new ArrayDeque<>(3);

  /**
   * Cursor points to the next un-processed item in the sorted array.
   */
  private int nextIndex = 0;

  /** The current progress for the route. */
  private volatile double progress = 0.0;

  /** Whether created shapes are shown. */
  private volatile boolean autoUpdate = false;

  /** The view used to display overlays on the associated map. */
  private final Projector routeView;

  /** The route being managed. */
  private final Route routeContext;

  /** A factory used to construct styles used by this layer. */
  private final LegendStyleFactory stepCache;

  /**
   * Queue and cursor work from the listener, visibility and progress callbacks is submitted here.
   */
  private final SerialExecutor serialExecutor;

  private RouteTracker(
          List<AudioOutput> steps,
          Projector routeView,
          Route route,
          LegendStyleFactory stepCache,
          Executor executor,
          boolean autoUpdate) {
    // Legs are sorted by distanceSettings.precision, read from the details only when detailCase is
    // 31 and otherwise from default instances; for example, precisions 300, 100, 200 sort to 100,
    // 200, 300.
    this.sortedLegs =
        ImmutableList.sortedCopyOf(
            (l, r) -> {
              DistanceSettings left =
                  (l.detailCase == 31
                      ? (AudioOutput.Details) l.detail
                      : AudioOutput.Details.DEFAULT_INSTANCE).distanceSettings;
              double leftPrecision =
                  (left == null ? DistanceSettings.DEFAULT_INSTANCE : left).precision;
              DistanceSettings right =
                  (r.detailCase == 31
                      ? (AudioOutput.Details) r.detail
                      : AudioOutput.Details.DEFAULT_INSTANCE).distanceSettings;
              return Double.compare(
                  leftPrecision,
                  (right == null ? DistanceSettings.DEFAULT_INSTANCE : right).precision);
            },
            steps);

    this.routeView = routeView;
    this.routeContext = route;
    this.stepCache = stepCache;
    this.serialExecutor = new SerialExecutor(executor);
    this.autoUpdate = autoUpdate;
  }

  private void hideSteps() {
    for (ZoomThreshold entry : pending) {
      routeView.hide(entry.camera);
    }
  }

  private void showSteps() {
    for (ZoomThreshold entry : pending) {
      routeView.show(entry.camera);
    }
  }

  /**
   * Advances the cursor until it enqueues a leg whose precision is above progress and returns
   * true, or returns false once the legs run out. Skipped legs stay consumed until clearPending
   * rewinds the cursor. Example: with progress 150 and precisions 100, 200, 300 from index 0, it
   * skips 100, enqueues 200 and leaves the cursor at 2.
   */
  private boolean fillPending() {
    while (nextIndex < sortedLegs.size()) {
      final AudioOutput leg = sortedLegs.get(nextIndex++);

      // The size check keeps the queue at three entries or fewer.
      if (pending.size() < 3) {
        DistanceSettings settings =
            (leg.detailCase == 31
                ? (AudioOutput.Details) leg.detail
                : AudioOutput.Details.DEFAULT_INSTANCE).distanceSettings;
        // A missing setting falls back to the default, matching the sort comparator.
        if (settings == null) {
          settings = DistanceSettings.DEFAULT_INSTANCE;
        }
        // Only legs whose threshold lies beyond the current progress are added.
        if (settings.precision > progress) {
          enqueue(leg);
          return true;
        }
      }
    }

    return false;
  }

  private void removeShape(Drawable2 shape) {
    routeView.hide(shape);
    routeView.remove(shape);
  }

  /**
   * Rewinding the cursor is what lets a later fill reconsider legs skipped under an earlier
   * progress.
   */
  final void clearPending() {
    for (ZoomThreshold entry : pending) {
      removeShape(entry.camera);
    }
    pending.clear();
    nextIndex = 0;
  }

  /**
   * Rebuilds from scratch against the current progress. Each fillPending call adds at most one
   * shape, so the loop repeats until three are queued or no leg qualifies. New shapes are shown
   * only when autoUpdate is set.
   */
  final void refresh() {
    clearPending();

    while (pending.size() < 3) {
      if (!fillPending()) {
        break;
      }
    }

    if (autoUpdate) {
      showSteps();
    }
  }

  @Override
  public final void onLabelAdded(final LabelEvent label) {
    // Runs on the serial executor, so it is ordered with other queued queue updates.
    serialExecutor.execute(
        () -> {
          refresh();
        });
  }

  @Override
  public final void onLabelRemoved(final LabelEvent label) {
    serialExecutor.execute(
        () -> {
          clearPending();
        });
  }

  @Override
  public final void onBatch(final LabelRequestBatch label) {
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final MapType2 getStore() {
    return null;
  }

  /** Creates a new instance using the projector of the given context. */
  public static RouteTracker create(
          List<AudioOutput> steps, RenderContext routePresenter, Route route, Executor executor,
          boolean autoUpdate) {
    // Styles come from the context's resources, and shapes are created through the context's
    // projector.
    LegendStyleFactory stepCache =
        new LegendStyleFactory(routePresenter.getResources());
    return new RouteTracker(
        steps, routePresenter.getProjector(), route, stepCache, executor, autoUpdate);
  }

  /**
   * Builds a style from the leg's details, or the default details when detailCase isn't 31,
   * creates a shape in lat/lng E7 encoding and appends it to the tail of the queue. The shape is
   * not shown here.
   */
  private void enqueue(AudioOutput step) {
    final LayoutSpec style =
        stepCache.buildLegendStyle(
            (step.detailCase == 31
            ? (AudioOutput.Details) step.detail
                : AudioOutput.Details.DEFAULT_INSTANCE), routeContext);
    final Drawable2 label =
        routeView.createShape(style, WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
    pending.add(new ZoomThreshold(step, label));
  }

  /**
   * The task reads the field when it runs, not the argument, so if calls race, the latest value
   * wins.
   */
  public final void setTrafficVisible(boolean visible) {
    autoUpdate = visible;
    serialExecutor.execute(
        () -> {
          if (autoUpdate) {
            showSteps();
          } else {
            hideSteps();
          }
        });
  }

  /**
   * Does nothing when the table is null or has no speed for this route's id; otherwise that value
   * becomes the new progress.
   */
  public final void onZoomChanged(TimedValueTable timed) {
    if (timed != null && timed.getSpeedAt(routeContext.id) != null) {
      progress = Checks.checkNotNull(timed.getSpeedAt(routeContext.id)).doubleValue();

      // The queued task reads progress when it runs, so it may see a newer value set by a later
      // call.
      serialExecutor.execute(
          () -> {
            // Each pass removes one shape and adds at most one, so the queue never grows past
            // three.
            while (!pending.isEmpty() && !Checks.checkNotNull(pending.peek()).isAhead(progress)) {
              // Drop shapes whose threshold has been passed and fill up from the remaining legs.
              removeShape(pending.remove().camera);

              // getLast is the shape just enqueued, since enqueue appends to the tail.
              if (fillPending() && autoUpdate) {
                // Show the newly added shape.
                routeView.show(pending.getLast().camera);
              }
            }
          });
    }
  }
}
