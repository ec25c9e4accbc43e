/*
 * Converts one Route into the list of OverlayBuilder entries that RouteResult carries for drawing.
 * build() picks a path by the route's travel mode. Transit and bikesharing routes go through
 * buildLegOverlays, which turns origins into RouteSpan runs, groups them by mode and curvedness,
 * and cuts the polyline once per group. Other modes go through addStepOverlays, one overlay set
 * per leg, and then addRouteOverlays, which adds curved walking connectors to waypoints. Every
 * path appends to the shared routeOverlays list, and many overlays take their extent from the
 * entry appended last, so append order decides where each one starts. The public fields are read
 * only during build(), so they must be set before it is called.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.geo.mapcore.api.model.Geometry;
import com.google.android.libraries.geo.mapcore.api.model.RoutePolyline;
import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.aak.ar_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.routing4.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a route into the overlay builders that draw it.
 */
public final class RouteBuilder {

	private final Route route;

	/**
	 * Shared output list, filled in append order; getExtentFloat reads its last entry, so the
	 * order of additions fixes each new overlay's start. It is never cleared, so a second build()
	 * call appends a second set of overlays to the same list.
	 */
	private final List<OverlayBuilder> routeOverlays = new ArrayList<>();

	/*
	 * When set, every leg of the route is drawn as visible.
	 */
	public boolean transientOverlay = false;

	/*
	 * Leg index matched against each step when a transit route is split into spans.
	 */
	public int legIndex = -1;

	/* Guidance items whose lane info is attached to the route overlays as styles. */
	public List<com.google.android.libraries.navigation.internal.guidance2.AudioOutput> steps =
			eb_2.h();

	/**
	 * Route decorations keyed by leg index. entitiesFor returns an empty list for any index that
	 * has no entry.
	 */
	private final Map<Integer, List<com.google.android.libraries.navigation.internal.roadfeature.RouteDecorationInput>> entitiesByIndex = new HashMap<>();

	/* Adds the lane aware fragments of a driving route. */
	public boolean includeAllSteps = false;

	/**
	 * When true and the route has extras, the intervals from converter are attached to the step
	 * overlays; otherwise an empty list is attached.
	 */
	public boolean styleEnabled = false;

	/**
	 * Applied to the route extras' intervals only when styleEnabled is set. The default is the
	 * shared ad_2 instance, cast through the raw ae type to fit the list-to-list signature.
	 */
	public ae<List<com.google.android.libraries.navigation.internal.routing4.AssistedDrivingInterval>, List<com.google.android.libraries.navigation.internal.routing4.AssistedDrivingInterval>>
	converter = (ae<List<com.google.android.libraries.navigation.internal.routing4.AssistedDrivingInterval>, List<com.google.android.libraries.navigation.internal.routing4.AssistedDrivingInterval>>) (ae) com.google.android.libraries.navigation.internal.aak.ad_2.INSTANCE;

	/**
	 * On a lane-aware driving leg, adds a plain polyline overlay tagged
	 * DIRECTIONS_ROUTE_POLYLINE_OVERLAY ahead of the lane-aware overlay.
	 */
	public boolean showPolylineOverlay = false;

	/*
	 * Route geometry; a driving route is drawn lane aware when it reports so.
	 */
	public com.google.android.libraries.navigation.internal.routing4.RouteGeometry renderer;

	/**
	 * Supplies the RouteOverlayConfig that gates walking connectors and the TileCacheConfig that
	 * decides whether transit spans are curved.
	 */
	private final com.google.android.libraries.navigation.internal.navstate2.NavState settings;

	RouteBuilder(Route route, com.google.android.libraries.navigation.internal.navstate2.NavState settings) {
		this.route = route;
		// renderer starts as a geometry wrapper over this same route; a caller may replace it,
		// since the field is public.
		renderer = new com.google.android.libraries.navigation.internal.routing4.RouteGeometryImpl(route);
		this.settings = settings;
	}

	/* End of the last overlay, or 0 when there is none. */
	private static float getExtentFloat(List<OverlayBuilder> overlayBuilders) {
		if (overlayBuilders.isEmpty()) {
			return 0.0F;
		}
		OverlayBuilder lastOverlay = fm_2.a(overlayBuilders);
		// Example: a last overlay with offset 120 and length 30 gives 150, so the next overlay is
		// placed right after it.
		return lastOverlay.offset + lastOverlay.length;
	}

