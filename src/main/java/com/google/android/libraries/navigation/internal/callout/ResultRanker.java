/*
 * Builds placement filters that decide whether a label candidate is accepted by running it through
 * a composite of scorers and filters. Each of the three public factories creates fresh scorer
 * objects from the route, the display rectangle and the anchor origin. It passes them to a private
 * assembler, which registers them on a CompositeScorerBuilder in a fixed order. The assembler then
 * wraps the built CompositeScorer with an aggregator and a reference point. At accept time the
 * aggregator combines these fixed parts with each candidate.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.labeling.LabelContext;
import com.google.android.libraries.navigation.internal.placement.CategoryScorer;
import com.google.android.libraries.navigation.internal.placement.CompositeScorer;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.placement.MatchScorer;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementOptions;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.placement.ScoreAggregator;
import com.google.android.libraries.navigation.internal.routing4.RouteGeometry;

/**
 * All fields are final, so accept reuses the same scorer, origin and aggregator for every
 * candidate.
 */
public final class ResultRanker implements PlacementFilter {
    private final PlacementScorer scorer;
    /**
     * Reference point passed to every aggregate call. It is the anchor origin's point, or in the
     * locator path it may be step bounds from the route geometry.
     */
    private final com.google.android.libraries.geo.mapcore.api.model.IntPoint3 origin;
    private final ScoreAggregator aggregator;

    /**
     * Private, so it is reached only through the three static factories, each of which supplies a
     * freshly built CompositeScorer as the scorer.
     */
    private ResultRanker(com.google.android.libraries.geo.mapcore.api.model.IntPoint3 anchorOrigin, ScoreAggregator aggregator, PlacementScorer scorer) {
        super();
        this.origin = anchorOrigin;
        this.aggregator = aggregator;
        this.scorer = scorer;
    }

    /**
     * Default setup: builds one new instance of each scorer from the route's steps, maneuvers and
     * polyline plus the display rectangle, then delegates assembly. The maneuver overlap scorer
     * gets the polyline both alone and in a one-element list, with both float arguments 0.
     */
    public static ResultRanker createDefault(Rect displayRect, com.google.android.libraries.navigation.internal.routing4.Route route, com.google.android.libraries.navigation.internal.routing4.Origin anchorOrigin) {
        return ResultRanker.assembleDefault(anchorOrigin, new ScoreAggregator(), new com.google.android.libraries.navigation.internal.placement.CollisionFilter(),
                new com.google.android.libraries.navigation.internal.placement.VisibilityFilter(), new LabelScorers.ZoomVisibilityScorer(route, anchorOrigin), new LabelScorers.LabelRectOverlapScorer(displayRect, ImmutableList.of(route.getSteps())), new LabelScorers.NeighborOverlapScorer(ImmutableList.copyOf(route.maneuvers), anchorOrigin), new com.google.android.libraries.navigation.internal.placement.CoverageScorer(), new com.google.android.libraries.navigation.internal.placement.ManeuverOverlapScorer(route.polyline, ImmutableList.of(route.polyline), 0f, 0f), new LabelScorers.AnchorAngleScorer(anchorOrigin, route.polyline), new MatchScorer());
    }

