/*
 * Draws one route on the map and manages the labels placed along it. The route line is drawn
 * through the segment renderer and a GL overlay. Label placements are built for incident and
 * traffic events, leg maneuvers, callouts from a CalloutProvider, and route decorations such as
 * truck restrictions; all of them are registered with the map engine's placement registry. The
 * expected order is create, then initialize, then the label-layer callbacks: onAttached publishes
 * placements and onDetached withdraws them. setEnabled and setRouteSteps rebuild the placements,
 * and dispose releases everything. The volatile placement lists and routeLabelMap hold whatever is
 * currently published, and clearRoutes empties them before every rebuild.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.RouteLeg;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.geo.mapcore.renderer.PolylineKind;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.JamLayerSource;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.collect.EmptyMultiMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableCollection;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableMultimapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.mapstyle.Identifiable;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.featureproto.EncodingType;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.guidance2.PromptExtras;
import com.google.android.libraries.navigation.internal.guidance2.TextComponent;
import com.google.android.libraries.navigation.internal.guidance2.TextInfo2;
import com.google.android.libraries.navigation.internal.messages6.IncidentProto;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.measureproto.Measurement;
import com.google.android.libraries.navigation.internal.flags.NavigationVeIds;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteGeometry;
import com.google.android.libraries.navigation.internal.routing4.RouteSource;
import com.google.android.libraries.navigation.internal.route.RouteStepInfo;
import com.google.android.libraries.navigation.internal.routestate.ArrivalInfo;
import com.google.android.libraries.navigation.internal.severity.Severity;
import com.google.android.libraries.navigation.internal.styling2.IncidentIcons;
import com.google.android.libraries.navigation.internal.routes.DecorationFactory;
import com.google.android.libraries.navigation.internal.segments.RouteSegmentStore;
import com.google.android.libraries.navigation.internal.segments.SegmentBuilder;
import com.google.android.libraries.navigation.internal.routes.SegmentRenderer;
import com.google.android.libraries.navigation.internal.routes.SegmentVisitor;
import com.google.android.libraries.navigation.internal.segments.StepKeyFactory;
import com.google.android.libraries.navigation.internal.segments.TrafficRenderer;
import com.google.android.libraries.navigation.internal.callouts.CalloutFactory;
import com.google.android.libraries.navigation.internal.callouts.CalloutPriority;
import com.google.android.libraries.navigation.internal.callout.CalloutProvider;
import com.google.android.libraries.navigation.internal.callouts.CalloutStyles;
import com.google.android.libraries.navigation.internal.callout.DirectionsManeuverStyles;
import com.google.android.libraries.navigation.internal.callout.EntranceManeuverStyles;
import com.google.android.libraries.navigation.internal.callout.LabelScorers;
import com.google.android.libraries.navigation.internal.callout.ResultRanker;
import com.google.android.libraries.navigation.internal.callouts.RouteSourceBinding;
import com.google.android.libraries.navigation.internal.callout.SearchResultBuilder;
import com.google.android.libraries.navigation.internal.callouts.SegmentKey;
import com.google.android.libraries.navigation.internal.callout.SnapCandidateSelector;
import com.google.android.libraries.navigation.internal.callout.StepCallout;
import com.google.android.libraries.navigation.internal.restrictions.DecorationType;
import com.google.android.libraries.navigation.internal.restrictions.RouteDecoration;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.format.DistanceFormatter;
import com.google.android.libraries.navigation.internal.features.FeatureCallback;
import com.google.android.libraries.navigation.internal.features.FeatureHandle;
import com.google.android.libraries.navigation.internal.features.MapFeature;
import com.google.android.libraries.navigation.internal.features.OverlayHandle;
import com.google.android.libraries.navigation.internal.labels.LabelEvent;
import com.google.android.libraries.navigation.internal.labels.LabelRequestBatch;
import com.google.android.libraries.navigation.internal.labels.LabelStateListener;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.placement.PlacementCallback;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementRegistry;
import com.google.android.libraries.navigation.internal.placement.PlacementRequest;
import com.google.android.libraries.navigation.internal.component.ComponentContext;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.time.TimeSource;
import com.google.android.libraries.navigation.internal.routedisplay.HeaderIconProvider;
import com.google.android.libraries.navigation.internal.routedisplay.StepDescriptions;
import com.google.android.libraries.navigation.internal.map.MapEngine;
import com.google.android.libraries.navigation.internal.styles.PoiStyle;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.overlay.LabelOptionsHolder;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.contextservices.ServiceHandle;
import com.google.android.libraries.navigation.internal.labeloptions.LabelOptions;
import com.google.android.libraries.navigation.internal.labellayer.LabelLayerPlaceholder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Acts as a LabelStateListener, so the label layer's attach and detach events decide when route
 * placements are published and when they are removed.
 */