	/**
	 * Looks up road info in a fixed order: the origin's own step startRoad when bit 2 is set, then
	 * the next distinct step's endRoad when bit 4 is set, then the previous distinct step's
	 * startRoad when bit 2 is set. A set bit with a null message yields DEFAULT_INSTANCE, so a
	 * match never returns null. Null means the origin has no step or none of the three checks
	 * matched.
	 */
	private static com.google.android.libraries.navigation.internal.guidance2.Destination getRoadInfo(
			com.google.android.libraries.navigation.internal.routing4.Origin origin) {
		com.google.android.libraries.navigation.internal.routing4.RouteStep step = origin.step;
		if (step == null) {
			return null;
		}

		if ((step.getRoadInfo().bitField & 2) != 0) {
			com.google.android.libraries.navigation.internal.guidance2.Destination leg = step.getRoadInfo().startRoad;
			if (leg == null) {
				leg = com.google.android.libraries.navigation.internal.guidance2.Destination.DEFAULT_INSTANCE;
			}
			return leg;
		}

		step = findNextDistinctLeg(origin);
		if (step != null && (step.getRoadInfo().bitField & 4) != 0) {
			com.google.android.libraries.navigation.internal.guidance2.Destination leg = step.getRoadInfo().endRoad;
			if (leg == null) {
				leg = com.google.android.libraries.navigation.internal.guidance2.Destination.DEFAULT_INSTANCE;
			}
			return leg;
		}

		step = findPrevDistinctLeg(origin);
		if (step == null) {
			return null;
		}
		if ((step.getRoadInfo().bitField & 2) != 0) {
			com.google.android.libraries.navigation.internal.guidance2.Destination leg = step.getRoadInfo().startRoad;
			if (leg == null) {
				leg = com.google.android.libraries.navigation.internal.guidance2.Destination.DEFAULT_INSTANCE;
			}
			return leg;
		}

		return null;
	}

	/**
	 * Walks the previous links until it finds an origin whose step is a different object; the
	 * comparison is by reference. A neighbour with no step also counts as different, and its null
	 * reaches getRoadInfo just like running off the head of the list.
	 */
	private static com.google.android.libraries.navigation.internal.routing4.RouteStep findPrevDistinctLeg(
			com.google.android.libraries.navigation.internal.routing4.Origin origin) {
		com.google.android.libraries.navigation.internal.routing4.RouteStep legRoot = origin.step;
		com.google.android.libraries.navigation.internal.routing4.Origin candidate = origin.previous;
		while (candidate != null) {
			com.google.android.libraries.navigation.internal.routing4.RouteStep candidateRoot = candidate.step;
			if (candidateRoot != legRoot) {
				return candidateRoot;
			}
			candidate = candidate.previous;
		}
		return null;
	}

	/**
	 * Precedence: the origin's own routeOrigin, then the step's RouteOrigin when its bit 1 is set.
	 * In both cases an unknown mode number falls back to DRIVE. A step RouteOrigin without bit 1,
	 * or an origin with neither source, gives WALK.
	 */
	private static com.google.android.libraries.navigation.internal.directions.TravelMode2 getTravelMode(
			com.google.android.libraries.navigation.internal.routing4.Origin origin) {
		if (origin.routeOrigin != null) {
			com.google.android.libraries.navigation.internal.directions.TravelMode2 fromStep =
					com.google.android.libraries.navigation.internal.directions.TravelMode2.forNumber(origin.routeOrigin.travelMode);
			return fromStep == null
					? com.google.android.libraries.navigation.internal.directions.TravelMode2.DRIVE
					: fromStep;
		}

		com.google.android.libraries.navigation.internal.routing4.RouteStep step = origin.step;
		if (step != null) {
			com.google.android.libraries.navigation.internal.guidance2.RouteOrigin routeOrigin = step.getRouteOrigin();
			if (routeOrigin != null) {
				if ((routeOrigin.bitField & 1) != 0) {
					com.google.android.libraries.navigation.internal.directions.TravelMode2 parsed =
							com.google.android.libraries.navigation.internal.directions.TravelMode2.forNumber(routeOrigin.travelMode);
					return parsed == null
							? com.google.android.libraries.navigation.internal.directions.TravelMode2.DRIVE
							: parsed;
				}
				return com.google.android.libraries.navigation.internal.directions.TravelMode2.WALK;
			}
		}

		return com.google.android.libraries.navigation.internal.directions.TravelMode2.WALK;
	}

	/**
	 * Returns an empty string rather than null when no road info is found, which lets
	 * firstRoadName test it with isEmpty().
	 */
	private static String getRoadName(
			com.google.android.libraries.navigation.internal.routing4.Origin origin) {
		com.google.android.libraries.navigation.internal.guidance2.Destination info = getRoadInfo(origin);
		if (info == null) {
			return "";
		}
		return info.name;
	}

	/**
	 * Mirror of findPrevDistinctLeg that follows next links. It returns the first step that
	 * differs by reference, or null at the tail.
	 */
	private static com.google.android.libraries.navigation.internal.routing4.RouteStep findNextDistinctLeg(
			com.google.android.libraries.navigation.internal.routing4.Origin origin) {
		com.google.android.libraries.navigation.internal.routing4.RouteStep legRoot = origin.step;
		com.google.android.libraries.navigation.internal.routing4.Origin candidate = origin.next;
		while (candidate != null) {
			com.google.android.libraries.navigation.internal.routing4.RouteStep candidateRoot = candidate.step;
			if (candidateRoot != legRoot) {
				return candidateRoot;
			}
			candidate = candidate.next;
		}
		return null;
	}

