/*
 * Scores where a callout label may be placed around a route maneuver. Each scorer implements
 * PlacementScorer and returns a float, with 0.5 as the neutral answer when a check cannot be made.
 * NeighborOverlapScorer and LabelRectOverlapScorer compute the label's screen bounds with a
 * VisibilityChecker and return the share of other maneuvers or stop icons that fall inside or
 * overlap them. AnchorAngleScorer rewards anchors that point along the bisector of the path at the
 * maneuver, and ZoomVisibilityScorer checks whether the maneuver lies at or before the route point
 * nearest the placement context. Each scorer reuses its own scratch vectors and rects, so calls on
 * one instance share those buffers.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.NearestPoint;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.directions.ManeuverType;
import com.google.android.libraries.navigation.internal.geometry.ScreenRect;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.placement.VisibilityChecker;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.render.Projection;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.Stop;

import java.util.List;

public class LabelScorers {
    public static final Logger2 LOGGER = Logger2.forPath("com/google/android/libraries/navigation/internal/dw/as");

    /**
     * Measures how many other maneuvers' screen positions fall inside a placement's label bounds,
     * as a fraction of the maneuver list.
     */
    public static final class NeighborOverlapScorer implements PlacementScorer {
        private final ScreenRect bounds;
        private final Origin maneuver;
        private final ImmutableList<Origin> maneuvers;
        private final Vec2 point;
        /**
         * Scratch buffer passed to MapProjection.toScreen, while point receives the projected
         * position.
         */
        private final float[] scratch;
        private final VisibilityChecker visibilityChecker;

        public NeighborOverlapScorer(ImmutableList<Origin> immutableList, Origin origin) {
            this(new VisibilityChecker(), immutableList, origin);
        }

        private NeighborOverlapScorer(VisibilityChecker visibilityChecker, ImmutableList<Origin> immutableList, Origin origin) {
            this.bounds = new ScreenRect(0.0f, 0.0f, 0.0f, 0.0f);
            this.point = new Vec2();
            this.scratch = new float[8];
            this.visibilityChecker = visibilityChecker;
            this.maneuvers = immutableList;
            this.maneuver = origin;
        }

        @Override
        public final float score(Projection projection, PlacementCandidate placementCandidate, IntPoint3 intPoint3, Decoration.Alignment alignment) {
            boolean z;
            // If the label bounds cannot be computed, the neutral 0.5 is returned without looking
            // at any maneuver.
            if (!this.visibilityChecker.computeBounds(placementCandidate.view, projection, intPoint3, alignment, placementCandidate.callback, this.bounds)) {
                return 0.5f;
            }
            // Counts the other, non-empty maneuvers whose screen position falls inside the label bounds.
            int i = 0;
            int size = this.maneuvers.size();
            for (int j = 0; j < size; j++) {
                Origin origin = this.maneuvers.get(j);
                IntPoint3 intPoint32 = origin.position;
                // The maneuver being placed is skipped by equals, and so is any maneuver of
                // unknown type whose label is blank after trimming.
                if (!origin.equals(this.maneuver)) {
                    ManeuverType maneuverType = origin.type;
                    if (maneuverType == ManeuverType.MANEUVER_UNKNOWN && origin.label.toString().trim().length() == 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    // A maneuver counts only if it projects onto the screen and its point lies
                    // inside bounds.
                    if (!z && MapProjection.toScreen(placementCandidate.view, intPoint32, this.point, this.scratch) && this.bounds.contains(this.point)) {
                        i++;
                    }
                }
            }
            // Guards the division, whose divisor is the whole list size including skipped entries;
            // 5 maneuvers with 2 inside the bounds give 0.4.
            if (this.maneuvers.isEmpty()) {
                return 0.0f;
            }
            return (float) i / this.maneuvers.size();
        }
    }

    /**
     * Scores an alignment by how closely its unit anchor direction matches the bisector of the two
     * path segments meeting at the maneuver's path vertex.
     */
    public static class AnchorAngleScorer implements PlacementScorer {
        /**
         * Unit direction for each alignment, with y growing toward BOTTOM; the diagonals are
         * normalised, so the dot product below stays within -1 to 1.
         */
        private static final CategoryMap<Decoration.Alignment, Vec2> ANCHOR_OFFSETS;
        private final Origin maneuver;
        private final Polyline path;
        private final float[] scratch = new float[8];
        private final Vec2 tmpPoint = new Vec2();
        private final Vec2 prevPoint = new Vec2();
        private final Vec2 nextPoint = new Vec2();
        private final Vec2 tmpVector = new Vec2();

        static {
            Vec2 bottomLeft = new Vec2(-1.0f, 1.0f);
            Vec2 bottomRight = new Vec2(1.0f, 1.0f);
            Vec2 topLeft = new Vec2(-1.0f, -1.0f);
            Vec2 topRight = new Vec2(1.0f, -1.0f);
            ANCHOR_OFFSETS = new CategoryMapBuilder<Decoration.Alignment, Vec2>().put(Decoration.Alignment.BOTTOM, new Vec2(0.0f, 1.0f)).put(Decoration.Alignment.BOTTOM_LEFT, Vec2.normalize(bottomLeft, bottomLeft)).put(Decoration.Alignment.BOTTOM_RIGHT, Vec2.normalize(bottomRight, bottomRight)).put(Decoration.Alignment.TOP, new Vec2(0.0f, -1.0f)).put(Decoration.Alignment.TOP_LEFT, Vec2.normalize(topLeft, topLeft)).put(Decoration.Alignment.TOP_RIGHT, Vec2.normalize(topRight, topRight)).put(Decoration.Alignment.LEFT, new Vec2(-1.0f, 0.0f)).put(Decoration.Alignment.RIGHT, new Vec2(1.0f, 0.0f)).build();
        }

        public AnchorAngleScorer(Origin origin, Polyline polyline) {
            this.maneuver = origin;
            this.path = polyline;
        }

        @Override
        public float score(Projection projection, PlacementCandidate placementCandidate, IntPoint3 intPoint3, Decoration.Alignment alignment) {
            IntPoint3 intPoint32;
            if (!intPoint3.equals(this.maneuver.position)) {
                intPoint32 = this.maneuver.position;
            }
            List<IntPoint3> points = this.path.getPoints();
            // The maneuver needs a neighbour vertex on both sides; at the first or last vertex, or
            // outside the list, 0 is returned.
            int i = this.maneuver.pathIndex;
            if (i > 0 && i < points.size() - 1) {
                // CENTER and any alignment missing from the map have no direction, so they get the
                // neutral 0.5.
                if (alignment == Decoration.Alignment.CENTER) {
                    return 0.5f;
                }
                Vec2 vec2 = ANCHOR_OFFSETS.get(alignment);
                if (vec2 == null) {
                    return 0.5f;
                }
                // All three vertices must project to the screen; if any projection fails, 0.5 is
                // returned.
                if (MapProjection.toScreen(placementCandidate.view, points.get(i), this.tmpPoint, this.scratch) && MapProjection.toScreen(placementCandidate.view, points.get(i - 1), this.prevPoint, this.scratch) && MapProjection.toScreen(placementCandidate.view, points.get(i + 1), this.nextPoint, this.scratch)) {
                    // Scores how well the anchor direction matches the bisector of the two adjoining path segments.
                    Vec2 vec22 = this.prevPoint;
                    Vec2.subtract(vec22, this.tmpPoint, vec22);
                    Vec2.normalize(vec22, vec22);
                    Vec2 vec23 = this.nextPoint;
                    Vec2.subtract(vec23, this.tmpPoint, vec23);
                    Vec2.normalize(vec23, vec23);
                    // The normalised sum of the two unit vectors gives the bisector direction.
                    Vec2.add(this.prevPoint, this.nextPoint, this.tmpVector);
                    Vec2.normalize(this.tmpVector, this.tmpVector);
                    // Maps the dot product from -1..1 onto 0..1: a matching direction gives 1, a
                    // perpendicular one 0.5, an opposite one 0.
                    return (this.tmpVector.dot(vec2) + 1.0f) / 2.0f;
                }
                return 0.5f;
            }
            return 0.0f;
        }
    }

    /**
     * Scores 1 when the maneuver's path index is at or before the route point nearest the
     * candidate's context position, and 0 when it lies beyond it.
     */
    public static final class ZoomVisibilityScorer implements PlacementScorer {
        private final Origin maneuver;
        private final Route projector;

        public ZoomVisibilityScorer(Route route, Origin origin) {
            this.projector = route;
            this.maneuver = origin;
        }

        @Override
        public final float score(Projection projection, PlacementCandidate placementCandidate, IntPoint3 intPoint3, Decoration.Alignment alignment) {
            IntPoint3 intPoint32 = placementCandidate.context.position;
            // No context position, or no route point within the search radius, yields the neutral
            // 0.5.
            if (intPoint32 == null) {
                return 0.5f;
            }
            // The search radius is 50 times the units-per-meter factor at the latitude derived
            // from the position's y coordinate.
            NearestPoint nearestPoint = this.projector.findNearestPoint(intPoint32, IntPoint3.unitsPerMeter(IntPoint3.yToLatitude(intPoint32.y)) * 50.0d);
            if (nearestPoint == null) {
                return 0.5f;
            }
            // A maneuver with pathIndex 12 scores 1 when the nearest index is 15 and 0 when it is
            // 9.
            if (this.maneuver.pathIndex <= nearestPoint.index) {
                return 1.0f;
            }
            return 0.0f;
        }
    }

    /**
     * Measures the share of stops whose icon rectangle, sized by iconSize and placed at the stop's
     * location, intersects the label bounds.
     */
    public static final class LabelRectOverlapScorer implements PlacementScorer {
        private final Vec2 anchorPoint;
        private final ScreenRect bounds;
        private final Rect iconSize;
        private final ScreenRect labelBounds;
        private final float[] scratch;
        private final List<Stop> steps;
        private final VisibilityChecker visibilityChecker;

        public LabelRectOverlapScorer(Rect rect, List<Stop> list) {
            this(new VisibilityChecker(), rect, list);
        }

        private LabelRectOverlapScorer(VisibilityChecker visibilityChecker, Rect rect, List<Stop> list) {
            this.bounds = new ScreenRect(0.0f, 0.0f, 0.0f, 0.0f);
            this.labelBounds = new ScreenRect(0.0f, 0.0f, 0.0f, 0.0f);
            this.anchorPoint = new Vec2();
            this.scratch = new float[8];
            this.visibilityChecker = visibilityChecker;
            // Only the width and height of iconSize are used.
            this.iconSize = rect;
            this.steps = list;
        }

        @Override
        public final float score(Projection projection, PlacementCandidate placementCandidate, IntPoint3 intPoint3, Decoration.Alignment alignment) {
            if (!this.visibilityChecker.computeBounds(placementCandidate.view, projection, intPoint3, alignment, placementCandidate.callback, this.bounds)) {
                return 0.5f;
            }
            int i = 0;
            for (Stop stop : this.steps) {
                LatLng2 location = stop.getLocation();
                // A stop with no location, or one that does not project to the screen, is not
                // counted but still adds to the divisor.
                if (location != null && MapProjection.toScreen(placementCandidate.view, IntPoint3.fromLatLng(location), this.anchorPoint, this.scratch)) {
                    // Icon rectangle sits centered horizontally above the stop's screen position.
                    this.labelBounds.set(this.anchorPoint.x - (this.iconSize.width() / 2.0f), this.anchorPoint.y - this.iconSize.height(), this.anchorPoint.x + (this.iconSize.width() / 2.0f), this.anchorPoint.y);
                    // A 40 by 60 icon anchored at (100, 200) covers x 80 to 120 and y 140 to 200;
                    // any intersection with bounds counts the stop once.
                    if (this.bounds.intersects(this.labelBounds)) {
                        i++;
                    }
                }
            }
            // An empty stop list returns 0 rather than dividing by zero; otherwise 3 hits among 4
            // stops give 0.75.
            if (this.steps.isEmpty()) {
                return 0.0f;
            }
            return (float) i / this.steps.size();
        }
    }
}