public final class RouteOverlayManager implements LabelStateListener {
    /**
     * Alignments given to every maneuver placement built by buildLabelEntry.
     */
    private static final ImmutableList<Decoration.Alignment> PRIMARY_ALIGNMENTS = ImmutableList.of(Decoration.Alignment.BOTTOM_RIGHT, Decoration.Alignment.BOTTOM_LEFT, Decoration.Alignment.TOP_RIGHT, Decoration.Alignment.TOP_LEFT);
    /**
     * Used by buildRouteEntry in two ways: the first element becomes the decoration's alignment,
     * and the whole list becomes the placement's alignments. It holds the same four values, in the
     * same order, as PRIMARY_ALIGNMENTS.
     */
    private static final ImmutableList<Decoration.Alignment> SECONDARY_ALIGNMENTS = ImmutableList.of(Decoration.Alignment.BOTTOM_RIGHT, Decoration.Alignment.BOTTOM_LEFT, Decoration.Alignment.TOP_RIGHT, Decoration.Alignment.TOP_LEFT);
    /**
     * Written only through setSelectedRouteId and read in buildAlternateRoutes. A decoration whose
     * id matches it gets its title shown. Setting it does not trigger a redraw; it takes effect on
     * the next refreshRoutes.
     */
    private String selectedRouteId;
    /**
     * Created in initialize and released and nulled in dispose. While it is null,
     * buildSegmentRoutes returns an empty list and buildLabelEntry returns null, so no maneuver
     * placements can exist before initialize or after dispose.
     */
    private DirectionsManeuverStyles primaryRouteCache;
    /**
     * Created alongside the primary styles in initialize. It is handed to the CalloutProvider and
     * released in dispose.
     */
    private EntranceManeuverStyles secondaryRouteCache;
    /**
     * Created in initialize. It supplies the callouts handed to routeSegments in installViews and
     * the placements published as trafficRoutes. Until initialize runs, both of those fall back to
     * empty lists.
     */
    private CalloutProvider trafficRenderer;
    /**
     * Holds the event from the most recent onAttached. releaseCallback releases it only when
     * hasAlternatives is set.
     */
    private LabelEvent pendingCallback;
    /**
     * Polyline handles returned by the segment renderer in initialize. They are shared with the
     * overlay and removed from the renderer in dispose.
     */
    private ImmutableList<OverlayHandle> jamEntries = ImmutableList.of();
    private RoutePolylineOverlay routeOverlay = null;
    private final SparseArray<OverlayHandle> polylineCache = new SparseArray<>();
    /**
     * Incident and traffic callout placements from buildJamRoutes. They are replaced on every
     * refresh and removed by clearRoutes.
     */
    private volatile ImmutableList<PlacementRequest> primaryRoutes = ImmutableList.of();
    /**
     * Maneuver placements from buildSegmentRoutes. This list stays empty unless both
     * hasAlternatives and useTrafficRouting are set.
     */
    private volatile ImmutableList<PlacementRequest> alternateRoutes = ImmutableList.of();
    /**
     * Placements supplied by the CalloutProvider. clearRoutes only withdraws them from the
     * placement registry and does not delete their features.
     */
    private volatile ImmutableList<PlacementRequest> trafficRoutes = ImmutableList.of();
    /**
     * Decoration placements keyed by decoration id. The branch of refreshRoutes chosen by travel
     * mode decides how this map is filled.
     */
    private volatile CategoryMap<String, PlacementRequest> routeLabelMap = (CategoryMap) EmptyMultiMap.EMPTY;
    /**
     * Set in installViews only when a time source exists and there are route entries. dispose
     * checks it to decide whether to stop the time source.
     */
    private Runnable deferredRedraw = null;
    /**
     * Maps a leg index to the decorations on that leg. Keys that are not below the number of leg
     * geometries are ignored when placements are built.
     */
    private Map<Integer, List<RouteDecoration>> routeStepsByIndex = (CategoryMap) EmptyMultiMap.EMPTY;
    private final ComponentContext routeHost;
    private final EventBus2 mapContext;
    private final GlEnvironment overlayManager;
    private final Resources resources;
    private final SegmentRenderer polylineSink;
    /**
     * Passed to every incident callout and to the overlay. It is the only field that setEnabled
     * changes.
     */
    private boolean enabled;
    /**
     * Gates buildAlternateRoutes: in compact mode, decoration labels are built only when
     * routeParseTraffic is true.
     */
    private final boolean isCompactMode;
    /**
     * Set from whether the route source is the selected route. When false, both decoration
     * builders return an empty map and no maneuver placements are built.
     */
    private final boolean useTrafficRouting;
    /**
     * Taken from the cycling-label setting. Together with a BICYCLE travel mode, it selects the
     * decoration branch of refreshRoutes that calls buildAlternateRoutes(false, true).
     */
    private final boolean isTrafficBased;
    /**
     * The constructor always sets this to false. As a result, the walking branch of refreshRoutes
     * is never taken, and the alignment counter in buildAlternateRoutes stays at 0.
     */
    private final boolean isWalkEnabled;
    /**
     * Set from the interactive flag. In the branch for travel modes other than DRIVE (when the
     * cycling branch does not apply), it decides whether decoration labels are merged into
     * routeLabelMap.
     */
    private final boolean usesAlternateColors;
    private final boolean showLabels;
    /**
     * Gates the maneuver placements in refreshRoutes and the release in releaseCallback.
     */
    private final boolean hasAlternatives;
    private final CalloutFactory labelRenderer;
    private final HeaderIconProvider viewport;
    private final MapEngine mapEngine;
    private final Rect viewportRect;
    private final NavState routeDataSource;
    private final ViewBinderProvider viewBinderProvider;
    private final TimeSource timeSource;
    private final boolean isSimplified;
    private final TravelMode2 travelMode;
    public final int routeId;
    private final Executor executor;
    /**
     * One of the RenderMode values, chosen in the constructor. NONE means no polylines are added
     * in initialize and no traffic decorator is created.
     */
    private final int renderMode;
    /**
     * Created only when the manager starts enabled, the supplier returns true, the route is
     * selected and renderMode is not NONE. installViews attaches it and dispose detaches it and
     * clears the field.
     */
    private TrafficRenderer routeDecorator;
    /**
     * Incident and traffic events keyed by the SegmentKey of the route slice each one covers.
     * buildJamRoutes turns them into callouts.
     */
    private final CategoryMap<SegmentKey, RouteEntry> routeEntries;
    /**
     * Feature source built from the incident ids of every event. It is null when no events were
     * given, and it is added on attach and removed on detach.
     */
    private final JamLayerSource<LayoutSpec> routeEntrySet;
    private final RouteSegmentStore routeSegments;
    private final Route routeData;
    private final RouteGeometry routeMeasure;
    /**
     * Pairs the viewport rectangle with the route bounds. Every SnapCandidateSelector built here
     * uses it to rank label positions.
     */
    private final LabelScorers.LabelContext routeFrame;
    private int lastRenderCount;
    private final DistanceFormatter routeEvents;
    /**
     * The only value assigned to it here is 0. It is passed to each refreshRoutes call made from
     * this class.
     */
    private int renderIndex;
    /**
     * Shown and hidden together with routeSegments whenever the label layer attaches or detaches.
     */
    private final LabelLayerPlaceholder labelLayer;

    // Incident types with ordinals 18 and 19 are not treated as route incidents.
    private static boolean isRouteRelevantIncident(PromptExtras prompt) {
        switch (prompt.ordinal()) {
            case 18:
            case 19:
                return false;
            default:
                return true;
        }
    }

    /**
     * Builds one maneuver placement per leg that passes StepCallout.isApplicable and has arrival
     * info. It is synchronized, so it cannot overlap dispose, which releases the styles it reads.
     */
    private final synchronized ImmutableList<PlacementRequest> buildSegmentRoutes() {
        ImmutableListBuilder g = ImmutableList.builder();
        if (this.primaryRouteCache == null) {
            return (ImmutableList) g.build();
        }
        // The loop bound comes from getLegCount(0), while each leg is read from the legs array by
        // position.
        for (int i = 0; i < this.routeData.getLegCount(0); i++) {
            Origin origin = this.routeData.legs[i];
            if (StepCallout.isApplicable(origin) && ArrivalInfo.forLeg(origin) != null) {
                // The placement priority is the leg index, plus 5 when the leg has no waypoint.
                // For example, leg 2 without a waypoint gets priority 7, and leg 2 with a waypoint
                // gets priority 2. A null result from buildSegmentEntry is skipped.
                PlacementRequest buildSegmentEntry = buildSegmentEntry(origin, origin, StepDescriptions.describe(this.viewport, origin), null, i + (origin.getWaypoint() == null ? 5 : 0), false);
                if (buildSegmentEntry != null) {
                    g.add(buildSegmentEntry);
                }
            }
        }
        return (ImmutableList) g.build();
    }

    /**
     * Starts from the arrival time in the event's timing and falls back to the default timing when
     * none is set. If a time source exists and the first incident id is non-null, the result is
     * the time source's current time instead. The incident id set must not be empty, because
     * next() is called on its iterator without a check.
     */
    private final long getArrivalTime(RouteEntry state) {
        // The details payload is cast only when detailsCase is 22; any other case reads the
        // default Details instance. The same pattern recurs throughout this class.
        AudioOutput.Details details = state.event.detailsCase == 22 ? (AudioOutput.Details) state.event.details : AudioOutput.Details.DEFAULT_INSTANCE;
        AudioOutput.Details.Timing timing = details.timing;
        if (timing == null) {
            timing = AudioOutput.Details.Timing.DEFAULT_INSTANCE;
        }
        long j = timing.arrivalTime;
        Long l3 = (Long) state.incidentIds.iterator().next();
        TimeSource cVar = this.timeSource;
        if (cVar == null || l3 == null) {
            return j;
        }
        return cVar.now();
    }