	/**
	 * Keeps, in input order, the lane info of each audio output whose payload case is 22 and whose
	 * lane info type is 4. Outputs with any other payload are read through the default extension
	 * instead. A missing laneInfo is replaced by its default instance before the type is checked.
	 */
	private static eb_2<com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension.LaneInfo>
	collectStepStyles(List<com.google.android.libraries.navigation.internal.guidance2.AudioOutput> audioOutputs) {
		eb_2.a_2<com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension.LaneInfo>
				builder = eb_2.g();
		for (com.google.android.libraries.navigation.internal.guidance2.AudioOutput audioOutput : audioOutputs) {
			com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension extension =
					audioOutput.payloadCase == 22
							? (com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension) audioOutput.payload
							: com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension.DEFAULT_INSTANCE;
			com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension.LaneInfo laneInfo = extension.laneInfo;
			if (laneInfo == null) {
				laneInfo = com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension.LaneInfo.DEFAULT_INSTANCE;
			}
			if (laneInfo.type == 4) {
				com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension ext =
						audioOutput.payloadCase == 22
								? (com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension) audioOutput.payload
								: com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension.DEFAULT_INSTANCE;
				com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension.LaneInfo li = ext.laneInfo;
				if (li == null) {
					li = com.google.android.libraries.navigation.internal.guidance2.AudioOutput.Extension.LaneInfo.DEFAULT_INSTANCE;
				}
				builder.a(li);
			}
		}
		return builder.a();
	}

	/**
	 * Builds one RouteSpan for an origin, starting at its pointIndex. flag comes from
	 * StepFlags.matchesMode against the builder's legIndex and stays true when there is no step.
	 * color parses the road info color, falling back to 0. Lane turns come from the step's summary
	 * header lane list, with each missing level replaced by its default instance.
	 */
	private static RouteSpan createLeg(
			com.google.android.libraries.navigation.internal.routing4.Origin origin, int legIndex, boolean preferred) {
		eb_2.a_2<com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn>
				laneTurns = eb_2.g();
		boolean flag = true;
		int color = 0;
		if (origin.step != null) {
			flag = StepFlags.matchesMode(legIndex, origin.step.legIndex);
			if (origin.step.hasRoadInfo()) {
				color =
						com.google.android.libraries.navigation.internal.util.ColorUtils.parseColor(
								origin.step.getRoadInfo().color, 0);
			}
			com.google.android.libraries.navigation.internal.guidance2.RouteSummary2.RouteSummaryHeader summaryHeader =
					origin.step.details.summaryHeader == null
							? com.google.android.libraries.navigation.internal.guidance2.RouteSummary2.RouteSummaryHeader.DEFAULT_INSTANCE
							: origin.step.details.summaryHeader;
			com.google.android.libraries.navigation.internal.guidance2.LaneDetails laneDetails =
					summaryHeader.laneDetails == null
							? com.google.android.libraries.navigation.internal.guidance2.LaneDetails.DEFAULT_INSTANCE
							: summaryHeader.laneDetails;
			com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList laneList =
					laneDetails.laneList == null
							? com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.DEFAULT_INSTANCE
							: laneDetails.laneList;
			if (laneList.turns.size() > 0) {
				laneTurns.a(laneList.turns);
			}
		}

		// The span is curved only when the route-wide preference holds and this origin allows
		// curving.
		if (preferred && origin.curvable) {
			return RouteSpan.createCurved(
					new SpanInfo(origin.pointIndex, color, flag), getTravelMode(origin), laneTurns.a());
		}
		return RouteSpan.create(new SpanInfo(origin.pointIndex, color, flag), getTravelMode(origin), laneTurns.a());
	}

	/**
	 * Joins a curvePoints arc for each consecutive pair of points. Each arc holds both of its
	 * ends, so shared points appear twice: three distinct points give 2 arcs of 11 points, 22 in
	 * all. Identical neighbours add nothing, and fewer than two points give an empty list.
	 */
	private static List<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> interpolateAll(
			List<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> points) {
		List<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> result = new ArrayList<>();
		for (int i = 0; i < points.size() - 1; ++i) {
			result.addAll(curvePoints(points.get(i), points.get(i + 1)));
		}
		return result;
	}

	/**
	 * Transit path: spans are grouped into blocks, and each block becomes one overlay over its
	 * slice of the polyline, with span infos rebased to that slice and lane turns as stops. The
	 * curved or straight choice and the travel mode come from the block's first span.
	 */
	private final void buildLegOverlays(Route route) {
		List<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> points = route.polyline.getPoints();
		List<RouteSpan> spans = createLegs(route, legIndex, settings);
		List<ar_2<Integer, Integer>> blocks = splitAtBreaks(spans);
		// splitAtBreaks marks the last block's end with -1, so the last block is the one that must
		// run to the end of the polyline.
		int lastBlock = blocks.size() - 1;
		for (int i = 0; i < blocks.size(); i++) {
			ar_2<Integer, Integer> block = blocks.get(i);
			RouteSpan span = spans.get(block.a);
			List<SpanInfo> spanInfos = sliceLegs(block, spans);
			List<com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn> stops =
					buildTransitStops(block, i == lastBlock, route, spans);
			boolean curved = span.isCurved();
			// A non-last block ends one point past the next block's first span start, so
			// neighbouring overlays share that boundary point and leave no gap.
			List<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> segment = points.subList(
					span.getSpanInfo().pointIndex,
					i != lastBlock ? spans.get(block.b).getSpanInfo().pointIndex + 1 : points.size());
			if (curved) {
				segment = interpolateAll(segment);
			}
			OverlayBuilder overlay =
					OverlayBuilder.of(segment, span.getTravelMode())
							.setSpans(spanInfos)
							.setCurved(curved)
							.setLaneTurns(stops)
							.setZIndex(Integer.MAX_VALUE - route.getRouteIndex())
							.setExtent(getExtentFloat(routeOverlays))
							.build();
			routeOverlays.add(overlay);
			// Only after the last block, a walking connector is drawn from the last drawn point to
			// the destination.
			if (i == lastBlock && !segment.isEmpty()) {
				addWalkingOverlay(fm_2.a(segment), route);
			}
		}
	}

