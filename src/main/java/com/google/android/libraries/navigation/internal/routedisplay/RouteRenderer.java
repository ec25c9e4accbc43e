/*
 * Turns a set of candidate routes into map labels: a duration or distance callout for each shown
 * route, an extra callout for the second leg of a multi-leg primary route, up to two maneuver
 * markers ahead of the origin, and an optional traffic overlay near the origin. The constructor
 * fixes the route entries and seeds per-label duration and distance maps. attach supplies the
 * context, host and icon renderer, and onAttached supplies the label event; labels are built only
 * after both have run and the first render mode change has lifted suspension. Each setting change
 * updates a field, then clears and rebuilds all labels under one lock and invalidates the label
 * event outside it. Metrics and visibility requests that arrive before attach are held and
 * replayed by attach.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.PathGeometry;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.TileSearch;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.base.MoreObjects;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.callout.CalloutScorer;
import com.google.android.libraries.navigation.internal.callout.DurationLabel;
import com.google.android.libraries.navigation.internal.callout.LabelInfo;
import com.google.android.libraries.navigation.internal.callout.LabelScorers;
import com.google.android.libraries.navigation.internal.callout.ManeuverCalloutIcons;
import com.google.android.libraries.navigation.internal.callout.ManeuverSnapper;
import com.google.android.libraries.navigation.internal.callout.RouteCalloutScorer;
import com.google.android.libraries.navigation.internal.callout.RouteLabelStyles;
import com.google.android.libraries.navigation.internal.callout.SnapCandidateSelector;
import com.google.android.libraries.navigation.internal.callout.Styler;
import com.google.android.libraries.navigation.internal.callout.TimeOrDistance;
import com.google.android.libraries.navigation.internal.camera.CameraTarget;
import com.google.android.libraries.navigation.internal.camera.Endpoint;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.collect.EmptyMultiMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.directions.TravelMode;
import com.google.android.libraries.navigation.internal.engine.MapEngine;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.format.DistanceFormatter;
import com.google.android.libraries.navigation.internal.format.DurationFormatter;
import com.google.android.libraries.navigation.internal.graphics.LabelStyleFactory;
import com.google.android.libraries.navigation.internal.icons.HeaderIconProvider;
import com.google.android.libraries.navigation.internal.icons.HeaderIconUtil;
import com.google.android.libraries.navigation.internal.labels.LabelEvent;
import com.google.android.libraries.navigation.internal.labels.LabelRequestBatch;
import com.google.android.libraries.navigation.internal.labels.LabelStateListener;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.WorldEncoding;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementRequest;
import com.google.android.libraries.navigation.internal.provider.MapProvider;
import com.google.android.libraries.navigation.internal.render.ExtraRenderable;
import com.google.android.libraries.navigation.internal.render.Lifecycle;
import com.google.android.libraries.navigation.internal.render.RenderResult;
import com.google.android.libraries.navigation.internal.render.ViewHost;
import com.google.android.libraries.navigation.internal.render.Viewport;
import com.google.android.libraries.navigation.internal.render.ViewportGraphic;
import com.google.android.libraries.navigation.internal.routes.RouteSet;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteDetails;
import com.google.android.libraries.navigation.internal.routing4.RouteGeometry;
import com.google.android.libraries.navigation.internal.routing4.RouteLeg;
import com.google.android.libraries.navigation.internal.routing4.RouteSource;
import com.google.android.libraries.navigation.internal.routing4.Segment;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.routing4.TimedValueTable;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.styling.RenderProto;
import com.google.android.libraries.navigation.internal.summary.DistanceValue;
import com.google.android.libraries.navigation.internal.summary.LegTotals;
import com.google.android.libraries.navigation.internal.timing.DurationValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A class that handles Rendering of routes into Labels and polylines.
 */
public class RouteRenderer implements Lifecycle, LabelStateListener {
    private static final Logger logger =
            Logger.forClassName("com/google/android/libraries/navigation/internal/ct/b");

    /**
     * Only the first call after construction does any work: it clears suspended, which gates
     * buildManeuverRoutes, buildHighlightRoute and buildViewportGraphics. It then rebuilds every
     * label and invalidates the label event. Later calls return at once, whatever the mode or
     * flags.
     */
    @Override
    public final void onRenderModeChanged(RenderProto.RenderMode2 mode, int componentFlags) {
        // The flag is volatile and read outside the lock, so this check needs no lock; the rebuild
        // itself runs under it.
        if (suspended) {
            suspended = false;
            synchronized (lock) {
                // Labels built while suspended have no maneuver markers, so everything is cleared
                // first to force refreshRoutes to build the full set.
                clearRoutes();
                refreshRoutes();
            }
            // Invalidation runs outside the lock, the same order that every setter here uses.
            notifyListener();
        }
    }

    /**
     * Read again on every label build by buildRouteLabel, which collects all shown polylines and
     * stops from it.
     */
    private final RouteSet routeSet;
    public final EventBus2 factory;
    private Context context;
    /**
     * When false, no label counts as an alternate, so every callout shows its absolute duration or
     * distance instead of the difference to the primary.
     */
    private final boolean allowAlternates;

    /**
     * TIME or DISTANCE; chooses whether distance deltas are computed and which kind of metric
     * change forces a rebuild in applyRouteMetrics.
     */
    private TimeOrDistance sortMode;

    /**
     * Compared by setVisibility with the incoming flag; a change rebuilds every label and the icon
     * renderer.
     */
    private boolean nightMode;
    private final boolean compactMode;
    /**
     * Passed to the styler on every label build and forwarded to the overlay managers by
     * setAlternateMode.
     */
    private boolean lowPriorityVisible = false;
    /**
     * Limits where callouts may go; handed to each maneuver snapper and to the rectangle overlap
     * scorer in buildRouteLabel.
     */
    private final Rect bounds;
    private final boolean reducedMotion;

    private final Styler styler;
    public final boolean showLabels;
    public final MapProvider provider;
    public final boolean primaryIsTransit;
    /**
     * refreshRoutes builds the highlight request and viewport graphics only when both this and
     * cameraTarget are non-null.
     */
    public final Endpoint endpoint;

    private final CameraTarget cameraTarget;

    /** The maneuver icons rendering assistant. */
    private ManeuverCalloutIcons renderer;