    /**
     * Builds a decoration label placement. It resolves three map styles, builds a layout whose
     * start annotation combines the primary style with the secondary style's location, creates a
     * map feature from it, and ranks placements along the given polyline. The placement priority
     * is always 0; the rank is carried in the layout spec instead.
     */
    private PlacementRequest buildRouteEntry(LegendStyle primaryMode, LegendStyle secondaryMode, LegendStyle reference, String accessToken2, String cancelButtonLabel, Polyline routeArrivalTimeStamps, int routeLassoId, Integer routeSelectState, DecorationLayer loadState2, FeatureCallback<MapFeature> infoToken2, SerializableIdentifiable routeCallback) {
        PoiStyle a3 = this.mapEngine.styles().getStyle(primaryMode.styleId);
        PoiStyle a4 = this.mapEngine.styles().getStyle(secondaryMode.styleId);
        PoiStyle a5 = this.mapEngine.styles().getStyle(reference.styleId);
        Annotation2.Builder a6 = a3.toAnnotationBuilder().addLocation(a4.toLocationBuilder());
        // A labelled location from the reference style is added only for a non-empty title.
        // Callers prefix shown titles with two spaces, so any title they pass is non-empty;
        // unselected decorations in buildAlternateRoutes pass null and get no labelled location.
        if (accessToken2 != null && !accessToken2.isEmpty()) {
            LocationInfo2.Builder c = a5.toLocationBuilder();
            // Each write to a builder's instance is preceded by copyOnWrite when the instance is
            // not mutable, so the write lands in the builder's own copy. This check repeats before
            // every later write to layoutBuilder.
            if (!c.instance.isMutable()) {
                c.copyOnWrite();
            }
            LocationInfo2 locationInfo2 = (LocationInfo2) c.instance;
            locationInfo2.flags |= 1;
            locationInfo2.label = accessToken2;
            a6.addLocation(c);
        }
        LayoutSpec.Builder layoutBuilder = (LayoutSpec.Builder) LayoutSpec.DEFAULT_INSTANCE.createBuilder();
        if (!layoutBuilder.instance.isMutable()) {
            layoutBuilder.copyOnWrite();
        }
        LayoutSpec renderParams2 = (LayoutSpec) layoutBuilder.instance;
        renderParams2.bitField |= 128;
        // The routeLassoId argument is stored as the layout alignment. buildTruckRestrictionRoutes
        // passes 0, and buildAlternateRoutes passes its counter, which stays 0.
        renderParams2.alignment = routeLassoId;
        if (!layoutBuilder.instance.isMutable()) {
            layoutBuilder.copyOnWrite();
        }
        LayoutSpec renderParams3 = (LayoutSpec) layoutBuilder.instance;
        Annotation2 markerInfo = (Annotation2) a6.build();
        // getClass() dereferences the built annotation, so a null build result fails here instead
        // of being stored. The same idiom guards the decoration below.
        markerInfo.getClass();
        renderParams3.start = markerInfo;
        renderParams3.bitField |= 1;
        Decoration.DecorationBuilder decorationBuilder = (Decoration.DecorationBuilder) Decoration.DEFAULT_INSTANCE.createBuilder();
        ImmutableList<Decoration.Alignment> list = SECONDARY_ALIGNMENTS;
        Decoration.Alignment alignment = list.get(0);
        if (!decorationBuilder.instance.isMutable()) {
            decorationBuilder.copyOnWrite();
        }
        Decoration decoration = (Decoration) decorationBuilder.instance;
        decoration.fifth = alignment.number;
        decoration.bitField |= 2;
        if (!layoutBuilder.instance.isMutable()) {
            layoutBuilder.copyOnWrite();
        }
        LayoutSpec renderParams4 = (LayoutSpec) layoutBuilder.instance;
        Decoration labelStyle2 = (Decoration) decorationBuilder.build();
        labelStyle2.getClass();
        renderParams4.style = labelStyle2;
        renderParams4.bitField |= 8;
        // When a rank is given, it is scaled by 8 into the layout priority. For example, rank 3
        // becomes 24. A null rank leaves the priority unset.
        if (routeSelectState != null) {
            int routeLassoId2 = routeSelectState.intValue() * 8;
            if (!layoutBuilder.instance.isMutable()) {
                layoutBuilder.copyOnWrite();
            }
            LayoutSpec renderParams5 = (LayoutSpec) layoutBuilder.instance;
            renderParams5.bitField |= 256;
            renderParams5.priority = routeLassoId2;
        }
        if (routeCallback != null) {
            LabelFeatures.setIdentifier(layoutBuilder, routeCallback);
        }
        if (!(cancelButtonLabel == null || cancelButtonLabel.isEmpty())) {
            LabelFeatures.setSecondaryText(layoutBuilder, cancelButtonLabel);
        }
        // The feature is created with lat/lng E7 world encoding. The optional callback is attached
        // only when one is given.
        FeatureHandle j = this.mapEngine.features().createFeature((LayoutSpec) layoutBuilder.build(), EncodingType.WORLD_ENCODING_LAT_LNG_E7);
        if (infoToken2 != null) {
            j.setCallback(infoToken2);
        }
        // The ranker snaps candidate positions to the decoration's polyline within routeFrame.
        SnapCandidateSelector a7 = SnapCandidateSelector.create(new RouteSourceBinding(routeArrivalTimeStamps), this.routeFrame);
        return PlacementRequest.builder().setFeature(j).setRanker(a7).setPriority(0).setLayer(loadState2).setAlignments(list).build();
    }

    /**
     * Releases the event stored by the last onAttached. Nothing is released when hasAlternatives
     * is false or no event has arrived yet.
     */
    public final void releaseCallback() {
        if (this.hasAlternatives) {
            LabelEvent a2 = this.pendingCallback;
            if (a2 != null) {
                a2.release();
            }
        }
    }

    /**
     * Called at the end of initialize. Callouts must be set on routeSegments before
     * routeSegments.initialize, and the label renderer is prepared before any refresh uses it.
     */
    private final void installViews() {
        TrafficRenderer a2 = this.routeDecorator;
        if (a2 != null) {
            a2.attach();
        }
        this.overlayManager.requestRender();
        CalloutProvider routeLabelResources2 = this.trafficRenderer;
        // Falls back to an empty list when the CalloutProvider has not been created.
        this.routeSegments.setCallouts(routeLabelResources2 == null ? ImmutableList.of() : routeLabelResources2.callouts());
        this.routeSegments.initialize();
        this.labelRenderer.prepare();
        if (this.timeSource != null && !this.routeEntries.isEmpty()) {
            // Storing the redraw both schedules later refreshes with the current render index and
            // tells dispose that the time source was started.
            this.deferredRedraw = () -> refreshRoutes(this.renderIndex);
            this.timeSource.start();
        }
        this.labelLayer.initialize();
    }