	/**
	 * Returns (start, endExclusive) index pairs over spans, with -1 as the end of the final pair.
	 * It needs at least one span; createLegs always supplies one. Example: modes WALK, TRANSIT,
	 * TRANSIT, WALK, none curved, give (0,1), (1,3), (3,-1).
	 */
	private static List<ar_2<Integer, Integer>> splitAtBreaks(List<RouteSpan> spans) {
		List<ar_2<Integer, Integer>> blocks = new ArrayList<>();

		RouteSpan current = spans.get(0);
		int start = 0;

		for (int i = 1; i < spans.size(); ++i) {
			RouteSpan legCopy = spans.get(i);
			if (differsFrom(current, legCopy)) {
				blocks.add(ar_2.a(start, i));
				start = i;
			}
			// Each span is compared with its immediate predecessor, not with the block's first
			// span.
			current = legCopy;
		}

		blocks.add(ar_2.a(start, -1));
		return blocks;
	}

	/**
	 * Transit and bikesharing use the span-based path; every other mode uses the per-leg path
	 * followed by the waypoint connectors.
	 */
	public final RouteResult build() {
		if (this.route.travelMode == com.google.android.libraries.navigation.internal.directions.TravelMode2.TRANSIT
				|| this.route.travelMode
				== com.google.android.libraries.navigation.internal.directions.TravelMode2.BIKESHARING) {
			buildLegOverlays(route);
		} else {
			addStepOverlays(route, transientOverlay);
			addRouteOverlays(route);
		}
		return new RouteResult(routeOverlays);
	}

	/**
	 * Creates spans from the route origins; it requires at least one origin. The curve preference
	 * is computed once for the whole route. A candidate span is kept only when it is not the same
	 * as the last kept span, so spans mark the points where something changes.
	 */
	private static eb_2<RouteSpan> createLegs(Route route, int legIndex,
																										 com.google.android.libraries.navigation.internal.navstate2.NavState navState) {
		eb_2.a_2<RouteSpan> legsBuilder = eb_2.g();
		com.google.android.libraries.navigation.internal.routing4.Origin[] origins = route.origins;
		boolean preferred = isPreferredFeature(origins, navState);
		RouteSpan first = createLeg(origins[0], legIndex, preferred);
		legsBuilder.a(first);

		for (int i = 1; i < origins.length; ++i) {
			RouteSpan candidate = createLeg(origins[i], legIndex, preferred);
			if (!candidate.isSameAs(first)) {
				legsBuilder.a(candidate);
				// first holds the last kept span, not the route's first one.
				first = candidate;
			}
		}

		return legsBuilder.a();
	}

	/*
	 * Samples an arc between the two points that passes through an apex set beside the middle of
	 * their chord. Points are ordered by x and the result is reversed back when they were swapped.
	 */
	private static eb_2<com.google.android.libraries.geo.mapcore.api.model.IntPoint3>
	curvePoints(com.google.android.libraries.geo.mapcore.api.model.IntPoint3 lhs,
							com.google.android.libraries.geo.mapcore.api.model.IntPoint3 rhs) {

		// After ordering by x, the chord's x difference is never negative, so the apex's y offset
		// is never negative, and a pair bends the same way whichever order it is given in.
		boolean flip = lhs.x > rhs.x;
		if (flip) {
			com.google.android.libraries.geo.mapcore.api.model.IntPoint3 tmp = lhs;
			lhs = rhs;
			rhs = tmp;
		}

		double x1 = lhs.x;
		double x2 = rhs.x;
		double y1 = lhs.y;
		double y2 = rhs.y;

		// Identical points return an empty list here, which also keeps distance from being zero in
		// the divisions below.
		if (x1 == x2 && y1 == y2) {
			return eb_2.h();
		}

		final int TOTAL_SEGMENTS = 10;

		double distance = Math.hypot(x1 - x2, y1 - y2);
		// The apex sits sqrt(3)/4 of the chord length off the midpoint. Example: (0,0) to (100,0)
		// gives distance 100, height about 43.3, and apex (50,43).
		double height = (Math.sqrt(3.0) * distance) / 4.0;

		int apexX = (int) Math.round(((x1 + x2) / 2.0) + (-((y2 - y1) / distance) * height));
		int apexY = (int) Math.round(((y1 + y2) / 2.0) + ((x2 - x1) / distance * height));
		com.google.android.libraries.geo.mapcore.api.model.IntPoint3 apex = new com.google.android.libraries.geo.mapcore.api.model.IntPoint3(apexX, apexY);

		List<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> points = new ArrayList<>(TOTAL_SEGMENTS + 1);
		points.add(lhs);

		// Nine interior samples, each at i tenths of the chord length via
		// Geometry.pointAlongCurve, so the result holds 11 points including both ends.
		for (int i = 1; i < TOTAL_SEGMENTS; ++i) {
			com.google.android.libraries.geo.mapcore.api.model.IntPoint3 target = new com.google.android.libraries.geo.mapcore.api.model.IntPoint3(0, 0);
			double t = i / (double) TOTAL_SEGMENTS;
			Geometry.pointAlongCurve(lhs, apex, rhs, 1, t * distance, target);
			points.add(target);
		}

		points.add(rhs);

		if (flip) {
			Collections.reverse(points);
		}

		return eb_2.a(points);
	}