    /**
     * Created in attach; buildRouteVisibility hands it the route models only once it exists.
     */
    public OverlayHelper overlayHelper;
    /**
     * Fixed at construction; empty when there is no selected source, markers are not requested,
     * the route is unsupported, or the origin has no step index.
     */
    private final ImmutableList<ManeuverSnapper> maneuverMarkers;
    /**
     * An immutable copy, so later changes to the caller's list do not reach this renderer.
     */
    private final ImmutableList<RouteOverlayManager> overlayManagers;
    private final ImmutableList<RouteListener> listeners;
    /** Current state of what labels should be visible if any. */
    private AlternatesDisplayMode alternateMode = AlternatesDisplayMode.SHOW_ALTERNATES_ONLY;
    /** Route duration labels, mapped to whether their route is highlighted. */
    private CategoryMap<PlacementRequest, Boolean> routeVisibility =
            (CategoryMap<PlacementRequest, Boolean>) (CategoryMap) EmptyMultiMap.EMPTY;
    /** Requested visibility, saved until this renderer is attached. */
    private Boolean pendingVisibility;
    /** Map of labels to the time it takes to drive it. */
    private final Map<DurationLabel, Integer> routeDurations = new HashMap<>();
    /** Map of labels to the distance it takes to drive it. */
    private final Map<DurationLabel, Integer> routeDistances = new HashMap<>();
    /**
     * Passed to the OverlayHelper created in attach.
     */
    private final ScheduledExecutor executor;
    private PlacementRequest highlightedRoute;
    /** Maneuver labels that have been laid out for the label layer. */
    private ImmutableList<PlacementRequest> pendingRoutes = ImmutableList.of();
    /**
     * Added to the extra layer together with highlightedRoute, and removed only when both are
     * present.
     */
    private ImmutableList<ExtraRenderable> extraRenderables = ImmutableList.of();
    /**
     * Labels of selected sources plus the second-leg label of a multi-leg primary; these map to
     * true in routeVisibility and are left off the layer in the alternates-only modes.
     */
    private final Set<DurationLabel> highlightableRoutes = new HashSet<>();
    /**
     * Guards the label collections. Java monitors are reentrant, so setters that already hold it
     * can call clearRoutes, refreshRoutes and showPendingRoutes, which lock it again.
     */
    private final Object lock = new Object();
    private final Resources resources;
    private final MapEngine engine;
    /**
     * Built once in the constructor, in source order; a multi-leg primary's second-leg entry
     * follows the primary entry and shares its index.
     */
    private final ImmutableList<RouteEntry> routeEntries;
    /** The traffic hints installed on the primary route. */
    private final TrafficOverlay trafficOverlay;
    /** The primary route label. */
    private DurationLabel primaryLabel;
    /** Whether rendering is still suspended; cleared on the first render mode change. */
    private volatile boolean suspended = true;
    /** Whether this renderer is attached. */
    private boolean started;
    /** The currently installed host. */
    private ViewHost host;
    /** The view that this overlay is attached to. */
    private MapState mapView;
    /** The label layer this renderer is attached to. */
    private volatile LabelEvent labelEvent;
    /** The pending metrics to apply to this object. */
    private TimedValueTable pendingMetrics;
    private final DistanceFormatter distanceFormatter;
    /** The maneuver index to show. */
    private int maneuverIndex;
    private int cachedIndex;