    private static ResultRanker assembleDefault(com.google.android.libraries.navigation.internal.routing4.Origin anchorOrigin, ScoreAggregator aggregator, com.google.android.libraries.navigation.internal.placement.CollisionFilter collisionFilter, com.google.android.libraries.navigation.internal.placement.VisibilityFilter visibilityFilter, LabelScorers.ZoomVisibilityScorer zoomVisibilityScorer, LabelScorers.LabelRectOverlapScorer labelRectOverlapScorer, LabelScorers.NeighborOverlapScorer neighborOverlapScorer, com.google.android.libraries.navigation.internal.placement.CoverageScorer coverageScorer, com.google.android.libraries.navigation.internal.placement.ManeuverOverlapScorer maneuverOverlapScorer, LabelScorers.AnchorAngleScorer anchorAngleScorer, MatchScorer matchScorer) {
        final com.google.android.libraries.navigation.internal.placement.CompositeScorerBuilder builder = new com.google.android.libraries.navigation.internal.placement.CompositeScorerBuilder();
        // The builder receives the scorers in the order below. In this path the integers passed
        // are 500 for coverage and maneuver overlap, 10 for anchor angle and 1 for the final match
        // scorer.
        builder.add(collisionFilter);
        // Visibility and zoom visibility are the only entries here added with the three-argument
        // form, both with 0 and 0.5F.
        builder.add(0, visibilityFilter, 0.5F);
        builder.add(0, zoomVisibilityScorer, 0.5F);
        builder.add(labelRectOverlapScorer);
        builder.add(neighborOverlapScorer);
        builder.add(500, coverageScorer);
        builder.add(500, maneuverOverlapScorer);
        builder.add(10, anchorAngleScorer);
        builder.addFinal(1, matchScorer);
        final CompositeScorer compositeScorer = builder.build();
        // In this path the reference point is always the anchor origin's own point.
        return new ResultRanker(anchorOrigin.point, aggregator, compositeScorer);
    }

    /**
     * Variant that replaces the zoom visibility scorer with a ZoomScorer built from the caller's
     * threshold. It also passes route.getSteps() to the rect overlap scorer directly rather than
     * wrapped in ImmutableList.of.
     */
    public static ResultRanker createWithThreshold(Rect displayRect, com.google.android.libraries.navigation.internal.routing4.Route route, com.google.android.libraries.navigation.internal.routing4.Origin anchorOrigin, float threshold) {
        return ResultRanker.assembleWithThreshold(anchorOrigin, new ScoreAggregator(), new com.google.android.libraries.navigation.internal.placement.CollisionFilter(),
                new com.google.android.libraries.navigation.internal.placement.VisibilityFilter(), new LabelScorers.LabelRectOverlapScorer(displayRect, route.getSteps()), new LabelScorers.NeighborOverlapScorer(ImmutableList.copyOf(route.maneuvers), anchorOrigin), new com.google.android.libraries.navigation.internal.placement.ZoomScorer(threshold), new com.google.android.libraries.navigation.internal.placement.CoverageScorer(), new com.google.android.libraries.navigation.internal.placement.ManeuverOverlapScorer(route.polyline, ImmutableList.of(route.polyline), 0f, 0f), new LabelScorers.AnchorAngleScorer(anchorOrigin, route.polyline), new MatchScorer());
    }

    private static ResultRanker assembleWithThreshold(com.google.android.libraries.navigation.internal.routing4.Origin anchorOrigin, ScoreAggregator aggregator, com.google.android.libraries.navigation.internal.placement.CollisionFilter collisionFilter, com.google.android.libraries.navigation.internal.placement.VisibilityFilter visibilityFilter, LabelScorers.LabelRectOverlapScorer labelRectOverlapScorer, LabelScorers.NeighborOverlapScorer neighborOverlapScorer, com.google.android.libraries.navigation.internal.placement.ZoomScorer zoomScorer, com.google.android.libraries.navigation.internal.placement.CoverageScorer coverageScorer, com.google.android.libraries.navigation.internal.placement.ManeuverOverlapScorer maneuverOverlapScorer, LabelScorers.AnchorAngleScorer anchorAngleScorer, MatchScorer matchScorer) {
        final com.google.android.libraries.navigation.internal.placement.CompositeScorerBuilder builder = new com.google.android.libraries.navigation.internal.placement.CompositeScorerBuilder();
        // The zoom scorer is registered first here, ahead of collision. The integers differ from
        // the default path: anchor angle and coverage get 100 each instead of 10 and 500, and the
        // match scorer gets 50 instead of 1. Coverage is also registered after anchor angle rather
        // than before maneuver overlap.
        builder.add(zoomScorer);
        builder.add(collisionFilter);
        builder.add(labelRectOverlapScorer);
        builder.add(0, visibilityFilter, 0.5F);
        builder.add(neighborOverlapScorer);
        builder.add(500, maneuverOverlapScorer);
        builder.add(100, anchorAngleScorer);
        builder.add(100, coverageScorer);
        builder.addFinal(50, matchScorer);
        final CompositeScorer compositeScorer = builder.build();
        return new ResultRanker(anchorOrigin.point, aggregator, compositeScorer);
    }