	/**
	 * Uses the leg's own mode when its mode info has bit 1 set, with an unknown number giving
	 * DRIVE; otherwise it uses the fallback, which the caller passes as the route mode.
	 */
	private static com.google.android.libraries.navigation.internal.directions.TravelMode2 resolveMode(
			com.google.android.libraries.navigation.internal.routing4.RouteData leg,
			com.google.android.libraries.navigation.internal.directions.TravelMode2 fallback) {
		if (leg.hasModeInfo() && (leg.getModeInfo().bitField & 1) != 0) {
			com.google.android.libraries.navigation.internal.directions.TravelMode2 parsed =
					com.google.android.libraries.navigation.internal.directions.TravelMode2.forNumber(leg.getModeInfo().travelMode);
			return parsed == null
					? com.google.android.libraries.navigation.internal.directions.TravelMode2.DRIVE
					: parsed;
		}
		return fallback;
	}

	/**
	 * Scans origins in order and returns the first non-empty road name, or an empty string when
	 * none has one.
	 */
	private static String firstRoadName(
			com.google.android.libraries.navigation.internal.routing4.Origin[] origins) {
		for (com.google.android.libraries.navigation.internal.routing4.Origin sample : origins) {
			String candidate = getRoadName(sample);
			if (!candidate.isEmpty()) {
				return candidate;
			}
		}
		return "";
	}

	private final List<com.google.android.libraries.navigation.internal.roadfeature.RouteDecorationInput>
	entitiesFor(int index) {
		List<com.google.android.libraries.navigation.internal.roadfeature.RouteDecorationInput> decorations =
				this.entitiesByIndex.get(index);
		if (decorations != null) {
			return decorations;
		}
		return eb_2.h();
	}

	/**
	 * For a transit block, collects the lane turns of its active spans and rebases each distance
	 * to the block start. Example: the block's first point lies 1200 into the route and a turn's
	 * distance is 1500, so the stored distance is 300 with bit 2 set. Any other block passes the
	 * first span's turns through unchanged.
	 */
	private static List<com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn>
	buildTransitStops(ar_2<Integer, Integer> range, boolean isLast, Route route,
										List<RouteSpan> spans) {
		List<com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn> stops =
				new ArrayList<>();

		RouteSpan reference = spans.get(range.a);
		if (reference.getTravelMode().equals(com.google.android.libraries.navigation.internal.directions.TravelMode2.TRANSIT)) {
			int refIndex = reference.getSpanInfo().pointIndex;
			// The cast truncates the route distance at the block's first point to an int.
			int distance = (int) route.pointDistances[refIndex];
			// The last block's end is -1, so it uses spans.size() as its bound.
			int upper = isLast ? spans.size() : range.b;

			for (int i = range.a; i < upper; ++i) {
				if (spans.get(i).getSpanInfo().active) {
					eb_2<com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn> turns
							= spans.get(i).getLaneTurns();
					for (com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn turn : turns) {
						com.google.android.libraries.navigation.internal.agt.ap_2.b_2 adjusted =
								(com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn.Builder)
										com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn.DEFAULT_INSTANCE.a(turn);
						int adjustedDistance = turn.distance - distance;
						if (!adjusted.b.y()) {
							adjusted.o();
						}
						com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn target =
								(com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn) adjusted.b;
						target.bitField |= 2;
						target.distance = adjustedDistance;
						stops.add((com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn)
								(com.google.android.libraries.navigation.internal.agt.ap_2) adjusted.m());
					}
				}
			}
		} else {
			stops.addAll(reference.getLaneTurns());
		}

		return stops;
	}

	/**
	 * Rebases each span's pointIndex so the block's first span starts at 0, matching the polyline
	 * slice taken in buildLegOverlays. Example: spans at 40, 55 and 70 become 0, 15 and 30. A
	 * negative end means the block runs to the last span.
	 */
	private static List<SpanInfo> sliceLegs(ar_2<Integer, Integer> range,
																					List<RouteSpan> spans) {
		List<SpanInfo> remaining = new ArrayList<>();
		int base = spans.get(range.a).getSpanInfo().pointIndex;
		int upper = range.b < 0 ? spans.size() : range.b;

		for (int i = range.a; i < upper; ++i) {
			SpanInfo original = spans.get(i).getSpanInfo();
			int start = original.pointIndex - base;
			remaining.add(new SpanInfo(start, original.color, original.active));
		}

		return remaining;
	}