    /**
     * Constructor for this renderer.
     *
     * @param factory the {@link EventBus2} of this instance
     * @param provider the map provider
     * @param route the latest route and its alternatives available
     * @param resources the resources context
     * @param origin the initial origin of the route travel
     * @param engine the {@link MapEngine} to use
     * @param overlays a list of overlay managers to synchronize with this renderer
     * @param listeners a list of listeners on this renderer
     * @param allowAlternates a flag indicating whether alternate routes should be shown or not
     * @param buildManeuvers a flag indicating whether maneuver icons should be created
     * @param bounds a rectangle describing the allowable space for callouts
     * @param styler the style for callouts
     * @param executor the scheduled executor to use for asynchronous tasks
     * @param timeDistance choose time or distance as the primary duration label style
     * @param filterRoutes a flag indicating whether the traffic overlay should be created
     * @param distanceFormatter the distance formatter
     */
    public RouteRenderer(EventBus2 factory,
                         MapProvider provider, RouteSet route,
                         Resources resources,
                         Origin origin, MapEngine engine, List<RouteOverlayManager> overlays, List<RouteListener> listeners,
                         boolean allowAlternates, boolean nightMode, boolean compactMode, boolean buildManeuvers,
                         boolean buildHighlight, Rect bounds, HeaderIconProvider headerIconProvider,
                         Styler styler,
                         boolean showLabels,
                         ScheduledExecutor executor,
                         boolean reducedMotion,
                         TimeOrDistance timeDistance,
                         boolean filterRoutes, boolean showManeuverInSameFace,
                         SerializableIdentifiable mapStyleIdentifier,
                         NavState navState,
                         DistanceFormatter distanceFormatter) {
        this.provider = provider;
        this.factory = factory;
        this.resources = resources;
        this.allowAlternates = allowAlternates;
        this.nightMode = nightMode;
        this.compactMode = compactMode;
        this.engine = engine;
        this.styler = styler;
        this.routeSet = route;
        this.bounds = bounds;
        this.showLabels = showLabels;
        this.executor = executor;
        this.reducedMotion = reducedMotion;
        this.sortMode = timeDistance;

        // Copy data handlers so they can be sync'ed
        this.overlayManagers = new ImmutableList.Builder<RouteOverlayManager>().addAll(overlays).build();
        // Listeners are copied the same way, so the loops over them cannot be disturbed by the
        // caller's list.
        this.listeners = new ImmutableList.Builder<RouteListener>().addAll(listeners).build();

        // Set up routes labels and polylines that need to be pre-laid out.
        ImmutableList.Builder<RouteEntry> durations = ImmutableList.builder();
        // Walks every source in order; the loop index i is stored in each RouteEntry, so indices
        // keep the source positions.
        List<RouteSource> sources = route.sources;
        int count = sources.size();
        RouteSource primarySource = null;
        boolean isPrimaryTransit = false;
        for (int i = 0; i < count; i++) {
            RouteSource source = sources.get(i);
            final boolean shown = source.isShown();
            final boolean primary = source.isSelected();
            // Skipped sources leave gaps in the indices: with sources [hidden, A, B], A gets index
            // 1 and B index 2.
            if (!shown || source.route() == null) {
                // source not shown or no route, skip it
                continue;
            }

            final Route pick = source.route();
            // Transit routes get no callout here when the card layout marks their labels as client
            // rendered. A missing presentation falls back to DEFAULT, and an unknown mode number
            // falls back to the UNKNOWN mode, which does not skip.
            if (Objects.equals(pick.travelMode, TravelMode.TRANSIT)) {
                RouteCardLayout.LabelPresentation presentation = navState.routeCardLayout().labelRendering;
                if (presentation == null) {
                    presentation = RouteCardLayout.LabelPresentation.DEFAULT;
                }
                RouteCardLayout.LabelPresentation.RenderingMode mode =
                        RouteCardLayout.LabelPresentation.RenderingMode.forNumber(presentation.renderingMode);
                if (mode == null) {
                    mode = RouteCardLayout.LabelPresentation.RenderingMode.UNKNOWN_LABEL_RENDERING_MODE;
                }
                if (Objects.equals(mode, RouteCardLayout.LabelPresentation.RenderingMode.CLIENT_RENDERED)) {
                    continue;
                }
            }

            // Bikeshare routes are labelled from the route's full geometry.
            final DurationLabel label = pick.travelMode.equals(TravelMode.BIKESHARING) ?
                    DurationLabel.create(pick, pick.fullGeometry)
                    : DurationLabel.create(pick, source.geometry());

            // The same label object keys the entry, the duration map and the distance map, so
            // later lookups in all three agree.
            durations.add(new RouteEntry(label, i));
            routeDurations.put(label, label.model.duration());
            routeDistances.put(label, (int) label.distance());

            // Each selected source becomes highlightable. If several are selected, primaryLabel
            // and primarySource end up as the last one, while highlightableRoutes keeps them all.
            if (primary) {
                // the primary route is selected, capture it
                highlightableRoutes.add(label);
                primaryLabel = label;
                isPrimaryTransit = Objects.equals(pick.travelMode, TravelMode.TRANSIT);
                // Appends the second-leg entry right after the primary's entry, before later
                // sources are visited.
                addAlternateRoute(pick, i, durations);
                primarySource = source;
            }
        }
        // The entries are frozen here; later metric updates change only the duration and distance
        // maps.
        this.routeEntries = durations.build();

        // Generate maneuver markers
        final IntPoint3 originPoint = origin != null ? origin.point : null;
        // -1 without an origin, which fails the originIndex >= 0 test below and so leaves no
        // maneuver markers.
        final int originIndex = origin != null ? origin.stepIndex : -1;
        // Markers need a selected source, the buildManeuvers flag, a valid origin step, and either
        // showManeuverInSameFace or a route the snapper supports.
        if (primarySource != null
                && buildManeuvers && (showManeuverInSameFace
                || ManeuverSnapper.isSupportedRoute(primarySource.route()))
                && originIndex >= 0) {
            this.maneuverMarkers = buildManeuverMarkers(primarySource.route(),
                    primarySource.geometry(), originIndex, bounds, headerIconProvider,
                    mapStyleIdentifier, navState);
        } else {
            this.maneuverMarkers = ImmutableList.of();
        }
        this.cameraTarget = null;
        this.endpoint = null;

        this.primaryIsTransit = isPrimaryTransit;

        // Compact labels require the origin to carry a snap point as well as a point; otherwise
        // only the point is checked.
        boolean useCompactLabels = usesCompactLabels(navState);
        if (useCompactLabels
                ? filterRoutes && origin != null && origin.snapPoint != null && originPoint != null
                : filterRoutes && origin != null && originPoint != null) {
            Polyline overlay = null;
            // Every selected source is searched, and the last one's result replaces any earlier
            // one.
            for (RouteSource source : sources) {
                if (source.isSelected()) {
                    overlay = findRouteSegment(source.geometry(), origin);
                }
            }
            // A null polyline means the origin is not on the geometry or the tile search found
            // nothing near it, so no traffic overlay is created.
            if (overlay != null) {
                this.trafficOverlay = new TrafficOverlay(engine.routeOverlayLayer(),
                        overlay.points(), useCompactLabels);
            } else {
                this.trafficOverlay = null;
            }
        } else {
            this.trafficOverlay = null;
        }
        this.cachedIndex = 0;
        this.distanceFormatter = distanceFormatter;
        this.maneuverIndex = 0;
    }

    public final void setSelectedIndex(int index) {}