    /**
     * Locator variant: it starts with a category scorer for the navigation search result layer and
     * uses no visibility filter. When flag is false it adds a ZoomThresholdFilter; when flag is
     * true it passes null, so no zoom filter is registered.
     */
    public static ResultRanker createWithLocator(Rect rect, com.google.android.libraries.navigation.internal.routing4.Route route, RouteGeometry routeGeometry, com.google.android.libraries.navigation.internal.routing4.Origin anchorOrigin, boolean flag) {
        return ResultRanker.buildWithLocator(anchorOrigin, routeGeometry, new ScoreAggregator(), new CategoryScorer(DecorationLayer.NAVIGATION_SEARCH_RESULT), flag?null:new ZoomThresholdFilter(),
                new com.google.android.libraries.navigation.internal.placement.CollisionFilter(), new LabelScorers.LabelRectOverlapScorer(rect, ImmutableList.of(route.getSteps())), new LabelScorers.NeighborOverlapScorer(ImmutableList.copyOf(route.maneuvers), anchorOrigin),
                new com.google.android.libraries.navigation.internal.placement.ManeuverOverlapScorer(route.polyline, ImmutableList.of(route.polyline), 0.0F, 0.0F), new LabelScorers.AnchorAngleScorer(anchorOrigin, route.polyline), new com.google.android.libraries.navigation.internal.placement.CoverageScorer(), new MatchScorer());
    }

    private static ResultRanker buildWithLocator(com.google.android.libraries.navigation.internal.routing4.Origin anchorOrigin, RouteGeometry routeGeometry, ScoreAggregator aggregator, CategoryScorer categoryScorer, ZoomThresholdFilter zoomThresholdFilter, com.google.android.libraries.navigation.internal.placement.CollisionFilter collisionFilter, LabelScorers.LabelRectOverlapScorer labelRectOverlapScorer, LabelScorers.NeighborOverlapScorer neighborOverlapScorer, com.google.android.libraries.navigation.internal.placement.ManeuverOverlapScorer maneuverOverlapScorer, LabelScorers.AnchorAngleScorer anchorAngleScorer, com.google.android.libraries.navigation.internal.placement.CoverageScorer coverageScorer, MatchScorer matchScorer) {
        final com.google.android.libraries.navigation.internal.placement.CompositeScorerBuilder builder = new com.google.android.libraries.navigation.internal.placement.CompositeScorerBuilder();
        // The category scorer is registered first, before the optional zoom filter.
        builder.add(categoryScorer);
        // Null only when the factory's flag was true, so the builder is never handed a null entry.
        if (zoomThresholdFilter != null) {
            builder.add(zoomThresholdFilter);
        }

        builder.add(collisionFilter);
        builder.add(labelRectOverlapScorer);
        // Neighbor overlap gets an explicit 100 here, while the other two paths add it without a
        // number.
        builder.add(100, neighborOverlapScorer);
        builder.add(500, maneuverOverlapScorer);
        builder.add(10, anchorAngleScorer);
        builder.add(10, coverageScorer);
        builder.addFinal(1, matchScorer);

        // Falls back to the origin's own point when no step bounds are known.
        final IntPoint3 step_bounds = routeGeometry.getStepBounds(anchorOrigin);
        // The scorer is built before the reference point is chosen, so both branches wrap the same
        // CompositeScorer. The chosen point becomes the origin used by every later accept call.
        final CompositeScorer compositeScorer = builder.build();
        if(step_bounds == null) {
            final IntPoint3 geo_point = anchorOrigin.point;
            return new ResultRanker(geo_point, aggregator, compositeScorer);
        }
        return new ResultRanker(step_bounds, aggregator, compositeScorer);
    }

    /**
     * Returns whatever the aggregator decides for this candidate, passing the stored composite
     * scorer and reference point. The ranker adds no logic of its own, so acceptance depends on
     * the aggregator and the scorers.
     */
    @Override
    public final boolean accept(LabelContext context, PlacementCandidate candidate, PlacementOptions options) {
        return aggregator.aggregate(context, candidate, scorer, origin, options);
    }

}