	/**
	 * Adds a curved walking connector from start to the destination, and only when the
	 * RouteOverlayConfig is enabled. The destination is the last waypoint unless the first leg
	 * segment's waypoint info has bit 0x40 set; in that case its camera coordinates are used, with
	 * missing messages replaced by default instances.
	 */
	private final void addWalkingOverlay(com.google.android.libraries.geo.mapcore.api.model.IntPoint3 start, Route route) {
		if (!isFlagSet(settings.getRouteOverlayConfig())) {
			return;
		}

		com.google.android.libraries.geo.mapcore.api.model.IntPoint3 end = com.google.android.libraries.geo.mapcore.api.model.IntPoint3.from(
				route.getLastWaypoint().getPosition());

		if (route.legs != null && route.legs.segments[0].hasWaypointInfo()) {
			com.google.android.libraries.navigation.internal.guidance2.WaypointInfo info =
					route.legs.segments[0].getWaypointInfo();
			if ((info.bitField & 0x40) != 0) {
				com.google.android.libraries.navigation.internal.camera4.CameraUpdate update =
						info.cameraUpdate != null
								? info.cameraUpdate
								: com.google.android.libraries.navigation.internal.camera4.CameraUpdate.DEFAULT_INSTANCE;
				com.google.android.libraries.navigation.internal.coordinates.Coordinates coords =
						update.coordinates != null
								? update.coordinates
								: com.google.android.libraries.navigation.internal.coordinates.Coordinates.DEFAULT_INSTANCE;
				end = com.google.android.libraries.geo.mapcore.api.model.IntPoint3.from(coords);
			}
		}

		if (end == null) {
			return;
		}

		// Identical start and end points give an empty curve, and then nothing is added.
		eb_2<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> curve = curvePoints(start, end);
		if (curve.isEmpty()) {
			return;
		}

		OverlayBuilder overlay =
				OverlayBuilder.of(curve, com.google.android.libraries.navigation.internal.directions.TravelMode2.WALK)
						.setCurved(true)
						.setZIndex(Integer.MAX_VALUE - route.getRouteIndex())
						.setExtent(getExtentFloat(routeOverlays))
						.build();
		this.routeOverlays.add(overlay);
	}

	/* Splits the origins into runs that agree on whether a split marker is present. */
	private static void splitByWalkFlag(
			com.google.android.libraries.navigation.internal.routing4.Origin[] origins,
			eb_2.a_2<Boolean> store,
			eb_2.a_2<ar_2<Integer, Integer>> signal) {
		if (origins.length <= 0) {
			return;
		}

		boolean state = origins[0].splitMarker != null;
		int start = 0;

		for (int i = 1; i < origins.length; ++i) {
			boolean current = origins[i].splitMarker != null;
			if (state != current) {
				store.a(state);
				signal.a(ar_2.a(start, i));
				start = i;
				state = current;
			}
		}

		if (start < origins.length - 1) {
			store.a(state);
			signal.a(ar_2.a(start, origins.length - 1));
		}
	}

	/**
	 * For each waypoint, draws a curved walking connector from a polyline point to the waypoint.
	 * It is skipped where legs.hasDirectConnection(i) is true, where an endpoint is null, or where
	 * the two points coincide.
	 */
	private final void addRouteOverlays(Route route) {
		com.google.android.libraries.navigation.internal.routing4.RouteLegs legs = route.legs;
		if (legs == null) {
			return;
		}

		com.google.android.libraries.navigation.internal.routing4.Origin[] allOrigins = route.getAllOrigins();
		List<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> stepCoords = route.polyline.getPoints();
		if (stepCoords.isEmpty()) {
			return;
		}

		for (int i = 0; i < route.waypoints.size(); ++i) {
			com.google.android.libraries.geo.mapcore.api.model.IntPoint3 source;
			// The first waypoint connects from the polyline's first point and the last from its
			// final point. An intermediate waypoint i uses the point of origin i-1, and it is
			// skipped when that origin or its point index is out of range.
			if (i == 0) {
				source = stepCoords.get(0);
			} else if (i == route.waypoints.size() - 1) {
				source = fm_2.a(stepCoords);
			} else {
				int idx = i - 1;
				if (idx >= allOrigins.length || allOrigins[idx].pointIndex >= stepCoords.size()) {
					continue;
				}
				source = stepCoords.get(allOrigins[idx].pointIndex);
			}

			com.google.android.libraries.geo.mapcore.api.model.IntPoint3 target = com.google.android.libraries.geo.mapcore.api.model.IntPoint3.from(
					route.getWaypoint(i).getPosition());

			// Waypoint i reads its override from segment i-1, so the first waypoint is never
			// overridden. With bit 0x40 set, the camera coordinates replace the waypoint position
			// as the target.
			if (i > 0
					&& isFlagSet(settings.getRouteOverlayConfig())
					&& route.legs.segments[i - 1].hasWaypointInfo()) {
				com.google.android.libraries.navigation.internal.guidance2.WaypointInfo info =
						route.legs.segments[i - 1].getWaypointInfo();
				if ((info.bitField & 0x40) != 0) {
					com.google.android.libraries.navigation.internal.camera4.CameraUpdate update =
							info.cameraUpdate != null
									? info.cameraUpdate
									: com.google.android.libraries.navigation.internal.camera4.CameraUpdate.DEFAULT_INSTANCE;
					com.google.android.libraries.navigation.internal.coordinates.Coordinates coord =
							update.coordinates != null
									? update.coordinates
									: com.google.android.libraries.navigation.internal.coordinates.Coordinates.DEFAULT_INSTANCE;
					target = com.google.android.libraries.geo.mapcore.api.model.IntPoint3.from(coord);
				}
			}

			boolean driving = !legs.hasDirectConnection(i);
			if (source == null || target == null || !driving) {
				continue;
			}

			eb_2<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> curve = curvePoints(source, target);
			if (curve.isEmpty()) {
				continue;
			}

			OverlayBuilder overlay =
					OverlayBuilder.of(curve, com.google.android.libraries.navigation.internal.directions.TravelMode2.WALK)
							.setCurved(true)
							.setZIndex(Integer.MAX_VALUE - route.getRouteIndex())
							.setExtent(getExtentFloat(routeOverlays))
							.build();
			routeOverlays.add(overlay);
		}
	}