    /**
     * Builds the placement requests for the maneuver markers.
     */
    private final ImmutableList<PlacementRequest> buildManeuverRoutes(int index) {
        final ImmutableList.Builder<PlacementRequest> requests = ImmutableList.builder();
        if (suspended) {
            return ImmutableList.of();
        }
        if (renderer == null) {
            return ImmutableList.of();
        }
        final ImmutableList<ManeuverSnapper> snappers = this.maneuverMarkers;
        // Each snapper lays out its own callout with the shared icon renderer; a null layout means
        // that maneuver cannot be drawn and is skipped.
        for (final ManeuverSnapper snapper : snappers) {
            LayoutSpec layout = snapper.layout(Checks.checkNotNull(renderer),
                    true);
            if (layout == null) {
                continue;
            }
            final RenderResult result = engine.renderResults()
                    .create(layout,
                            WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
            // Maneuver callouts are drawn without a leader line.
            result.hideLeader();

            // Primary markers take priority 0, secondary markers 1.
            int priority = snapper.primary ? 0 : 1;

            final PlacementRequest request = PlacementRequest.builder()
                    .setRenderResult(result)
                    .setFilter(snapper.filter)
                    .setLayer(DecorationLayer.NAVIGATION_MANEUVER)
                    .setStyle(ManeuverCalloutIcons.MANEUVER_STYLE)
                    .setPriority(priority)
                    .build();
            // Requests are returned unplaced; showPendingRoutes adds them to the label layer.
            requests.add(request);
        }
        return requests.build();
    }

    private final PlacementRequest buildHighlightRoute() {
        if (this.endpoint == null) {return null;}
        if (suspended) {
            return null;
        }

        Checks.checkNotNull(this.context);
        final RenderResult result = engine.renderResults().create(Checks.checkNotNull(null),
                WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);

        result.setListener(new HighlightListener(this));
        final PlacementFilter filter = this.endpoint.filter();
        return PlacementRequest.builder()
                .setRenderResult(result)
                .setFilter(filter)
                .setLayer(Endpoint.defaultLayer())
                .setStyle(Endpoint.DEFAULT_STYLE)
                .build();
    }

    /**
     * Returns the marker first and the viewport graphic second, and only when a camera target
     * exists, rendering is not suspended, and both start and end viewports are set.
     */
    private final ImmutableList<ExtraRenderable> buildViewportGraphics() {
        if (this.cameraTarget == null) {
            return ImmutableList.of();
        }
        if (suspended) {
            return ImmutableList.of();
        }
        final Viewport viewportSpec = this.cameraTarget.endViewport;
        final Viewport viewportSpec1 = this.cameraTarget.startViewport;
        // Without both viewports nothing is drawn, so the list is empty and showHighlight adds
        // nothing.
        if (viewportSpec1 != null && viewportSpec != null) {
            final ViewportGraphic graphic = this.engine.graphics().createViewport(
                    this.cameraTarget.anchor.position(), CameraTarget.defaultScale(),
                    0.0F, this.cameraTarget.anchor.heading(), viewportSpec,
                    false, true, CameraTarget.PRIMARY_STYLE);
            final LabelStyleFactory factory = this.engine.graphics();
            double left = this.cameraTarget.x();
            double right = this.cameraTarget.y();
            int width = CameraTarget.markerSize();
            CameraTarget.markerHeight();
            return ImmutableList.of(factory.createMarker(
                            left, right,
                            width,
                            0.0F,
                            26.0F,
                            false, viewportSpec1,
                            false, true,
                            CameraTarget.SECONDARY_STYLE),
                    graphic);
        }
        return ImmutableList.of();
    }

    /**
     * Builds one duration-layer placement request for each route entry that has a duration, keyed
     * to whether that route is highlightable. The requests are returned without being placed;
     * applyRouteVisibility adds them to the label layer according to the alternates mode.
     */
    private final CategoryMap<PlacementRequest, Boolean> buildRouteVisibility() {
        CategoryMapBuilder<PlacementRequest, Boolean> builder =
                new CategoryMapBuilder<>();
        // The overlay helper gets a lazily mapped view of the entries' route models; it is null
        // until attach.
        if (this.overlayHelper != null) {
            this.overlayHelper.setRoutes(
                    Iterables.transform(this.routeEntries,
                            (Function<RouteEntry, Route>) entry -> entry.route.model));
        }

        int size = routeEntries.size();

        for (int i = 0; i < size; i++) {
            RouteEntry entry = routeEntries.get(i);
            DurationLabel route = entry.route;
            // An entry with no duration gets no request, so routeVisibility can end up smaller
            // than routeEntries.
            if (!routeDurations.containsKey(route)) {
                continue;
            }
            boolean selected = this.highlightableRoutes.contains(route);
            boolean isOffline =
                    route.model.availability == Route.Availability.OFFLINE;
            int duration = this.routeDurations.get(route);
            int distance = 0;
            // In DISTANCE mode an entry with no stored distance is dropped entirely; in TIME mode
            // distance stays 0.
            if (this.sortMode == TimeOrDistance.DISTANCE) {
                if (!this.routeDistances.containsKey(route)) {
                    continue;
                }
                distance = this.routeDistances.get(route);
            }

            // this route is an alternate route and not currently highlighted
            boolean isAlternate = this.allowAlternates && !selected
                    && primaryLabel != null && routeDurations.containsKey(primaryLabel);
            if (this.sortMode == TimeOrDistance.DISTANCE) {
                // In DISTANCE mode the primary must also have a distance, or the delta below would
                // have nothing to subtract.
                isAlternate = isAlternate && this.routeDistances.containsKey(primaryLabel);
            }
            if (isAlternate) {
                // Alternate routes show the difference to the primary route.
                duration -= Checks.checkNotNull(routeDurations.get(primaryLabel));
                if (this.sortMode == TimeOrDistance.DISTANCE) {
                    distance -= Checks.checkNotNull(routeDistances.get(primaryLabel));
                }
            }

            // Every label receives the primary route's description, or null when there is no
            // primary.
            String source = null;
            if (this.primaryLabel != null) {
                source = primaryLabel.model.description;
            }

            DurationLabel.titleFor(resources, entry.index);
            // context is set by attach, and refreshRoutes returns early until it is, so this check
            // holds on the normal path.
            LayoutSpec layoutSpec = this.styler.createLayout(
                    Checks.checkNotNull(context),
                    alternateMode,
                    route,
                    this.sortMode,
                    selected && route.model.isLabelEmphasized(),
                    compactMode,
                    duration,
                    distance,
                    nightMode,
                    isAlternate,
                    allowAlternates,
                    lowPriorityVisible,
                    isOffline,
                    null,
                    source);

            RenderResult result = this.engine
                    .renderResults().create(layoutSpec,
                            WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);

            // The render listener and the label callback are each bound to their own route label,
            // so events can be told apart per route.
            result.setListener(new RouteRenderListener(this,
                    route));
            final RouteLabelCallback callback =
                    new RouteLabelCallback(this, route);

            // Placement candidates come from all shown route lines, with the selected one first.
            SnapCandidateSelector selector = this.buildRouteLabel(route,
                    callback);

            final PlacementRequest request = PlacementRequest.builder()
                    .setRenderResult(result)
                    .setFilter(selector)
                    .setLayer(DecorationLayer.ROUTE_DURATION)
                    .setStyle(RouteLabelStyles.DEFAULT)
                    .build();
            // The boolean stored with each request is what applyRouteVisibility filters on.
            builder.put(request, selected);
        }
        return builder.build();
    }

    /**
     * Builds only the label groups that are missing and places them; it does nothing until
     * isAttached holds. Callers that need fresh content therefore call clearRoutes first.
     */
    private final void refreshRoutes() {
        synchronized (this.lock) {
            if (!isAttached()) {return;}

            if (cameraTarget != null && this.endpoint != null) {
                extraRenderables = buildViewportGraphics();
                highlightedRoute = buildHighlightRoute();
                showHighlight();
            }

            // Put routes up in the world and calculate alternate durations.
            if (this.routeVisibility.size() != this.routeEntries.size()) {
                this.routeVisibility = buildRouteVisibility();
                applyRouteVisibility();
            }

            // Rebuilds maneuver labels only when none are pending and markers exist.
            if (pendingRoutes.isEmpty() && !maneuverMarkers.isEmpty()) {
                pendingRoutes = buildManeuverRoutes(maneuverIndex);
                showPendingRoutes();
            }
        }
    }

    /**
     * Reads the volatile event once into a local, so a concurrent onDetached that clears it cannot
     * cause a null dereference between the check and the call.
     */
    private final void notifyListener() {
        final LabelEvent event = this.labelEvent;
        if (event != null) {
            event.invalidate(this);
        }
    }

    /**
     * Releases the old icon renderer before replacing it. setVisibility calls this between
     * clearRoutes and refreshRoutes, so the rebuilt maneuver labels use the new renderer.
     */
    private final void recreateRenderer() {
        // Recreate maneuver renderer
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        renderer =
                new ManeuverCalloutIcons(
                        engine.iconLoader(),
                        resources,
                        reducedMotion);
    }

    /**
     * Removes every placement request this renderer may have added from the label layer and
     * releases its render result, then resets each collection so that the next refreshRoutes
     * rebuilds it.
     */
    private final void clearRoutes() {
        synchronized (this.lock) {
            // Remove the highlight and its extra renderables
            if (!this.extraRenderables.isEmpty() && this.highlightedRoute != null) {
                engine.labelLayer().remove(Checks.checkNotNull(this.highlightedRoute).key());
                engine.renderResults().release(Checks.checkNotNull(this.highlightedRoute).key());

                final ImmutableList<ExtraRenderable> list = this.extraRenderables;
                int count = list.size();

                for (int i = 0; i < count; i++) {
                    ExtraRenderable renderable = list.get(i);
                    engine.extraLayer().remove(renderable);
                    engine.extraLayer().destroy(renderable);
                }
            }

            this.highlightedRoute = null;
            this.extraRenderables = ImmutableList.of();
            // Remove route duration labels
            final Iterator<PlacementRequest> iterator = this.routeVisibility.keySet().iterator();
            while (iterator.hasNext()) {
                final PlacementRequest request = iterator.next();
                engine.labelLayer().remove(request.key());
                engine.renderResults().release(request.key());
            }

            // Resetting to the empty map drops the size to 0, which is what makes refreshRoutes
            // rebuild the duration labels.
            this.routeVisibility = (CategoryMap<PlacementRequest, Boolean>) (CategoryMap) EmptyMultiMap.EMPTY;
            final ImmutableList<PlacementRequest> list = this.pendingRoutes;
            int count = list.size();
            for (int i = 0; i < count; i++) {
                PlacementRequest request = list.get(i);
                engine.labelLayer().remove(request.key());
                engine.renderResults().release(request.key());
            }
            // all the labels have been removed, so the pending can be cleared out
            this.pendingRoutes = ImmutableList.of();
        }
    }

    /**
     * Shows the highlighted route and its extra renderables.
     */
    private final void showHighlight() {
        // Both parts are needed; a highlight without its extras, or the reverse, is not shown.
        if (this.extraRenderables.isEmpty()
                || highlightedRoute == null) {
            return;
        }
        final ImmutableList<ExtraRenderable> list = this.extraRenderables;
        int count = list.size();

        for (int i = 0; i < count; i++) {
            ExtraRenderable extra = list.get(i);
            // Extras go to the extra layer before the highlight label goes to the label layer.
            engine.extraLayer().add(extra);
        }
        engine.labelLayer().add(Checks.checkNotNull(highlightedRoute));
    }

    /**
     * Adds the pending maneuver labels to the label layer.
     */
    private final void showPendingRoutes() {
        // Takes the lock itself because refreshRoutes is not its only possible caller; the nested
        // lock is reentrant.
        synchronized (this.lock) {
            final ImmutableList<PlacementRequest> list = this.pendingRoutes;
            int count = list.size();
            for (int i = 0; i < count; i++) {
                engine.labelLayer().add(list.get(i));
            }
        }
    }

    /**
     * Adds the route duration labels allowed by the current alternates display mode.
     */
    private final void applyRouteVisibility() {
        // SHOW_NONE adds nothing; SHOW_ALTERNATES_ONLY and SHOW_ALTERNATES_AND_LOW_PRIORITY add
        // only the unselected routes; any other mode adds all of them. Example: with a primary
        // mapped to true and one alternate mapped to false, alternates-only mode places just the
        // alternate.
        synchronized (this.lock) {
            if (alternateMode == AlternatesDisplayMode.SHOW_NONE) return;
            if (alternateMode == AlternatesDisplayMode.SHOW_ALTERNATES_ONLY ||
                    alternateMode == AlternatesDisplayMode.SHOW_ALTERNATES_AND_LOW_PRIORITY) {
                // Only the labels of routes that are not highlighted
                for (Map.Entry<PlacementRequest, Boolean> entry : this.routeVisibility.entrySet()) {
                    boolean isSelected = entry.getValue();
                    PlacementRequest request = entry.getKey();
                    if (!isSelected) {
                        engine.labelLayer().add(request);
                    }
                }
            } else {
                for (final PlacementRequest request : this.routeVisibility.keySet()) {
                    engine.labelLayer().add(request);
                }
            }
        }
    }

    /**
     * Clears all labels while labelEvent is still set, forwards the event to the overlay managers
     * and then to the listeners, and nulls labelEvent last, so isAttached fails afterward and
     * refreshRoutes does nothing.
     */
    @Override
    public final void onDetached(LabelEvent event) {
        this.clearRoutes();
        int count = overlayManagers.size();
        for (int i = 0; i < count; i++) {
            RouteOverlayManager manager = overlayManagers.get(i);
            manager.detachLabels(event);
        }
        count = listeners.size();
        for (int i = 0; i < count; i++) {
            RouteListener listener = listeners.get(i);
            listener.detachLabels(event);
        }
        this.labelEvent = null;
    }

    /**
     * Before attach only the latest value is kept, for attach to replay; after attach it is
     * applied at once and any pending value is dropped.
     */
    public final void requestVisibility(boolean isPrimary) {
        if (!this.started) {
            // Save for later
            this.pendingVisibility = isPrimary;
        } else {
            setVisibility(isPrimary);
            this.pendingVisibility = null;
        }
    }

    /**
     * Switches the night mode styling and rebuilds the labels if it changed.
     */
    private final void setVisibility(boolean nightMode) {
        // Does nothing when the flag is unchanged. Otherwise clearing, renderer recreation and
        // rebuilding happen under a single lock hold, so no other locked section sees a half-built
        // state.
        if (this.nightMode != nightMode) {
            this.nightMode = nightMode;
            synchronized (this.lock) {
                this.clearRoutes();
                this.recreateRenderer();
                this.refreshRoutes();
            }
            this.notifyListener();
        }
    }

    /**
     * Updates the alternates display mode and whether low priority routes are visible.
     *
     * @param mode The new display hint
     * @param lowPriorityVisible Whether the low priority routes should be present.
     */
    public final void setAlternateMode(AlternatesDisplayMode mode, boolean lowPriorityVisible) {
        // The fields are written before the lock is taken, and every call rebuilds all labels even
        // when the mode is unchanged.
        this.alternateMode = mode;
        this.lowPriorityVisible = lowPriorityVisible;
        synchronized (this.lock) {
            this.clearRoutes();
            this.refreshRoutes();
        }
        // Update overlays
        final ImmutableList<RouteOverlayManager> managers = this.overlayManagers;
        // Overlay managers get only the low priority flag, not the display mode.
        int count = this.overlayManagers.size();
        for (int i = 0; i < count; i++) {
            final RouteOverlayManager manager = managers.get(i);
            manager.setLowPriorityVisible(lowPriorityVisible);
        }
        this.notifyListener();
    }

    public final void setSortMode(TimeOrDistance newMode) {
        // A repeated mode is a no-op; a change rebuilds all labels, because both the deltas and
        // the label layout depend on the mode.
        if (this.sortMode != newMode) {
            this.sortMode = newMode;
            synchronized (this.lock) {
                this.clearRoutes();
                this.refreshRoutes();
            }
            this.notifyListener();
        }
    }

    /**
     * Updates the distance and time data of given routes for alternate route view.
     */
    public final void setRouteMetrics(TimedValueTable metrics) {
        // Follows the same queue-until-attached pattern as requestVisibility; attach replays the
        // held table.
        if (!this.started) {
            this.pendingMetrics = metrics;
        } else {
            this.applyRouteMetrics(metrics);
            this.pendingMetrics = null;
        }
    }

    /**
     * Returns a boolean indicating that compact traffic hints are in use.
     */
    private static boolean usesCompactLabels(NavState navState) {
        // The preload flag of the tile cache config chooses compact labels; with no config the
        // answer is false.
        final TileCacheConfig config = navState.tileCacheConfig();
        if (config != null) {
            boolean useCompact = config.preload;
            return useCompact;
        }
        return false;
    }

    /**
     * Both update methods run before update is computed, so both maps are refreshed even when only
     * one matters for the current sort mode.
     */
    private final void applyRouteMetrics(TimedValueTable metrics) {
        final boolean update;
        // Apply metrics to their corresponding labels
        synchronized (this.lock) {
            boolean updateDurations = this.updateDurations(metrics);
            boolean updateDistances = this.updateDistances(metrics);
            // Labels are rebuilt only when the metric they show changed: in TIME mode a
            // distance-only change is stored but not redrawn.
            update = updateDurations && sortMode == TimeOrDistance.TIME
                    || updateDistances && sortMode == TimeOrDistance.DISTANCE;
            if (update) {
                // Update labels to show most up-to-date
                // duration values
                this.clearRoutes();
                this.refreshRoutes();
            }

            // Notify listeners
            final ImmutableList<RouteListener> listeners = this.listeners;
            int currentCount = listeners.size();
            for (int i = 0; i < currentCount; i++) {
                RouteListener listener = listeners.get(i);
                listener.onMetricsUpdated(metrics);
            }
        }

        // Invalidation happens outside the lock and only after a rebuild, reading the volatile
        // event once.
        final LabelEvent event = this.labelEvent;
        if (update && event != null) {
            event.invalidate(this);
        }
    }

    /** Updates route durations whose formatted text changed. */
    private final boolean updateDurations(TimedValueTable metrics) {
        // Returns true when any entry's duration changed in its short formatted text. Entries
        // without a model, without a value for their token, or with a value outside the int range
        // are skipped; NaN fails both comparisons and is skipped too.
        int count = this.routeEntries.size();
        boolean updated = false;
        for (int i = 0; i < count; i++) {
            RouteEntry entry = this.routeEntries.get(i);
            final Double duration;
            if (entry.route.model == null
                    || (duration = metrics.durationFor(entry.route.model.routeToken)) == null
                    || !(duration < Integer.MAX_VALUE && duration > Integer.MIN_VALUE)) {
                // Invalid value
                continue;
            }
            // compare to the existing value
            if (this.routeDurations.containsKey(entry.route)) {
                // Values are compared by their short formatted text, so a change that formats the
                // same, such as a few seconds within the same displayed minute, is ignored.
                // context is non-null here because this only runs after attach has set it.
                int units = DurationFormatter.Units.SHORT;
                if (DurationFormatter
                        .format(
                                Checks.checkNotNull(this.context)
                                        .getResources(),
                                this.routeDurations.get(entry.route),
                                units)
                        .toString().equals(
                                DurationFormatter.format(
                                        Checks.checkNotNull(this.context)
                                                .getResources(),
                                        duration.intValue(),
                                        units).toString())) {
                    continue;
                }
                // intValue truncates toward zero, so 125.9 is stored as 125.
                this.routeDurations.put(entry.route, duration.intValue());
            }
            // An entry that has a value but no stored duration also reports a change, though
            // nothing is stored for it.
            updated = true;
        }
        return updated;
    }

    /** Updates route distances. */
    private final boolean updateDistances(TimedValueTable metrics) {
        if (!this.hasDistanceChange(metrics)) {
            return false;
        }
        int count = this.routeEntries.size();
        for (int i = 0; i < count; i++) {
            RouteEntry entry = this.routeEntries.get(i);
            final Double distance;
            if (entry.route.model == null
                    || (distance = metrics.distanceFor(entry.route.model.routeToken)) == null) {
                // Invalid value
                continue;
            }
            this.routeDistances.put(entry.route, distance.intValue());
        }
        return true;
    }

    /** Returns true if the distances change exceeds certain interval. */
    private final boolean hasDistanceChange(TimedValueTable metrics) {
        // The threshold is 100 in SHOW_ALL and 500 otherwise. Example: stored 12000 and new 12450
        // differ by 450, which is a change in SHOW_ALL but not in the other modes.
        final int distanceChangeThreshold =
                this.alternateMode == AlternatesDisplayMode.SHOW_ALL ? 100 : 500;
        int count = this.routeEntries.size();
        for (int i = 0; i < count; i++) {
            final RouteEntry entry = this.routeEntries.get(i);
            final Double distance;
            // An entry with a new value but no stored distance counts as a change.
            if (entry.route.model == null
                    || (distance = metrics.distanceFor(entry.route.model.routeToken)) == null
                    || (this.routeDistances.containsKey(entry.route) && Math.abs(
                    this.routeDistances.get(entry.route) - distance.intValue())
                    <= distanceChangeThreshold)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Collects the polyline and stops of every shown source that has a route, whichever label is
     * being built. The selected source's line is inserted at position 0, so the last selected
     * source ends up first. Geometry without path data falls back to the route's default path.
     * With no selected source, callouts are scored by CalloutScorer.NONE.
     */
    private final SnapCandidateSelector buildRouteLabel(
            DurationLabel routeId, LabelInfo listener) {
        List<Polyline> lines = new ArrayList<>();
        List<Stop> stops = new ArrayList<>();
        RouteSource selectedSource = null;
        for (RouteSource source : routeSet.sources) {
            if (!source.isShown()) continue;
            if (source.route() == null) continue;
            // Set up each route and its points
            Route route = source.route();
            stops.addAll(route.stops());
            PathGeometry geometry = source.geometry().pathGeometry();
            if (geometry == null) {
                geometry = route.defaultPath();
            }
            Polyline line = geometry.toPolyline();
            if (source.isSelected()) {
                lines.add(0, line);
                selectedSource = source;
            } else {
                lines.add(line);
            }
        }
        // Stops from every shown route are avoided together with the bounds rectangle when scoring
        // label positions.
        LabelScorers.RectOverlapScorer overlapScorer = new LabelScorers.RectOverlapScorer(bounds,
                stops);

        final CalloutScorer calloutScorer =
                selectedSource != null
                        ? new RouteCalloutScorer(routeId, selectedSource)
                        : CalloutScorer.NONE;

        return SnapCandidateSelector.create(routeId, lines,
                overlapScorer, calloutScorer, Optional.of(listener));
    }

    /** Returns the route polyline around the origin, or null if none is found. */
    private static Polyline findRouteSegment(RouteGeometry line, Origin origin) {
        final int segmentIndex = line.indexOf(origin);
        if (segmentIndex == -1) {
            return null;
        }
        final IntPoint3 originPoint = line.vertices().pointAt(segmentIndex);
        // The search radius is 18 times the units per meter at the origin's latitude.
        final int radius = (int) (IntPoint3.metersToUnits(IntPoint3.yToLatitude(originPoint.y)) * 18.0);
        final TileSearch tileSearch = new TileSearch(Bounds.around(originPoint, radius));
        // Search a bound centered on the origin to find the polyline
        final int count = line.vertices().coords.length / 2;
        final long[] searchResults = new long[count];
        for (long index = 0; index < searchResults.length; index++) {
            searchResults[(int) index] = index;
        }
        final List<Polyline> polylines = new ArrayList<>();
        final List<long[]> results = new ArrayList<>();
        tileSearch.search(line.vertices(), searchResults, polylines, results);
        if (polylines.isEmpty()) {
            return null;
        }
        // A single match needs no disambiguation and is returned without checking that it contains
        // the origin.
        if (polylines.size() == 1) {
            return polylines.get(0);
        }

        // Several polylines were found; choose the one that contains the origin
        for (int i = 0; i < results.size(); i++) {
            final long[] segments = results.get(i);
            for (int j = 0; j < segments.length; j++) {
                if (segments[j] == segmentIndex)
                    return polylines.get(i);
            }
        }
        return null;
    }

    /** Builds the markers for the next supported maneuver and, if it continues, the one after. */
    private static ImmutableList<ManeuverSnapper> buildManeuverMarkers(Route route, RouteGeometry polyline,
                                                                       int begin, Rect bounds,
                                                                       HeaderIconProvider headerIconProvider,
                                                                       SerializableIdentifiable mapStyleIdentifier,
                                                                       NavState navState) {
        ImmutableList.Builder<ManeuverSnapper> markersBuilder = ImmutableList.builder();
        Segment segment = null;
        int index = begin;
        // Find the current segment
        for (; index < route.stepCount(0); index++) {
            final Origin step = route.steps[index];
            if (ManeuverSnapper.isSupportedStep(step)) {
                final ManeuverSnapper snapper =
                        new ManeuverSnapper(
                                route,
                                polyline,
                                step,
                                bounds,
                                HeaderIconUtil.iconFor(headerIconProvider, step),
                                /* primary= */ true,
                                mapStyleIdentifier,
                                navState);
                markersBuilder.add(snapper);
                segment = step.segment();
                break;
            }
        }
        // Add the following step if the segment continues into it
        if (segment != null && segment.hasNext
                && (++index) < route.stepCount(0)) {
            final Origin step = route.steps[index];
            if (ManeuverSnapper.isSupportedStep(step)) {
                final ManeuverSnapper snapper =
                        new ManeuverSnapper(
                                route,
                                polyline,
                                step,
                                bounds,
                                HeaderIconUtil.iconFor(headerIconProvider, step),
                                false,
                                mapStyleIdentifier,
                                navState);
                markersBuilder.add(snapper);
            }
        }
        return markersBuilder.build();
    }

    /**
     * Each overlay manager and listener is read from its list.
     */
    @Override
    public final void onLabelsPlaced(LabelRequestBatch batch) {
        final ImmutableList<RouteOverlayManager> managers = this.overlayManagers;
        int count = managers.size();
        for (int i = 0; i < count; i++) {
            managers.get(i);
        }
        final ImmutableList<RouteListener> listeners = this.listeners;
        int listenerCount = listeners.size();
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i);
        }
    }

    /**
     * Attaches this renderer to the given map.
     *
     * @param mapState The current MapView.
     * @param context The context associated with this renderer.
     * @param view The current ViewHost.
     */
    public final void attach(
            MapState mapState, final Context context, ViewHost view) {
        // A second attach while started is ignored, so the icon renderer and overlay helper are
        // not replaced.
        if (started) {return;}

        this.renderer =
                new ManeuverCalloutIcons(
                        this.engine.iconLoader(),
                        this.resources,
                        this.reducedMotion);

        // Overlay managers and the traffic overlay attach before this renderer records its own
        // state.
        for (int i = 0; i < this.overlayManagers.size(); i++) {
            this.overlayManagers.get(i).attach(mapState);
        }
        if (this.trafficOverlay != null) {
            this.trafficOverlay.attach();
        }

        this.context = context;
        this.mapView = mapState;
        this.host = view;
        this.overlayHelper = new OverlayHelper(this.executor, this.provider);
        // started is set before the replays below, so setRouteMetrics and requestVisibility apply
        // their values directly and clear the pending fields.
        this.started = true;
        // Labels still do not appear until onAttached supplies the label event, because isAttached
        // needs it as well.
        view.addListener(this);
        // Apply what was requested before attaching
        if (this.pendingMetrics != null) {
            this.setRouteMetrics(this.pendingMetrics);
        }
        if (this.pendingVisibility != null) {
            this.requestVisibility(this.pendingVisibility.booleanValue());
        }
    }

    /** Adds a duration label for the second leg of a multi-leg route. */
    private final void addAlternateRoute(Route route, int index, ImmutableList.Builder<RouteEntry> entries) {
        Stop destination = route.destination();
        RouteDetails details = route.details;
        if (destination.isMultiLeg() && details != null) {
            List<PathGeometry> paths = route.segmentPaths();
            RouteLeg[] legs = details.legs;
            LegTotals durationTotals = legs[1].data.totals;
            DurationValue durationValue = (durationTotals == null ? LegTotals.DEFAULT : durationTotals).duration;
            int duration = (durationValue == null ? DurationValue.DEFAULT : durationValue).value;
            LegTotals distanceTotals = legs[1].data.totals;
            DistanceValue distanceValue = (distanceTotals == null ? LegTotals.DEFAULT : distanceTotals).distance;
            int distance = (distanceValue == null ? DistanceValue.DEFAULT : distanceValue).value;
            if (paths.size() > 1 && duration != 0) {
                synchronized (this.lock) {
                    DurationLabel label = DurationLabel.createForPolyline(route,
                            paths.get(1).toPolyline());
                    // The second-leg entry takes the primary's source index, so both share a title
                    // position.
                    entries.add(new RouteEntry(label, index));
                    highlightableRoutes.add(label);
                    routeDurations.put(label, duration);
                    routeDistances.put(label, distance);
                }
            }
        }
    }

    /**
     * Forwards the event to the overlay managers and then the listeners, stores it, and rebuilds
     * the labels, which appear only if attach has already run.
     */
    @Override
    public final void onAttached(LabelEvent event) {
        int count = overlayManagers.size();
        for (int i = 0; i < count; i++) {
            overlayManagers.get(i).attachLabels(event);
        }
        count = listeners.size();
        for (int i = 0; i < count; i++) {
            listeners.get(i).attachLabels(event);
        }
        this.labelEvent = event;
        synchronized (this.lock) {
            clearRoutes();
            refreshRoutes();
        }
    }

    /**
     * Forwards the flag to each listener.
     */
    public final void setListenersActive(boolean active) {
        final ImmutableList<RouteListener> listeners = this.listeners;
        int count = listeners.size();
        for (int i = 0; i < count; i++) {
            listeners.get(i).setActive(active);
        }
    }

    /**
     * Asks each overlay manager to reset.
     */
    public final void resetOverlays() {
        final ImmutableList<RouteOverlayManager> managers = this.overlayManagers;
        int count = managers.size();
        for (int i = 0; i < count; i++) {
            managers.get(i).reset();
        }
    }

    /**
     * Detaches this renderer from any associated MapView.
     * Will cause listeners to stop receiving events.
     */
    public final void detach() {
        if (this.trafficOverlay != null) {
            this.trafficOverlay.detach();
            this.trafficOverlay.clear();
        }

        // Cleared before the host listener is removed, so a request that arrives during detach is
        // queued rather than applied.
        this.started = false;

        if (this.host != null) {
            this.host.removeListener(this);
        }

        // Detach overlay managers
        int count = this.overlayManagers.size();
        for (int i = 0; i < count; i++) {
            RouteOverlayManager om = this.overlayManagers.get(i);
            om.detach();
        }
        // Remove maneuver labels
        synchronized (this.lock) {
            ImmutableList<PlacementRequest> pendingRoutes = this.pendingRoutes;
            int secondaryCount = pendingRoutes.size();
            for (int i = 0; i < secondaryCount; i++) {
                PlacementRequest request = pendingRoutes.get(i);
                engine.labelLayer().remove(request.key());
                engine.renderResults().release(request.key());
            }
            this.pendingRoutes = ImmutableList.of();
            if (this.renderer != null) {
                this.renderer.release();
                this.renderer = null;
            }
        }
    }

    /**
     * labelEvent comes from onAttached and the other three from attach, so both must have run
     * before any label is built.
     */
    private final boolean isAttached() {
        return labelEvent != null && mapView != null && context != null && host != null;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public MapType2 getStore() {
        return null;
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString() {
        return MoreObjects
                .toStringHelper(this).toString();
    }

    /** A class containing an {@link DurationLabel} model and its position in alternative routes. */
    private static final class RouteEntry {
        /** The route model. */
        public final DurationLabel route;
        /** The position of the route in the alternative routes. */
        public final int index;

        RouteEntry(DurationLabel route, int index) {
            this.route = route;
            this.index = index;
        }
    }
}
