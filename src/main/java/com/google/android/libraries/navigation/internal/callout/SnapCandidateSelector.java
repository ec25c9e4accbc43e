/*
 * Decides whether a callout candidate can be placed snapped to a route line by trying three
 * searches in order and stopping at the first success: the current point and anchor, the best
 * other anchor at that point, then points sampled along the visible route. Every try scores
 * placements with one chained scorer and needs a score above 0.8, except the path search, which
 * falls back to its best positive score. A success writes the chosen point and anchor into the
 * options and candidate context, and stores the current zoom in the SnapTarget. Later calls read
 * that zoom to skip the first two searches after zooming out. When a trace is present, it receives
 * the final bounds, or null, on each accept call.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.placement.AnchorScorer;
import com.google.android.libraries.navigation.internal.placement.DistanceScorer;
import com.google.android.libraries.navigation.internal.placement.LabelBoundsScorer;
import com.google.android.libraries.navigation.internal.placement.MatchScorer;
import com.google.android.libraries.navigation.internal.placement.OverlapScorer;
import com.google.android.libraries.navigation.internal.placement.PathScorer;
import com.google.android.libraries.navigation.internal.placement.PlacementBuffer;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;
import com.google.android.libraries.navigation.internal.placement.PlacementOptions;
import com.google.android.libraries.navigation.internal.placement.ScorerChainBuilder;
import com.google.android.libraries.navigation.internal.placement.SizeScorer;
import com.google.android.libraries.navigation.internal.screen.ScreenRect;

import java.util.List;

/**
 * Placement filter that snaps a callout to a target route line.
 *
 * <p>It tries the candidate's current anchor first, then its other anchors, then points sampled
 * along the visible part of the target line.
 */
public final class SnapCandidateSelector implements com.google.android.libraries.navigation.internal.placement.PlacementFilter {

  /** Target to snap to. */
  private final SnapTarget target;
  /**
   * When true, a successful snap also applies the target line to the candidate's context; create
   * and createWithOptions set it, createCustom does not.
   */
  private final boolean snapToRoute;

  /** Scores candidate placements. */
  private final com.google.android.libraries.navigation.internal.placement.PlacementScorer scorer;

  /** Scratch buffers used while checking placements. */
  private final float[] candidateBuffer = new float[8];
  private final ScreenRect searchBounds = new ScreenRect(0, 0, 0, 0);
  /**
   * Reused on every call, both for the bounds check in applySnap and for the bounds reported to
   * the trace in accept.
   */
  private final com.google.android.libraries.navigation.internal.placement.PlacementBuffer scratchBounds =
      new PlacementBuffer();

  /** If present, receives the bounds of each accepted placement, or null. */
  private final Optional<SnapTrace> routeCache;

  private SnapCandidateSelector(
      boolean snapToRoute,
      SnapTarget target,
      List<Polyline> geometry,
      LabelScorers.LabelRectOverlapScorer overlapScorer,
      CalloutScorer calloutScorer,
      Optional<SnapTrace> traceRef) {
    this.snapToRoute = snapToRoute;
    this.target = target;
    this.routeCache = traceRef;
    // The scorers are combined into one scorer whose result is compared against 0.8 and 0 in the
    // searches below.
    PathScorer pathScorer = new PathScorer(target.point, geometry, 10, 0.3f);
    // Chain of scorers with their priorities and weights.
    this.scorer =
        new ScorerChainBuilder()
            .add(new LabelBoundsScorer())
            .add(new SizeScorer())
            .add(new OverlapScorer())
            .add(new com.google.android.libraries.navigation.internal.placement.CoverageScorer())
            .add(overlapScorer)
            .addWeighted(0, new DistanceScorer(), .5f)
            .addWeighted(85, pathScorer, 1 - .01f)
            .add(calloutScorer)
            .addPriority(10, new MatchScorer())
            .addPriority(5, new AnchorScorer())
            .build();
  }

  public static SnapCandidateSelector createCustom(
      SnapTarget target,
      List<Polyline> geometry,
      LabelScorers.LabelRectOverlapScorer overlapScorer,
      CalloutScorer calloutScorer,
      Optional<SnapTrace> traceRef) {
    return new SnapCandidateSelector(
        false, target, geometry, overlapScorer, calloutScorer, traceRef);
  }

  /** Tries to snap using the candidate's current position and anchor. */
  private boolean trySnapNearest(
      com.google.android.libraries.navigation.internal.labeling.LabelingContext searchTarget,
          PlacementCandidate candidate,
      PlacementOptions options) {
    // The stored zoom is skipped only when the view has zoomed out by two or more levels, for
    // example 15 stored and 12.5 now gives 2.5, and then the path search is left to run.
    if (hasMovedPastThreshold(candidate.view)) {
      return false;
    }
    IntPoint3 point = candidate.getPosition();
    Decoration.Alignment anchor = candidate.anchor;
    // Short-circuits, so a null position is never scored and applySnap runs only for a score above
    // 0.8.
    return point != null
        && scorer.score(searchTarget, candidate, point, anchor) > 0.8f
        && applySnap(candidate, searchTarget, point, anchor, options);
  }