	/**
	 * Non-transit path. Without leg breaks, one overlay covers the whole polyline and has no
	 * extent set. With leg breaks, each leg segment i is paired with leg polyline i and visibility
	 * from isFlagInRange. It is drawn as split walking runs, as lane-aware driving overlays, or as
	 * one plain overlay.
	 */
	private final void addStepOverlays(Route route, boolean transientRoute) {
		com.google.android.libraries.navigation.internal.guidance2.LaneDetails laneDetails = route.laneDetails;
		List<com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.LaneTurn>
				laneTurns = eb_2.h();
		if (laneDetails != null) {
			com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList laneList =
					laneDetails.laneList != null
							? laneDetails.laneList
							: com.google.android.libraries.navigation.internal.guidance2.LaneDetails.LaneList.DEFAULT_INSTANCE;
			laneTurns = laneList.turns;
		}

		com.google.android.libraries.navigation.internal.routing4.RouteExtras extras = route.extras;
		List<com.google.android.libraries.navigation.internal.routing4.AssistedDrivingInterval>
				intervals =
				(extras != null && this.styleEnabled
						? this.converter.a(extras.getIntervals())
						: eb_2.h());

		if (route.getLegBreaks() == null) {
			OverlayBuilder overlay =
					OverlayBuilder.of(route.polyline, route.travelMode)
							.setStyles(collectStepStyles(this.steps))
							.setLaneTurns(laneTurns)
							.setIntervals(intervals)
							.setZIndex(Integer.MAX_VALUE - route.getRouteIndex())
							.build();
			this.routeOverlays.add(overlay);
			return;
		}

		List<RoutePolyline> polylines = route.getLegPolylines();
		com.google.android.libraries.navigation.internal.routing4.RouteLegs legInfo = route.legs;
		if (legInfo == null) {
			return;
		}

		com.google.android.libraries.navigation.internal.routing4.RouteData[] segments =
				legInfo.segments;
		int startIdx = 0;

		for (int i = 0; i < segments.length; ++i) {
			com.google.android.libraries.navigation.internal.directions.TravelMode2 mode =
					resolveMode(segments[i], route.travelMode);
			com.google.android.libraries.geo.mapcore.api.model.Polyline shape = polylines.get(i).getPolyline();
			boolean visible = isFlagInRange(i, route, transientRoute);

			// A walking leg with detailed steps takes its origins from the first leg or from
			// between legs i-1 and i, and it is split by walk markers.
			if (mode == com.google.android.libraries.navigation.internal.directions.TravelMode2.WALK
					&& route.hasDetailedSteps()) {
				com.google.android.libraries.navigation.internal.routing4.Origin[] walkOrigins =
						(i == 0) ? route.getFirstLegOrigins() : route.getOriginsBetween(i - 1, i);
				addWalkSegments(
						route, walkOrigins, shape.getPoints(), startIdx, visible);
				// The next walking leg's offset becomes one past this leg's last origin point,
				// which addWalkSegments uses to rebase indices into its shape.
				startIdx = walkOrigins[walkOrigins.length - 1].pointIndex + 1;
			} else if (route.travelMode
					.equals(com.google.android.libraries.navigation.internal.directions.TravelMode2.DRIVE)
					&& visible
					&& renderer.isLaneAware()) {
				com.google.android.libraries.navigation.internal.ci.LaneSegment laneSegment =
						(com.google.android.libraries.navigation.internal.ci.LaneSegment) renderer;
				if (this.includeAllSteps) {
					this.routeOverlays.addAll(
							com.google.android.libraries.navigation.internal.ci.LaneAwareFragmentsKt.createOverlays(laneSegment));
				}
				if (this.showPolylineOverlay) {
					this.routeOverlays.add(
							OverlayBuilder.of(
											shape,
											com.google.android.libraries.navigation.internal.directions.TravelMode2.DRIVE)
									.setOverlayType(PassPointConverter.DIRECTIONS_ROUTE_POLYLINE_OVERLAY)
									.setStyles(collectStepStyles(this.steps))
									.setLaneTurns(laneTurns)
									.setIntervals(intervals)
									.setRouteDecorations(this.entitiesFor(i))
									.setZIndex(Integer.MAX_VALUE - route.getRouteIndex())
									.build());
				}
				this.routeOverlays.add(
						new com.google.android.libraries.navigation.internal.ci.LaneAwareRouteBuilder(laneSegment)
								.setStyles(collectStepStyles(this.steps))
								.setLaneTurns(laneTurns)
								.setIntervals(intervals)
								.setZIndex(Integer.MAX_VALUE - route.getRouteIndex())
								.build());
			} else {
				// Fallback per leg: hidden legs are still added, only disabled, and each one
				// continues the extent chain from the previous overlay.
				OverlayBuilder overlay =
						OverlayBuilder.of(shape, mode)
								.setEnabled(visible)
								.setStyles(collectStepStyles(this.steps))
								.setLaneTurns(laneTurns)
								.setIntervals(intervals)
								.setRouteDecorations(this.entitiesFor(i))
								.setZIndex(Integer.MAX_VALUE - route.getRouteIndex())
								.setExtent(getExtentFloat(routeOverlays))
								.build();
				this.routeOverlays.add(overlay);
			}
		}
	}