    /**
     * Wraps a leg in a StepCallout that uses the route, the viewport rectangle, the step
     * description and the navigation state. It turns that callout into a maneuver-layer placement
     * with the primary styles, so the result is null whenever buildLabelEntry returns null.
     */
    private PlacementRequest buildSegmentEntry(Origin label, Origin color2, String routeInfo, String secondaryInfo, int departureTimestamp, boolean elapsedTimestamp) {
        StepCallout alphaProvider = new StepCallout(this.routeData, label, this.viewportRect, routeInfo, null, this.routeDataSource, color2, false);
        return buildLabelEntry(departureTimestamp, alphaProvider, alphaProvider.ranker, DecorationLayer.DIRECTIONS_MANEUVER, this.primaryRouteCache);
    }

    /**
     * Builds placements only for hazmat, height, truck-prohibited and weight restriction
     * decorations. Results are keyed by decoration id, so a later decoration with the same id
     * overwrites an earlier one. Each placement has alignment 0, no callback and a title prefixed
     * with two spaces.
     */
    private CategoryMap<String, PlacementRequest> buildTruckRestrictionRoutes() {
        if (!this.useTrafficRouting) {
            return (CategoryMap) EmptyMultiMap.EMPTY;
        }
        HashMap c = new HashMap<>();
        List<RouteLeg> z = this.routeData.getLegGeometries();
        for (Map.Entry<Integer, List<RouteDecoration>> entry : this.routeStepsByIndex.entrySet()) {
            // Decorations filed under a leg index with no matching leg geometry are skipped.
            if (entry.getKey().intValue() < z.size()) {
                Polyline b = z.get(entry.getKey().intValue()).b();
                // Only leg 0 is passed with the begin flag, which lets computeSegmentAnchor use
                // the route geometry's own segments for that leg.
                boolean j = entry.getKey().intValue() == 0;
                for (RouteDecoration ev : entry.getValue()) {
                    if (ev.type() == DecorationType.HAZMAT_RESTRICTION || ev.type() == DecorationType.HEIGHT_RESTRICTION || ev.type() == DecorationType.TRUCKS_PROHIBITED_RESTRICTION || ev.type() == DecorationType.WEIGHT_RESTRICTION) {
                        // The returned Optional is read with get(), which is valid because
                        // computeSegmentAnchor always wraps its result.
                        c.put(ev.id(), buildRouteEntry(ev.primaryStyle(), ev.secondaryStyle(), ev.labelStyle(), "  " + ev.title(), ev.subtitle(), computeSegmentAnchor(ev.startIndex(), ev.length(), b, this.routeMeasure, j).get(), 0, ev.rank(), ev.layer(), null, ev.identifier()));
                    }
                }
            }
        }
        return CategoryMap.copyOf(c);
    }

    /**
     * Clamps the requested slice to the route's total distance before cutting it from the
     * polyline. For a route 1000 long, anchor 900 with segment 300 gives start 900 and length 100,
     * and anchor 1200 gives start 1000 and length 0.
     */
    private Optional<Polyline> computeSegmentAnchor(int anchor, int segment, Polyline polyline, RouteGeometry polylineSplitter, boolean begin) {
        Route route = this.routeData;
        // The coordinate array stores two values per point, so halving its length and subtracting
        // one gives the index of the last point.
        int lastPoint = route.polyline.coordinates.length / 2 - 1;
        int routeLength = (int) route.distances[lastPoint];
        int start = Math.min(anchor, routeLength);
        int length = Math.min(segment, routeLength - start);
        Polyline a2 = this.routeData.subPolyline(start, length, polyline);
        // When the geometry has segments and the begin flag is set, the clamped slice is replaced
        // by a segment cut with the unclamped anchor and length.
        if (polylineSplitter.hasSegments() && begin) {
            a2 = polylineSplitter.segment(anchor, segment);
        }
        return Optional.of(a2);
    }

    /**
     * Turns a callout builder into a non-interactive map feature placed with PRIMARY_ALIGNMENTS.
     * It returns null when no styles are given or when the builder yields no layout, and callers
     * must skip a null result.
     */
    private PlacementRequest buildLabelEntry(int routeTabIndex, SearchResultBuilder decorationPoints, ResultRanker sources, DecorationLayer routeFlags, CalloutStyles routeResults) {
        if (routeResults == null) {
            return null;
        }
        LayoutSpec a2 = decorationPoints.buildLayout(Checks.checkNotNull(routeResults), true);
        if (a2 == null) {
            return null;
        }
        FeatureHandle a3 = this.mapEngine.features().createFeature(a2, EncodingType.WORLD_ENCODING_LAT_LNG_E7);
        a3.setNonInteractive();
        // The routeTabIndex argument becomes the placement priority. buildSegmentRoutes passes the
        // leg-based value computed there.
        return PlacementRequest.builder().setFeature(a3).setRanker(sources).setPriority(routeTabIndex).setLayer(routeFlags).setAlignments(PRIMARY_ALIGNMENTS).build();
    }

    /**
     * Decides whether an incident callout shows an arrival time. All three conditions must hold:
     * the label's severity has details, the arrival time is positive, and the timing's showArrival
     * flag is set. A missing label or timing is read as its default instance.
     */
    private final boolean hasTrafficDelay(AudioOutput.Details routeErrorInfo) {
        AudioOutput.Details.Label label = routeErrorInfo.label;
        if (label == null) {
            label = AudioOutput.Details.Label.DEFAULT_INSTANCE;
        }
        if (!Severity.from(label, this.mapEngine.styles()).hasDetails) {
            return false;
        }
        AudioOutput.Details.Timing timing = routeErrorInfo.timing;
        if (timing == null) {
            timing = AudioOutput.Details.Timing.DEFAULT_INSTANCE;
        }
        if (timing.arrivalTime <= 0) {
            return false;
        }
        AudioOutput.Details.Timing timing2 = routeErrorInfo.timing;
        if (timing2 == null) {
            timing2 = AudioOutput.Details.Timing.DEFAULT_INSTANCE;
        }
        return timing2.showArrival;
    }

    /**
     * Outcomes by flags: without useTrafficRouting, the result is empty. In compact mode, labels
     * are built only when routeParseTraffic is true. Outside compact mode, they are built only
     * when forceAlternates is true. refreshRoutes calls (false, true) for cycling, which builds
     * only outside compact mode, and (true, false) in the branch for modes other than DRIVE, which
     * builds only in compact mode.
     */
    private CategoryMap<String, PlacementRequest> buildAlternateRoutes(boolean routeParseTraffic, boolean forceAlternates) {
        int i2 = 0;
        if (!this.useTrafficRouting) {
            return (CategoryMap) EmptyMultiMap.EMPTY;
        }
        boolean z = this.isCompactMode;
        if (z && !routeParseTraffic) {
            return (CategoryMap) EmptyMultiMap.EMPTY;
        }
        if (z || forceAlternates) {
            HashMap c = new HashMap<>();
            List<RouteLeg> z2 = this.routeData.getLegGeometries();
            for (Map.Entry<Integer, List<RouteDecoration>> entry : this.routeStepsByIndex.entrySet()) {
                if (entry.getKey().intValue() < z2.size()) {
                    Polyline b = z2.get(entry.getKey().intValue()).b();
                    boolean j = entry.getKey().intValue() == 0;
                    for (RouteDecoration ev : entry.getValue()) {
                        String l2 = ev.id();
                        String str = this.selectedRouteId;
                        // A decoration is treated as selected when its id equals selectedRouteId.
                        // That choice picks whether its title is shown and which layer
                        // DecorationFactory.select returns.
                        boolean z3 = str != null && str.equals(l2);
                        // The callback receives the negation of the selection match along with the
                        // decoration id. Results are keyed by id, so duplicates keep the last
                        // decoration seen.
                        c.put(l2, buildRouteEntry(ev.primaryStyle(), ev.secondaryStyle(), ev.labelStyle(), z3 ? "  " + ev.title() : null, ev.subtitle(), computeSegmentAnchor(ev.startIndex(), ev.length(), b, this.routeMeasure, j).get(), i2, ev.rank(), DecorationFactory.select(z3, ev.layer()), new LabelCallback(this, !z3, l2), ev.identifier()));
                        if (this.isWalkEnabled) {
                            i2++;
                        }
                    }
                }
            }
            return CategoryMap.copyOf(c);
        }
        return (CategoryMap) EmptyMultiMap.EMPTY;
    }