  /** Tries to snap using the best of the candidate's other anchors. */
  private boolean trySnapBest(
      com.google.android.libraries.navigation.internal.labeling.LabelingContext buffer,
          PlacementCandidate source,
      PlacementOptions options) {
    if (hasMovedPastThreshold(source.view)) {
      return false;
    }
    IntPoint3 point = source.getPosition();
    if (point == null) {
      return false;
    }
    // Starting at zero means only anchors scoring above zero can replace the current anchor; if
    // styles holds just the current anchor, the method returns false.
    float bestScore = 0.0f;
    Decoration.Alignment bestAnchor = source.anchor;
    // Check each type of anchor and return the best.
    ImmutableList<Decoration.Alignment> styles = source.styles;
    for (int i = 0, size = styles.size(); i < size; i++) {
      Decoration.Alignment anchor = styles.get(i);
      if (anchor == source.anchor) {
        // The current anchor has already been checked.
        continue;
      }
      float score = scorer.score(buffer, source, point, anchor);
      if (score > bestScore) {
        bestAnchor = anchor;
        bestScore = score;
      }
    }
    // The best score must still clear the same 0.8 bar as trySnapNearest, so a best of 0.7 is
    // rejected here and left to the path search.
    return bestScore > 0.8f && applySnap(source, buffer, point, bestAnchor, options);
  }

  /** Tries to snap to the best point along the target line and anchor, if any. */
  private boolean trySnapAlongPath(
      com.google.android.libraries.navigation.internal.labeling.LabelingContext buffer,
          PlacementCandidate source,
      PlacementOptions options) {
    // This starting point may be null, but it is replaced by an option's point whenever bestScore
    // rises above zero, which is the only case where the fallback uses it.
    IntPoint3 point = source.getPosition();
    Decoration.Alignment anchor = source.anchor;
    // The iterator yields at most 40 options, each anchor in turn for one sampled point before
    // moving to the next point, starting from the current anchor.
    CandidatePointIterator candidates =
        new CandidatePointIterator(source.view, target.point, anchor, source.styles);
    // Keep the best option so far; stop at the first one scoring above the threshold.
    float bestScore = 0.0f;
    while (candidates.hasNext()) {
      Candidate option = (Candidate) candidates.next();
      float score = scorer.score(buffer, source, option.point, option.anchor);
      if (score > bestScore) {
        point = option.point;
        anchor = option.anchor;
        // The first option above 0.8 wins at once; for scores 0.5, 0.7 and 0.85 the third is
        // applied without looking further.
        if (score > 0.8f) {
          return applySnap(source, buffer, point, anchor, options);
        }
        bestScore = score;
      }
    }

    // Fall back to the best option found, if any scored above zero.
    return bestScore > 0
        && applySnap(
            source,
            buffer,
            com.google.android.libraries.navigation.internal.base.Preconditions.checkNotNull(point),
            anchor,
            options);
  }

  public static SnapCandidateSelector create(SnapTarget target) {
    return new SnapCandidateSelector(
        true,
        target,
        com.google.android.libraries.navigation.internal.collect.ImmutableList.of(),
        new LabelScorers.LabelRectOverlapScorer(
            new Rect(), com.google.android.libraries.navigation.internal.collect.ImmutableList.of()),
        CalloutScorer.DEFAULT_SCORER,
        (Optional) com.google.android.libraries.navigation.internal.base.Absent.INSTANCE);
  }

  public static SnapCandidateSelector createWithOptions(
      SnapTarget target, LabelScorers.LabelRectOverlapScorer rectOverlapScorer) {
    return new SnapCandidateSelector(
        true,
        target,
        com.google.android.libraries.navigation.internal.collect.ImmutableList.of(),
        rectOverlapScorer,
        CalloutScorer.DEFAULT_SCORER,
        (Optional) com.google.android.libraries.navigation.internal.base.Absent.INSTANCE);
  }

  @Override
  public boolean accept(com.google.android.libraries.navigation.internal.labeling.LabelingContext buffer, PlacementCandidate source, PlacementOptions options) {
    // Order matters because each later try is more expensive, and only a successful applySnap
    // changes options and the target zoom.
    boolean snapped =
        trySnapNearest(buffer, source, options)
            || trySnapBest(buffer, source, options)
            || trySnapAlongPath(buffer, source, options);

    // If a trace is present, report the accepted bounds.
    if (this.routeCache.isPresent()) {
      // After a successful snap, options.position and options.anchor hold the values applySnap
      // wrote, so the reported bounds match the accepted placement.
      boolean cacheOk =
          snapped
              && scratchBounds.fill(
                  source.view,
                  buffer,
                  options.position,
                  options.anchor,
                  source.label,
                  searchBounds);
      // Null is recorded when nothing snapped or the bounds could not be filled.
      routeCache.get().record(cacheOk ? searchBounds : null);
    }

    return snapped;
  }

  /** Applies the placement to the candidate and options and returns true if it fits. */
  private boolean applySnap(
      PlacementCandidate option,
      com.google.android.libraries.navigation.internal.labeling.LabelingContext buffer,
      IntPoint3 point,
      Decoration.Alignment anchor,
      PlacementOptions options) {
    // A point that cannot be projected into this view is rejected before any state is changed.
    if (!com.google.android.libraries.navigation.internal.camera2.MapProjection.project(
        option.view, point, candidateBuffer, true)) {
      return false;
    }
    // Compute the final bounds.
    ScreenRect searchBounds = new ScreenRect(0, 0, 0, 0);
    // Both checks come before any writes, so a failure leaves the candidate, options and target
    // unchanged.
    if (!scratchBounds.fill(
        option.view, buffer, point, anchor, option.label, searchBounds)) {
      return false;
    }
    option.context.applyTo(option.category, searchBounds);
    if (snapToRoute) {
      option.context.applyToLine(target.point);
    }
    options.withPosition(point);
    options.anchor = anchor;
    // Remember the zoom at which the placement was accepted.
    target.setDistanceAlong(option.view.getCameraState().zoom);
    return true;
  }

  private boolean hasMovedPastThreshold(com.google.android.libraries.navigation.internal.camera2.MapState view) {
    Float prevZoom = target.distanceAlong;
    // Returns false until some placement has been accepted, since the stored zoom starts as null.
    return prevZoom != null && (prevZoom - view.getCameraState().zoom) >= 2.0f;
  }
}