	/**
	 * Splits one walking leg's shape into runs by split marker, and marks each run selected from
	 * the run's marker state. It adds nothing when the route has no walk splits or the window is
	 * empty.
	 */
	private final void addWalkSegments(Route reference,
																		 com.google.android.libraries.navigation.internal.routing4.Origin[] window,
																		 List<com.google.android.libraries.geo.mapcore.api.model.IntPoint3> shape, int offset, boolean visible) {
		if (!reference.hasWalkSplits() || window.length <= 0) {
			return;
		}

		eb_2.a_2<Boolean> walkFlags = eb_2.g();
		eb_2.a_2<ar_2<Integer, Integer>> walkBlocks = eb_2.g();
		splitByWalkFlag(window, walkFlags, walkBlocks);
		List<Boolean> walkFlagList = walkFlags.a();
		eb_2<ar_2<Integer, Integer>> walkBlockList = walkBlocks.a();

		List<OverlayBuilder> builtWalkSegments = new ArrayList<>();

		for (int j = 0; j < walkBlockList.size(); ++j) {
			ar_2<Integer, Integer> block = walkBlockList.get(j);

			// Origin point indices are absolute, so subtracting offset-1 maps them into this leg's
			// shape. Example: offset 101 gives base 100, and a run from point 100 to 130 covers
			// shape indices 0 to 30.
			int base = (offset == 0) ? 0 : offset - 1;
			int start = window[block.a].pointIndex - base;
			// The last run always extends to the shape's final point; other runs end at the next
			// run's first point, shared because the end is inclusive.
			int end = (j == walkBlockList.size() - 1)
					? shape.size() - 1
					: window[block.b].pointIndex - base;

			// On any out-of-range run, the runs built so far are dropped, the whole shape is added
			// as one unsplit walking overlay, and the method returns.
			if (start < 0 || end >= shape.size() || start > end) {
				OverlayBuilder fallback =
						OverlayBuilder.of(shape,
										com.google.android.libraries.navigation.internal.directions.TravelMode2.WALK)
								.setEnabled(visible)
								.setZIndex(Integer.MAX_VALUE - reference.getRouteIndex())
								.setExtent(getExtentFloat(routeOverlays))
								.build();
				this.routeOverlays.add(fallback);
				return;
			}

			OverlayBuilder segment =
					OverlayBuilder.of(shape.subList(start, end + 1),
									com.google.android.libraries.navigation.internal.directions.TravelMode2.WALK)
							.setEnabled(visible)
							.setSelected(walkFlagList.get(j))
							.setZIndex(Integer.MAX_VALUE - reference.getRouteIndex())
							.setExtent(getExtentFloat(
									builtWalkSegments.isEmpty()
											? routeOverlays
											: builtWalkSegments))
							.build();

			builtWalkSegments.add(segment);
		}

		this.routeOverlays.addAll(builtWalkSegments);
	}

	/**
	 * A null config counts as disabled.
	 */
	private static boolean isFlagSet(com.google.android.libraries.navigation.internal.messages3.RouteOverlayConfig config) {
		return config != null && config.enabled;
	}

	/**
	 * The route-wide curve preference comes from the TileCacheConfig default, unless the first
	 * non-empty road name has an entry in its overrides map.
	 */
	private static boolean isPreferredFeature(
			com.google.android.libraries.navigation.internal.routing4.Origin[] positions,
			com.google.android.libraries.navigation.internal.navstate2.NavState navState) {
		TileCacheConfig state =
				navState.getTileCacheConfig();
		boolean defaultPreference = state.defaultPreference;

		String label = firstRoadName(positions);
		if (label.isEmpty()) {
			return defaultPreference;
		}

		Map<String, Boolean> overrides = Collections.unmodifiableMap(state.preferenceOverrides);
		return overrides.containsKey(label) ? overrides.get(label) : defaultPreference;
	}

	/**
	 * The first leg, or any leg of a transient route, is always visible. Otherwise only DRIVE
	 * routes can show a leg, and only when a waypoint with that index exists and is visible.
	 * Example: with 3 waypoints, index 3 gives false.
	 */
	private static boolean isFlagInRange(
			int index, Route container, boolean transientMode) {
		if (index == 0 || transientMode) {
			return true;
		}

		if (container.travelMode != com.google.android.libraries.navigation.internal.directions.TravelMode2.DRIVE) {
			return false;
		}

		return (index < container.waypoints.size()) && container.getWaypoint(index).isVisible();
	}

	/**
	 * Only the travel mode and curvedness break a block; spans that differ only in color or active
	 * state stay in one block as separate SpanInfo entries.
	 */
	private static boolean differsFrom(RouteSpan lhs, RouteSpan rhs) {
		return lhs.getTravelMode() != rhs.getTravelMode() || lhs.isCurved() != rhs.isCurved();
	}
}