    /**
     * Passes null in the CalloutFactory position. The constructor builds its own label renderer
     * from the context and settings.
     */
    public static RouteOverlayManager create(ComponentContext navStateHandle, EventBus2 routeContext, RouteSource trafficBased, MapEngine mapEngine2, Context context, GlEnvironment displayManager, SegmentRenderer segmentManager, boolean overlayBatcher, boolean color, boolean routeEventsListener, List<AudioOutput> callbackView2, boolean supplementalHeaderText2, Rect labelOptions2, HeaderIconProvider routeNavStatePublisher, Clock routeRefreshState, NavState routeOffsetState, ViewBinderProvider routeResultFactory, ClientSettings trafficData, TimeSource locationListener, boolean callbackEndpoint, boolean provider, Executor mapCurrentLocationHost, DistanceFormatter navUiService, ServiceHandle timeProvider, LabelOptions errorHandler, Supplier<Boolean> cancelButtonText2, boolean interactive) {
        return new RouteOverlayManager(navStateHandle, routeContext, trafficBased, mapEngine2, context, displayManager, segmentManager, overlayBatcher, color, routeEventsListener, callbackView2, supplementalHeaderText2, labelOptions2, routeNavStatePublisher, routeRefreshState, null, routeOffsetState, routeResultFactory, trafficData, locationListener, callbackEndpoint, provider, mapCurrentLocationHost, navUiService, timeProvider, errorHandler, cancelButtonText2, interactive);
    }

    /**
     * Tears down in a set order: segment store, published placements, label renderer, time source
     * (only if a redraw was scheduled), traffic decorator, polylines, overlay and styles. Clearing
     * the styles makes any later maneuver rebuild produce nothing. It is synchronized with
     * buildSegmentRoutes.
     */
    public final synchronized void dispose() {
        this.routeSegments.clear();
        clearRoutes();
        this.labelRenderer.release();
        TimeSource source = this.timeSource;
        if (source != null && this.deferredRedraw != null) {
            source.stop();
        }
        if (this.routeDecorator != null) {
            Checks.checkNotNull(this.routeDecorator).detach();
            this.routeDecorator = null;
        }
        if (!this.jamEntries.isEmpty()) {
            this.polylineSink.removePolylines(this.jamEntries);
            this.jamEntries = ImmutableList.of();
        }
        if (this.routeOverlay != null) {
            this.overlayManager.removeOverlay(this.routeOverlay);
            this.routeOverlay = null;
        }
        CalloutStyles routeLabelResources = this.primaryRouteCache;
        if (routeLabelResources != null) {
            routeLabelResources.release();
            this.primaryRouteCache = null;
        }
        CalloutStyles routeLabelResources2 = this.secondaryRouteCache;
        if (routeLabelResources2 != null) {
            routeLabelResources2.release();
            this.secondaryRouteCache = null;
        }
    }

    /**
     * Maps each placement's feature handle to its ranker. publishRoutes gives this map to the
     * PlacementCallback shared by the whole batch.
     */
    private static CategoryMap<FeatureHandle, PlacementFilter> indexRoutesByPoint(List<PlacementRequest> placements) {
        CategoryMapBuilder builder2 = new CategoryMapBuilder<>();
        for (PlacementRequest pointPredicateProvider : placements) {
            builder2.put(pointPredicateProvider.feature(), pointPredicateProvider.ranker());
        }
        return builder2.buildOrThrow();
    }

    /**
     * Reads most settings from the route source. It indexes the given audio events into
     * routeEntries, collects non-jam incidents and a step key for every step of every leg into the
     * segment store, and prepares the label layer. Nothing is drawn or published until initialize
     * and onAttached.
     */
    private RouteOverlayManager(ComponentContext navStateHandle, EventBus2 routeContext, RouteSource trafficBased, MapEngine mapEngine2, Context context, GlEnvironment displayManager, SegmentRenderer segmentManager, boolean overlayBatcher, boolean color, boolean routeEventsListener, List<AudioOutput> callbackView2, boolean supplementalHeaderText2, Rect labelOptions2, HeaderIconProvider routeNavStatePublisher, Clock routeRefreshState, CalloutFactory eventHandler, NavState routeOffsetState, ViewBinderProvider routeResultFactory, ClientSettings trafficData, TimeSource locationListener, boolean callbackEndpoint, boolean provider, Executor mapCurrentLocationHost, DistanceFormatter navUiService, ServiceHandle timeProvider, LabelOptions errorHandler, Supplier<Boolean> cancelButtonText2, boolean interactive) {
        this.routeHost = navStateHandle;
        this.mapContext = routeContext;
        this.overlayManager = displayManager;
        this.resources = context.getResources();
        this.polylineSink = segmentManager;
        this.enabled = overlayBatcher;
        this.isCompactMode = color;
        this.useTrafficRouting = trafficBased.isSelected();
        this.isTrafficBased = routeOffsetState.getLabelSettings().showCyclingLabels;
        this.isWalkEnabled = false;
        this.usesAlternateColors = interactive;
        this.showLabels = routeEventsListener;
        this.hasAlternatives = supplementalHeaderText2;
        this.labelRenderer = new CalloutFactory(context, mapEngine2.styles(), routeEventsListener, trafficData, routeOffsetState, routeRefreshState);
        this.viewport = routeNavStatePublisher;
        this.mapEngine = mapEngine2;
        this.viewportRect = labelOptions2;
        this.routeDataSource = routeOffsetState;
        this.viewBinderProvider = routeResultFactory;
        this.timeSource = locationListener;
        this.isSimplified = provider;
        this.travelMode = trafficBased.route().travelMode;
        this.routeId = trafficBased.route().id;
        this.executor = mapCurrentLocationHost;
        // The callbackEndpoint flag forces NONE. Otherwise a selected route renders as SELECTED,
        // an alternate as ALTERNATE, and anything else as NONE.
        if (callbackEndpoint) {
            this.renderMode = RenderMode.NONE;
        } else if (trafficBased.isSelected()) {
            this.renderMode = RenderMode.SELECTED;
        } else if (trafficBased.isAlternate()) {
            this.renderMode = RenderMode.ALTERNATE;
        } else {
            this.renderMode = RenderMode.NONE;
        }
        if (overlayBatcher && cancelButtonText2.get().booleanValue() && trafficBased.isSelected() && this.renderMode != RenderMode.NONE) {
            this.routeDecorator = new TrafficRenderer(mapEngine2, trafficBased.route(), mapEngine2.styles(), context);
        }
        if (!callbackView2.isEmpty()) {
            CategoryMapBuilder e = new CategoryMapBuilder<>();
            ImmutableListBuilder g = new ImmutableMultimapBuilder<>();
            for (AudioOutput event : callbackView2) {
                AudioOutput.Details details = event.detailsCase == 22 ? (AudioOutput.Details) event.details : AudioOutput.Details.DEFAULT_INSTANCE;
                ImmutableSet incidentIds = IncidentIcons.incidentIds(event);
                // Incident ids are collected before the measurement filter below, so skipped
                // events still contribute to the feature source.
                g.add(incidentIds);
                // Events whose measurement lies between 1 and 59 are skipped.
                Measurement measurement = details.measurement;
                // A missing measurement counts as the default instance here and again before the
                // range check.
                if ((measurement == null ? Measurement.DEFAULT_INSTANCE : measurement).value > 0) {
                    if (measurement == null) {
                        measurement = Measurement.DEFAULT_INSTANCE;
                    }
                    if (measurement.value <= 59) {
                        continue;
                    }
                }
                AudioOutput.Kind a2 = AudioOutput.Kind.forNumber(event.kind);
                if (a2 == null) {
                    a2 = AudioOutput.Kind.UNKNOWN;
                }
                int start;
                int end;
                // Route-problem events are anchored at a single offset with end 0. Other kinds use
                // the start and end of their details range.
                if (a2 == AudioOutput.Kind.ON_ROUTE_PROBLEM) {
                    DistanceSettings location = (event.detailsCase == 30 ? (AudioOutput.ProblemInfo) event.details : AudioOutput.ProblemInfo.DEFAULT_INSTANCE).location;
                    if (location == null) {
                        location = DistanceSettings.DEFAULT_INSTANCE;
                    }
                    start = location.offset;
                    end = 0;
                } else {
                    AudioOutput.Details.Range range = details.range;
                    if (range == null) {
                        range = AudioOutput.Details.Range.DEFAULT_INSTANCE;
                    }
                    start = range.start;
                    end = range.end;
                }
                // An event whose range yields no polyline segment is left out of routeEntries.
                Polyline a3 = trafficBased.geometry().segment(start, end);
                if (a3 != null) {
                    Measurement entryMeasurement = details.measurement;
                    RouteEntry zVar = new RouteEntry(event, entryMeasurement == null ? Measurement.DEFAULT_INSTANCE : entryMeasurement, a3, incidentIds, trafficBased.isSelected());
                    e.put(new SegmentKey(zVar.polyline), zVar);
                }
            }
            // Entries are keyed by the SegmentKey of their polyline and built with buildOrThrow.
            this.routeEntries = e.buildOrThrow();
            this.routeEntrySet = SegmentKey.layerSourceFor((ImmutableSet) g.build());
        } else {
            this.routeEntries = (CategoryMap) EmptyMultiMap.EMPTY;
            this.routeEntrySet = null;
        }
        ImmutableListBuilder g2 = ImmutableList.builder();
        for (IncidentProto.Incident incident : trafficBased.incidents()) {
            IncidentProto.Incident.Type a5 = IncidentProto.Incident.Type.forNumber(incident.typeValue);
            // An unknown incident type is read as INCIDENT_OTHER, so it is kept. Only jam
            // incidents are left out of the segment store.
            if (a5 == null) {
                a5 = IncidentProto.Incident.Type.INCIDENT_OTHER;
            }
            if (a5 != IncidentProto.Incident.Type.INCIDENT_JAM) {
                g2.add(incident);
            }
        }
        ImmutableListBuilder g3 = ImmutableList.builder();
        for (Origin origin : trafficBased.route().legs) {
            for (RouteStepInfo step : origin.steps) {
                // Each step key records whether the route is selected and which leg the step
                // belongs to.
                g3.add(StepKeyFactory.create(step, trafficBased.isSelected(), origin.legIndex));
            }
        }
        this.routeSegments = new RouteSegmentStore((ImmutableList) g2.build(), (ImmutableList) g3.build(), mapEngine2.features(), mapEngine2.styles(), true);
        this.routeData = trafficBased.route();
        this.routeMeasure = trafficBased.geometry();
        // Label ranking is bounded by the viewport rectangle and the route's bounds.
        this.routeFrame = new LabelScorers.LabelContext(labelOptions2, ImmutableList.of(this.routeData.getBounds()));
        this.lastRenderCount = 0;
        this.routeEvents = navUiService;
        this.renderIndex = 0;
        this.labelLayer = new LabelLayerPlaceholder(routeOffsetState, context, timeProvider, errorHandler, mapEngine2.features(), trafficBased, this.routeData, mapEngine2.styles());
    }

    /**
     * Must run once before the label layer attaches, because it creates the maneuver styles and
     * the CalloutProvider that refreshRoutes and installViews read. It then draws the route
     * polylines, registers the overlay and calls installViews.
     */
    public final void initialize(LabelOptionsHolder routeIdUpdateEvents2) {
        this.primaryRouteCache = new DirectionsManeuverStyles(this.mapEngine.styles(), this.resources, this.routeDataSource.getStyleSettings().styleVariant);
        this.secondaryRouteCache = new EntranceManeuverStyles(this.mapEngine.styles(), this.resources, this.routeDataSource.getStyleSettings().styleVariant);
        this.trafficRenderer = new CalloutProvider(this.mapEngine, this.resources, this.routeDataSource, this.routeData, this.executor, this.viewportRect, Checks.checkNotNull(this.secondaryRouteCache), Checks.checkNotNull(this.primaryRouteCache), this.hasAlternatives, this.useTrafficRouting, this.viewBinderProvider);
        ImmutableListBuilder g = ImmutableList.builder();
        // With renderMode NONE, no polylines are added, but the overlay is still created with an
        // empty handle list.
        if (this.renderMode != RenderMode.NONE) {
            this.polylineCache.clear();
            for (SegmentVisitor visitor : SegmentBuilder.build(this.routeData, this.routeMeasure, this.renderMode == RenderMode.SELECTED, this.routeDataSource, this.isSimplified, false)) {
                // Each visitor from SegmentBuilder becomes one polyline of the measles kind. The
                // SELECTED mode flag is passed to SegmentBuilder.
                g.add(this.polylineSink.addPolyline(visitor, PolylineKind.POLYLINE_MEASLES.value()));
            }
        }
        this.jamEntries = (ImmutableList) g.build();
        this.routeOverlay = new RoutePolylineOverlay(this.overlayManager, this.jamEntries, routeIdUpdateEvents2, this.isCompactMode, this.enabled);
        this.overlayManager.addOverlay(this.routeOverlay);
        installViews();
    }

    @Override
    public final void onDetached(LabelEvent entry) {
        clearRoutes();
        if (this.routeEntrySet != null) {
            this.mapEngine.features().removeSource(this.routeEntrySet);
        }
        this.routeSegments.onHidden();
        this.labelLayer.onHidden();
    }

    @Override
    public final void onAttached(LabelEvent entry) {
        this.pendingCallback = entry;
        refreshRoutes(this.renderIndex);
        if (this.routeEntrySet != null) {
            this.mapEngine.features().addSource(this.routeEntrySet);
        }
        this.routeSegments.onShown();
        this.labelLayer.onShown();
    }

    /**
     * Rebuilds every placement group from scratch after clearRoutes. The groups are published in
     * order: incident callouts, maneuvers (when hasAlternatives and useTrafficRouting),
     * CalloutProvider placements, and then decoration labels from exactly one branch chosen by
     * travel mode.
     */
    private final void refreshRoutes(int renderPriority) {
        clearRoutes();
        this.primaryRoutes = buildJamRoutes(renderPriority);
        // The second argument of each publish goes to that batch's PlacementCallback: the fixed
        // values 3, 5 and 6 for the first three groups, and the number of entries for decoration
        // labels.
        publishRoutes(this.primaryRoutes, 3);
        if (this.hasAlternatives && this.useTrafficRouting) {
            this.alternateRoutes = buildSegmentRoutes();
            publishRoutes(this.alternateRoutes, 5);
        }
        CalloutProvider routeLabelResources = this.trafficRenderer;
        this.trafficRoutes = routeLabelResources == null ? ImmutableList.of() : routeLabelResources.placements();
        publishRoutes(this.trafficRoutes, 6);
        // Because isWalkEnabled is always false, only the cycling half of this condition can
        // select this branch.
        if ((this.travelMode == TravelMode2.BICYCLE && this.isTrafficBased) || (this.travelMode == TravelMode2.WALK && this.isWalkEnabled)) {
            this.routeLabelMap = buildAlternateRoutes(false, true);
            ArrayList arrayList = new ArrayList();
            Iterator m = this.routeLabelMap.entrySet().iterator();
            while (m.hasNext()) {
                arrayList.add(((Map.Entry) m.next()).getValue());
            }
            publishRoutes(arrayList, arrayList.size());
            return;
        }
        TravelMode2 travelMode2 = this.travelMode;
        TravelMode2 travelMode22 = TravelMode2.DRIVE;
        if (travelMode2 == travelMode22) {
            // Driving routes publish only truck restriction labels.
            this.routeLabelMap = buildTruckRestrictionRoutes();
            ArrayList arrayList2 = new ArrayList();
            Iterator m2 = this.routeLabelMap.entrySet().iterator();
            while (m2.hasNext()) {
                arrayList2.add(((Map.Entry) m2.next()).getValue());
            }
            publishRoutes(arrayList2, arrayList2.size());
        } else {
            // clearRoutes has just emptied routeLabelMap, so the merge contains only the new
            // labels. Without usesAlternateColors, the map stays empty and an empty batch is
            // published.
            if (this.usesAlternateColors) {
                this.routeLabelMap = mergeRouteMaps(this.routeLabelMap, buildAlternateRoutes(true, false));
            }
            ArrayList arrayList3 = new ArrayList();
            Iterator m3 = this.routeLabelMap.entrySet().iterator();
            while (m3.hasNext()) {
                arrayList3.add(((Map.Entry) m3.next()).getValue());
            }
            publishRoutes(arrayList3, arrayList3.size());
        }
    }

    /**
     * Both maps are copied into one builder, and buildKeepingLast lets the second map's entry win
     * when an id appears in both.
     */
    private static CategoryMap<String, PlacementRequest> mergeRouteMaps(CategoryMap<String, PlacementRequest> routeMap2, CategoryMap<String, PlacementRequest> rideMap) {
        CategoryMapBuilder b = new CategoryMapBuilder<>();
        b.putAll(routeMap2);
        b.putAll(rideMap);
        return b.buildKeepingLast();
    }

    /**
     * Turns each route entry into an incident callout placement on the jam layer. An entry is used
     * only when its severity is shown, the 131072 bit of its event's bitField is set, and an icon
     * URL is found. The layout alignment counts down from size minus one for each emitted callout,
     * so three emitted entries get 2, 1 and 0; skipped entries do not use up a value.
     */
    private final ImmutableList<PlacementRequest> buildJamRoutes(int stopRenderPriority) {
        ImmutableListBuilder g = ImmutableList.builder();
        int routeCount = this.routeEntries.size() - 1;
        for (Map.Entry<SegmentKey, RouteEntry> entry : this.routeEntries.entrySet()) {
            SegmentKey next = entry.getKey();
            RouteEntry value = entry.getValue();
            AudioOutput.Kind a2 = AudioOutput.Kind.forNumber(value.event.kind);
            if (a2 == null) {
                a2 = AudioOutput.Kind.UNKNOWN;
            }
            boolean z = a2 == AudioOutput.Kind.ON_ROUTE_PROBLEM;
            Severity severityInfo;
            // Route-problem events take their severity from the problem source; all other kinds
            // take it from the details label.
            if (z) {
                AudioOutput audioOutput = value.event;
                AudioOutput.ProblemInfo problemInfo = audioOutput.detailsCase == 30 ? (AudioOutput.ProblemInfo) audioOutput.details : AudioOutput.ProblemInfo.DEFAULT_INSTANCE;
                AudioOutput.ProblemInfo.Source source = problemInfo.source;
                if (source == null) {
                    source = AudioOutput.ProblemInfo.Source.DEFAULT_INSTANCE;
                }
                severityInfo = Severity.from(source, this.mapEngine.styles());
            } else {
                AudioOutput audioOutput2 = value.event;
                AudioOutput.Details.Label label = (audioOutput2.detailsCase == 22 ? (AudioOutput.Details) audioOutput2.details : AudioOutput.Details.DEFAULT_INSTANCE).label;
                if (label == null) {
                    label = AudioOutput.Details.Label.DEFAULT_INSTANCE;
                }
                severityInfo = Severity.from(label, this.mapEngine.styles());
            }
            if (severityInfo.shown) {
                AudioOutput audioOutput3 = value.event;
                if ((audioOutput3.bitField & 131072) != 0) {
                    String a3 = IncidentIcons.getIconUrl(audioOutput3, this.showLabels);
                    if (!StringUtils2.isNullOrEmpty(a3)) {
                        ProtoMessage callout;
                        if (z) {
                            AudioOutput problemEvent = value.event;
                            TextComponent text = (problemEvent.detailsCase == 30 ? (AudioOutput.ProblemInfo) problemEvent.details : AudioOutput.ProblemInfo.DEFAULT_INSTANCE).text;
                            if (text == null) {
                                text = TextComponent.DEFAULT_INSTANCE;
                            }
                            TextInfo2 info = text.info;
                            if (info == null) {
                                info = TextInfo2.DEFAULT_INSTANCE;
                            }
                            String problemText = info.text;
                            // Problem text is shown only when the severity has details and the
                            // text is non-empty; otherwise an icon-only callout is built.
                            if (severityInfo.hasDetails && !problemText.isEmpty()) {
                                callout = this.labelRenderer.createCallout(this.enabled, a3, null, problemText, null, value.event, Boolean.FALSE);
                            } else {
                                callout = this.labelRenderer.createCallout(this.enabled, a3, value.event);
                            }
                        } else {
                            int measuredValue;
                            // A non-zero measurement with detailed severity yields a measured
                            // callout. Failing that, an arrival-time callout is built when
                            // hasTrafficDelay agrees, and otherwise an icon-only one.
                            if (severityInfo.hasDetails && (measuredValue = value.measurement.value) != 0) {
                                callout = this.labelRenderer.createCallout(measuredValue, this.enabled, a3, value.event);
                            } else {
                                AudioOutput detailsEvent = value.event;
                                if (hasTrafficDelay(detailsEvent.detailsCase == 22 ? (AudioOutput.Details) detailsEvent.details : AudioOutput.Details.DEFAULT_INSTANCE)) {
                                    callout = this.labelRenderer.createCallout(getArrivalTime(value), this.enabled, a3, null, value.event);
                                } else {
                                    callout = this.labelRenderer.createCallout(this.enabled, a3, value.event);
                                }
                            }
                        }
                        Identifiable identifiableHelper = NavigationVeIds.INCIDENT;
                        // The callout is copied into a fresh builder through NEW_BUILDER and
                        // mergeFrom. That copy is tagged with the incident element id and the
                        // route token before further edits.
                        LayoutSpec.Builder m = ElementTagger.tag((LayoutSpec.Builder) ((ProtoMessage.Builder) callout.dynamicMethod(ProtoMessage.MethodToInvoke.NEW_BUILDER, null)).mergeFrom(callout), identifiableHelper.id());
                        LabelFeatures.setRouteContext(m, this.routeData.metadata.info.token);
                        PromptExtras prompt = PromptExtras.forNumber(value.event.incidentType);
                        if (prompt == null) {
                            prompt = PromptExtras.INCIDENT_OTHER;
                        }
                        // Road-closed incidents additionally get minZoom 1, with bit 64 set
                        // alongside it.
                        if (prompt == PromptExtras.INCIDENT_ROAD_CLOSED) {
                            if (!m.instance.isMutable()) {
                                m.copyOnWrite();
                            }
                            LayoutSpec renderParams2 = (LayoutSpec) m.instance;
                            renderParams2.bitField |= 64;
                            renderParams2.minZoom = 1;
                        }
                        if (!m.instance.isMutable()) {
                            m.copyOnWrite();
                        }
                        LayoutSpec renderParams3 = (LayoutSpec) m.instance;
                        renderParams3.bitField |= 128;
                        renderParams3.alignment = routeCount;
                        routeCount--;
                        LayoutSpec a4 = (LayoutSpec) m.build();
                        FeatureHandle a5 = this.mapEngine.features().createFeature(a4, EncodingType.WORLD_ENCODING_LAT_LNG_E7);
                        // Tapping the feature goes to an IncidentCallback bound to this manager
                        // and entry. The placement priority comes from CalloutFactory.priorityFor,
                        // using the event, the severity detail flag and whether the entry belongs
                        // to the selected route.
                        a5.setCallback(new IncidentCallback(this, value));
                        SnapCandidateSelector a6 = SnapCandidateSelector.create(next, this.routeFrame);
                        int a7 = CalloutFactory.priorityFor(value.event, severityInfo.hasDetails, value.primary);
                        g.add(PlacementRequest.builder().setFeature(a5).setRanker(a6).setLayer(DecorationLayer.JAMCIDENTS).setPriority(a7).setAlignments(CalloutPriority.DEFAULT).build());
                    }
                }
            }
        }
        return (ImmutableList) g.build();
    }

    /**
     * Empties all four placement groups and resets each field to an empty value, so a second call
     * removes nothing twice.
     */
    private final void clearRoutes() {
        removeRoutes(this.primaryRoutes);
        this.primaryRoutes = ImmutableList.of();
        removeRoutes(this.alternateRoutes);
        this.alternateRoutes = ImmutableList.of();
        // Features supplied by the CalloutProvider are only withdrawn from placement, not deleted
        // from the feature store.
        for (PlacementRequest trafficRoute : this.trafficRoutes) {
            this.mapEngine.placements().remove(trafficRoute.feature());
        }
        this.trafficRoutes = ImmutableList.of();
        removeRoutes(this.routeLabelMap.values());
        this.routeLabelMap = (CategoryMap) EmptyMultiMap.EMPTY;
    }

    /**
     * Each feature is withdrawn from placement before it is deleted from the feature store.
     */
    private final void removeRoutes(ImmutableCollection<PlacementRequest> polylines) {
        Iterator m = polylines.iterator();
        while (m.hasNext()) {
            FeatureHandle a2 = ((PlacementRequest) m.next()).feature();
            this.mapEngine.placements().remove(a2);
            this.mapEngine.features().removeFeature(a2);
        }
    }

    /**
     * Registers every request with the same PlacementCallback, which holds the feature-to-ranker
     * map for this batch and the given count. Each request keeps its own priority, layer and
     * alignments. An empty list registers nothing.
     */
    private final void publishRoutes(List<PlacementRequest> routes, int routePublish) {
        CategoryMap<FeatureHandle, PlacementFilter> indexRoutesByPoint = indexRoutesByPoint(routes);
        PlacementCallback aVar = new PlacementCallback(indexRoutesByPoint, routePublish);
        PlacementRegistry eVar = this.mapEngine.placements();
        for (PlacementRequest placementRequest : routes) {
            eVar.add(placementRequest.feature(), aVar, placementRequest.priority(), placementRequest.layer(), placementRequest.alignments());
        }
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it rebuilds the placements, since
     * incident callouts embed the enabled flag, and pushes the flag to the overlay with a render
     * request.
     */
    public final void setEnabled(boolean informer) {
        if (informer != this.enabled) {
            this.enabled = informer;
            refreshRoutes(this.renderIndex);
            RoutePolylineOverlay routeEntryHandle = this.routeOverlay;
            if (routeEntryHandle != null) {
                routeEntryHandle.enabled = informer;
                this.overlayManager.requestRender();
            }
        }
    }

    /**
     * Keeps the given map itself, not a copy, and immediately rebuilds the placements from it.
     */
    public final void setRouteSteps(Map<Integer, List<RouteDecoration>> tracker) {
        this.routeStepsByIndex = tracker;
        refreshRoutes(this.renderIndex);
    }

    // Accessors used by the callbacks in this package.
    static int renderIndexOf(RouteOverlayManager manager) {
        return manager.renderIndex;
    }

    /**
     * Lets a callback trigger a rebuild with a chosen render index.
     */
    static void refreshRoutesOf(RouteOverlayManager manager, int renderPriority) {
        manager.refreshRoutes(renderPriority);
    }

    /**
     * Only stores the id; a caller must trigger refreshRoutes for the change to show.
     */
    static void setSelectedRouteId(RouteOverlayManager manager, String routeId) {
        manager.selectedRouteId = routeId;
    }

    static boolean isRelevantIncidentType(PromptExtras prompt) {
        return isRouteRelevantIncident(prompt);
    }

    static Route routeOf(RouteOverlayManager manager) {
        return manager.routeData;
    }

    static EventBus2 eventBusOf(RouteOverlayManager manager) {
        return manager.mapContext;
    }

    static ComponentContext componentContextOf(RouteOverlayManager manager) {
        return manager.routeHost;
    }

    @Override
    public final MapType2 getStore() {
        return null;
    }

    @Override
    public final void onRequestBatch(LabelRequestBatch labelBatch) {
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
