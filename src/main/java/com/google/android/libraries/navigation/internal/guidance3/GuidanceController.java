/*
 * Keeps the route renderer, camera and viewport in step with the route held in the shared
 * GuidanceState, reacting both to lifecycle calls and to event-bus events. start subscribes the
 * controller to the bus and clears all three display parts. finish unsubscribes it, refreshes the
 * viewport and may redraw the current route. Many handlers first check that the guidance state
 * holds a route, then build a request object and put it on the dispatcher. Display targets and
 * added stops also start an asynchronous route search, whose result goes to a PassPointConverter
 * on the given executor.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.actions.RouteRequest;
import com.google.android.libraries.navigation.internal.app.ForegroundEvent;
import com.google.android.libraries.navigation.internal.clientconfig.ClientSettings;
import com.google.android.libraries.navigation.internal.clientconfig.ConfigKeys;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityEvent;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.display.CameraController;
import com.google.android.libraries.navigation.internal.display.RouteRenderer;
import com.google.android.libraries.navigation.internal.display.ViewportController;
import com.google.android.libraries.navigation.internal.features.FeatureGate;
import com.google.android.libraries.navigation.internal.fetch.RouteFetchedEvent;
import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.guidanceevents.DispatchEvent;
import com.google.android.libraries.navigation.internal.guidanceevents.DisplayEvent;
import com.google.android.libraries.navigation.internal.guidanceevents.DuplicateStopEvent;
import com.google.android.libraries.navigation.internal.guidanceevents.RerouteEvent;
import com.google.android.libraries.navigation.internal.guidanceevents.ReroutingState;
import com.google.android.libraries.navigation.internal.guidanceevents.RouteRequestEvent;
import com.google.android.libraries.navigation.internal.lifecycle.GuidanceComponent;
import com.google.android.libraries.navigation.internal.lifecycle.StartParams;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.reminder.ResumeNavigationReminder;
import com.google.android.libraries.navigation.internal.requests.AddStopRequest;
import com.google.android.libraries.navigation.internal.requests.FetchedRouteRequest;
import com.google.android.libraries.navigation.internal.requests.NavigationRoute;
import com.google.android.libraries.navigation.internal.requests.RoutePrompt;
import com.google.android.libraries.navigation.internal.requests.StatusRequest;
import com.google.android.libraries.navigation.internal.resume.ResumeChecks;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routing3.Placemark;
import com.google.android.libraries.navigation.internal.routing3.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.routing4.DensityUtils;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.session.SessionUpdate;
import com.google.android.libraries.navigation.internal.snapshot.LocationSnapshot;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.stops.AddStopEvent;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentity;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentityStub;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Handles guidance events and keeps the shown route, camera and viewport in sync with the navigation state.
 */

public final class GuidanceController implements GuidanceComponent {
    /**
     * Takes every outgoing request object. Its cache is fully cleared by startRoute and pruned of
     * finished entries by resumeNavigation.
     */
    private final CacheGate dispatcher;
    private final Executor executor;
    private final ClientSettings config;
    /**
     * Shared guidance state. hasRoute gates many handlers, and getRoute and getLocation supply the
     * current route and last position.
     */
    private final GuidanceState navigatorState;
    private final com.google.android.libraries.navigation.internal.eventbus.EventBus2 eventBus;
    /**
     * Calls requestStop(true) on the session controller. finish removes any pending posting of it
     * from the handler.
     */
    private final Runnable resumeTask;
    private final NavState sessionState;
    /**
     * Bound to the main looper when built through the package-private constructor.
     */
    private final Handler handler;
    private final MapController locationTracker;
    private final ResumeNavigationReminder mapLifecycle;
    private final LocationSnapshot locationSnapshot;
    private final ViewportController viewportController;
    private final AvFactory routeFetcher;
    private final RouteCache routeHolder;
    private final SearchRouteCallback routeTaskBuilder;
    private final com.google.android.libraries.navigation.internal.session.SessionController sessionController;
    private final CameraController cameraController;
    private final RouteRenderer routeRenderer;
    private final com.google.android.libraries.navigation.internal.nav.NavigationSession settings;
    private final FeatureGate featureGate;
    /**
     * Set from the start params. It is DRIVE until start first runs.
     */
    private TravelMode2 travelMode = TravelMode2.DRIVE;
    /**
     * Five seconds expressed in milliseconds, that is 5000.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5L);

    /**
     * Last value seen by onForegroundChanged. It starts as true.
     */
    private boolean foreground = true;
    /**
     * startRoute sets this and start resets it. Together with the feature gate, it decides whether
     * leaving the foreground stops the session.
     */
    private boolean routeStarted = false;

    /**
     * Used by the factory. It builds the handler on the main looper, so the resume task removed in
     * finish belongs to the UI thread's queue.
     */
    GuidanceController(com.google.android.libraries.navigation.internal.eventbus.EventBus2 eventBus,
                       ClientSettings config,
                       com.google.android.libraries.navigation.internal.session.SessionController sessionController,
                       com.google.android.libraries.navigation.internal.nav.NavigationSession settings,
                       MapController locationTracker,
                       RouteCache routeHolder,
                       AvFactory routeFetcher,
                       RouteRenderer routeRenderer,
                       CameraController cameraController,
                       ViewportController viewportController,
                       LocationSnapshot locationSnapshot,
                       ResumeNavigationReminder mapLifecycle,
                       NavState sessionState,
                       FeatureGate featureGate,
                       CacheGate dispatcher,
                       GuidanceState navigatorState,
                       SearchRouteCallback routeTaskBuilder,
                       Executor executor) {
        this(eventBus, config, sessionController, new Handler(Looper.getMainLooper()), settings, locationTracker, routeHolder, routeFetcher, routeRenderer, cameraController, viewportController, locationSnapshot, mapLifecycle, sessionState, featureGate, dispatcher, navigatorState, routeTaskBuilder, executor);
    }

    /**
     * Lets the handler be passed in directly. Every other argument is stored as given.
     */
    private GuidanceController(com.google.android.libraries.navigation.internal.eventbus.EventBus2 eventBus,
                               ClientSettings config,
                               com.google.android.libraries.navigation.internal.session.SessionController sessionController,
                               Handler handler,
                               com.google.android.libraries.navigation.internal.nav.NavigationSession settings,
                               MapController locationTracker,
                               RouteCache routeHolder,
                               AvFactory routeFetcher,
                               RouteRenderer routeRenderer,
                               CameraController cameraController,
                               ViewportController viewportController,
                               LocationSnapshot locationSnapshot,
                               ResumeNavigationReminder mapLifecycle,
                               NavState sessionState,
                               FeatureGate featureGate,
                               CacheGate dispatcher,
                               GuidanceState navigatorState,
                               SearchRouteCallback routeTaskBuilder,
                               Executor executor) {
        this.eventBus = eventBus;
        this.config = config;
        // The lambda captures the sessionController parameter rather than the field. It is
        // therefore valid even though it is built before that field is assigned.
        this.resumeTask = () -> {
            sessionController.requestStop(true);
        };
        this.sessionController = sessionController;
        this.handler = handler;
        this.settings = settings;
        this.locationTracker = locationTracker;
        this.routeHolder = routeHolder;
        this.routeFetcher = routeFetcher;
        this.routeRenderer = routeRenderer;
        this.cameraController = cameraController;
        this.viewportController = viewportController;
        this.locationSnapshot = locationSnapshot;
        this.mapLifecycle = mapLifecycle;
        this.sessionState = sessionState;
        this.featureGate = featureGate;
        this.dispatcher = dispatcher;
        this.navigatorState = navigatorState;
        this.routeTaskBuilder = routeTaskBuilder;
        this.executor = executor;
    }

    /**
     * Does nothing except prune finished entries from the dispatcher cache. It always reports
     * true.
     */
    public final boolean resumeNavigation() {
        this.dispatcher.cache.removeFinished();
        return true;
    }

    /**
     * Redraws the current route only when a route exists, the user is not off route, and
     * ResumeChecks.isSlowOrNearby accepts the last location against the route state. It returns
     * whether it redrew.
     */
    private boolean tryResumeRoute() {
        if (!this.navigatorState.hasRoute()) {
            return false;
        }
        NavigationRoute navigationRoute = av_2.a(this.navigatorState.getRoute());
        if (this.navigatorState.isOffRoute()) {
            return false;
        }
        RouteState routeState = navigationRoute.getRouteState();
        LocationUpdate2 location = this.navigatorState.getLocation();
        if (!ResumeChecks.isSlowOrNearby(location, routeState)) {
            return false;
        }
        applyRoute(navigationRoute);
        return true;
    }

    /**
     * Subscribes to the bus, dismisses the resume reminder and clears the renderer, camera and
     * viewport. Only then does it apply an optional session update, so a carried-over update moves
     * the camera on an already cleared display.
     */
    @Override
    public final void start(StartParams params) {
        GuidanceSubscriber.register(this.eventBus, this);
        this.mapLifecycle.dismiss();
        this.routeRenderer.clear();
        this.cameraController.clear();
        this.viewportController.clear();
        this.travelMode = params.travelMode;
        SessionUpdate sessionUpdate = params.sessionUpdate;
        if (sessionUpdate != null) {
            applyRouteUpdate(sessionUpdate);
        }
        // Reset last, so leaving the foreground cannot stop the session until startRoute runs
        // again.
        this.routeStarted = false;
    }

    /**
     * Drops any pending resume task and the bus subscription before touching the display, so no
     * further events reach this controller while it updates the viewport.
     */
    @Override
    public final void finish(boolean appeared) {
        this.handler.removeCallbacks(this.resumeTask);
        this.eventBus.unregister(this);
        maybeRefreshViewport();
        // The route is redrawn on finish only when the session parameters enable resuming and
        // tryResumeRoute's checks pass.
        if (this.sessionState.getParameters().isResumeEnabled()) {
            this.tryResumeRoute();
        }

    }


    /**
     * Refreshes the viewport from the location snapshot only when the route was selected at least
     * VIEWPORT_REFRESH_MIN_ROUTE_AGE ms ago, which defaults to 1000. For example, a route selected
     * 600 ms ago leaves the viewport alone, while one selected 1500 ms ago triggers an update with
     * the snapshot's insets, bearing and tilt.
     */
    private void maybeRefreshViewport() {
        if (!this.navigatorState.hasRoute()) {
            return;
        }
        NavigationRoute navigationRoute = av_2.a(this.navigatorState.getRoute());
        long timeSinceRouteSelectionMillis = navigationRoute.getRouteState().getTimeSinceSelectionMillis();
        long routeDurationThreshold = config.getInt(ConfigKeys.VIEWPORT_REFRESH_MIN_ROUTE_AGE, 1000);
        if (timeSinceRouteSelectionMillis >= routeDurationThreshold) {
            RouteRequest request = this.locationSnapshot.toRouteRequest();
            ViewportController controller = this.viewportController;
            LocationSnapshot snapshot = this.locationSnapshot;
            controller.update(request, snapshot.insets, snapshot.bearing, snapshot.tilt);
        }
    }

    /**
     * Shows the destination, moves the camera to the route's viewport and updates the viewport
     * from the location snapshot. It does the same as maybeRefreshViewport but without the age
     * check.
     */
    private void applyRoute(NavigationRoute navigationRoute) {
        Route route = navigationRoute.getRouteState().route;
        Stop destination = route.getDestination();
        // The destination stop is merged into a fresh RouteRequestBuilder to produce the placemark
        // the renderer shows.
        Placemark placemark = (new RouteRequestBuilder()).merge(destination).build();
        this.routeRenderer.show(placemark);
        DensityUtils viewport = route.getViewport();
        // Passes false as the second argument, where applyRouteUpdate and updateRouteState pass
        // true. The last argument is the session's enabled flag.
        this.cameraController.moveTo(viewport, false, this.settings.getState().isEnabled());
        RouteRequest request = this.locationSnapshot.toRouteRequest();
        ViewportController controller = this.viewportController;
        LocationSnapshot snapshot = this.locationSnapshot;
        controller.update(request, snapshot.insets, snapshot.bearing, snapshot.tilt);
    }

    /**
     * Moves the camera only when the update asks for it. Otherwise the update has no effect here.
     */
    private void applyRouteUpdate(SessionUpdate update) {
        if (update.moveCamera) {
            cameraController.moveTo(update.getViewport(), true, this.settings.getState().isEnabled());
        }

    }

    /**
     * Queues a navigating-state request only when a route exists. The flag check runs first either
     * way.
     */
    final void setNavigating(boolean state) {
        NavigationFeatureFlags.NAVIGATION_INTERNAL.check(true);
        if (!this.navigatorState.hasRoute()) {
            return;
        }
        this.dispatcher.put(new com.google.android.libraries.navigation.internal.requests.NavigatingStateRequest(state));

    }

    /**
     * Copies the connectivity flag into the guidance state, with no route check.
     */
    public final void onAlternateState(ConnectivityEvent event) {
        this.navigatorState.setConnected(event.connected);

    }

    /**
     * Returns at once while the navigation session is enabled.
     */
    public final void onReroute(RerouteEvent event) {
        if (this.isEnabled()) {
            return;
        }

        if ((Object) event.state instanceof ReroutingState) {
            if (this.navigatorState.hasRoute()) {
                ReroutingState reroutingState = (ReroutingState) (Object) event.state;
                throw new NoSuchMethodError();
            }
            return;
        }
    }

    /**
     * Hands the payload straight to the dispatcher, with no route check and no wrapping.
     */
    public final void forwardEvent(DispatchEvent event) {
        this.dispatcher.put(event.payload);

    }

    public final void checkNavigationState(RouteIdentityStub event) {
        if (this.navigatorState.hasRoute()) {
            throw new NoSuchMethodError();
        }
    }

    /**
     * Requires a route, because handleRequest reads the route state through the request it builds.
     */
    public final void onDisplayEvent(DisplayEvent event) {
        if (!this.navigatorState.hasRoute()) {
            return;
        }

        this.handleRequest(event.target);

    }

    /**
     * Requires both a route and a last location; without either, the fetched routes are dropped.
     * On failure it still queues a FetchedRouteRequest, with a null result, and records
     * ROUTE_FETCH_FAILED in the client settings. On success it includes the event's result.
     */
    public final void onRouteFetched(RouteFetchedEvent event) {
        if (!this.navigatorState.hasRoute()) {
            return;
        }
        LocationUpdate2 location = this.navigatorState.getLocation();
        if (location == null) {
            return;
        }

        if (!event.getStatus().isSuccess()) {
            this.dispatcher.put(new FetchedRouteRequest(location, event.getRoutes(), event.getRequest(), null));
            this.config.putBoolean(ConfigKeys.ROUTE_FETCH_FAILED, true);
            return;
        }

        this.dispatcher.put(new FetchedRouteRequest(location, event.getRoutes(), event.getRequest(), event.getResult()));
    }

    /**
     * Builds an add-stop request from the target and the current route state, then starts its
     * search and queues it. The dispatcher receives the request even when processRequest finds a
     * duplicate stop and returns early.
     */
    public final void onRouteLocation(AddStopEvent event) {
        if (!this.navigatorState.hasRoute()) {
            return;
        }
        AddStopRequest request = new AddStopRequest(event.target, av_2.a(this.navigatorState.getRoute()).getRouteState());
        this.processRequest(request);
        this.dispatcher.put(request);
    }

    /**
     * Starts a fetch through the route fetcher into the route holder, but only while the
     * navigation session is not enabled.
     */
    public final void onRouteRequest(RouteRequestEvent event) {
        if (this.isEnabled()) {
            return;
        }

        this.routeFetcher.create(this.routeHolder, event.request).start();
    }

    /**
     * Stops the session when the app leaves the foreground after startRoute has run and the
     * feature gate is on. Returning to the foreground only updates the flag.
     */
    public final void onForegroundChanged(ForegroundEvent event) {
        boolean foreground = event.isBoth();
        this.foreground = foreground;
        if (!foreground && this.routeStarted && this.featureGate.isEnabled()) {
            this.sessionController.requestStop(true);
        }
    }

    /**
     * Queues a status request carrying the text, alert id and message source, but only when a
     * route exists.
     */
    final void sendStatus(String statusText, int alertId, int messageSource) {
        NavigationFeatureFlags.NAVIGATION_INTERNAL.check(true);
        if (!this.navigatorState.hasRoute()) {
            return;
        }
        this.dispatcher.put(new StatusRequest(statusText, alertId, messageSource));

    }

    /**
     * Moves the camera when there is no camera viewport yet, or when its stops differ from the
     * route's waypoints, then stores the route and location. For example, old stops [A,B] against
     * waypoints [A,B,C] differ in size and move the camera, while identical lists leave it alone.
     */
    final void updateRouteState(NavigationRoute route, LocationUpdate2 location) {
        NavigationFeatureFlags.NAVIGATION_INTERNAL.check(true);
        Route currentRoute = route.getRouteState().route;
        DensityUtils bounds = this.cameraController.getViewport();
        if (bounds == null || hasChanged(bounds.stops, currentRoute.getWaypoints())) {
            this.cameraController.moveTo(currentRoute.getViewport(), true, this.settings.getState().isEnabled());
        }

        this.navigatorState.updateRouteLocation(route, location);
    }

    /**
     * Marks the route as started and clears the whole dispatcher cache before drawing the route.
     * Only then does it hand the route to the guidance state as idle.
     */
    final void startRoute(NavigationRoute route) {
        NavigationFeatureFlags.NAVIGATION_INTERNAL.check(true);
        this.routeStarted = true;
        this.dispatcher.cache.clearAll();
        this.applyRoute(route);
        this.navigatorState.setRouteIdle(route);
    }

    /**
     * The AlertSettings parameter shadows the session field. The prompt pairs it with the current
     * route list and the remaining time, and nothing is sent without a route.
     */
    final void onTimeUpdate(AlertSettings settings, long timeUntilDestinationMillis) {
        NavigationFeatureFlags.NAVIGATION_INTERNAL.check(true);
        if (!this.navigatorState.hasRoute()) {
            return;
        } else {
            RouteList routeList = av_2.a(this.navigatorState.getRoute()).routes;
            this.dispatcher.put(new RoutePrompt(settings, routeList, timeUntilDestinationMillis));
        }

    }

    /**
     * Reads the navigation session's current enabled flag. onReroute and onRouteRequest return
     * early when it is true, and camera moves receive it as their last argument.
     */
    private boolean isEnabled() {
        return this.settings.getState().isEnabled();
    }

    /**
     * Converts the target into a display request, starts its route search and then queues it on
     * the dispatcher.
     */
    private void handleRequest(RouteIdentityStub target) {
        com.google.android.libraries.navigation.internal.requests.DisplayRequest request = this.toRequest(target);
        this.processRequest(request);
        this.dispatcher.put(request);
    }

    /**
     * Builds the stop list for a route search, with the target first as a user-created stop. For
     * display and add-stop requests, a target within 1.0 of any remaining stop, as judged by
     * isNear, posts a DuplicateStopEvent and skips the search. The search uses the current route's
     * options and token, and hands its result to a PassPointConverter for this controller and
     * request.
     */
    private void processRequest(com.google.android.libraries.navigation.internal.requests.NavigationRequest<? extends RouteIdentity> request) {
        LatLng2 position = request.target.getPlace().getLatLng();
        // The target's name is used both as the stop name and as its label.
        Stop upcomingStop = Stop.builder().setLatLng(position).setName(request.target.getName()).setId(request.target.getId()).setLabel(request.target.getName()).setUserCreated(true).build();
        dt_2 builder = eb_2.g();
        builder.a(upcomingStop);
        if (request instanceof com.google.android.libraries.navigation.internal.requests.DisplayRequest || request instanceof AddStopRequest) {
            // A stop that is already on the route is reported instead of searched again.
            eb_2<Stop> stops = request.routeState.route.getRemainingStops();
            int size = stops.size();
            int i = 0;
            while (i < size) {
                Object waypoint = stops.get(i);
                i++;
                if (((Stop) waypoint).isNear(upcomingStop, 1.0D)) {
                    this.eventBus.post(new DuplicateStopEvent(request));
                    return;
                }
            }

            // Carries over unvisited stops, at most the last eight after the first one.
            final Route route = request.routeState.route;
            // startIndex is max(1, size - 8). With 12 stops it is 4, so indexes 4 to 11 are
            // checked. With 5 stops it is 1, so every stop but the first is checked. Only
            // unvisited ones follow the target in the list.
            final int startIndex = Math.max(1, route.stops.size() - 10 + 2);
            for (int index = startIndex; index < route.stops.size(); index++) {
                final Stop stop = route.getStop(index);
                if (!stop.isVisited()) {
                    builder.a(stop);
                }
            }
        }

        final Route route = request.routeState.route;
        ap_2.a(routeTaskBuilder.searchRoute((eb_2) builder.a(), route.options, route.token), new PassPointConverter(this, request), this.executor);
    }

    /**
     * Static accessor for a controller's event bus, usable from within the package.
     */
    static com.google.android.libraries.navigation.internal.eventbus.EventBus2 getEventBus(GuidanceController instance) {
        return instance.eventBus;
    }

    /**
     * Compares sizes first, then element by element with equals, so any difference, including
     * order, counts as a change. For example, [A,B] against [B,A] is changed, while [A,B] against
     * [A,B] is not.
     */
    private static boolean hasChanged(eb_2<Stop> oldStops, eb_2<Stop> newStops) {
        if (oldStops.size() != newStops.size()) {
            return true;
        }
        for (int i = 0; i < oldStops.size(); i++) {
            if (!oldStops.get(i).equals(newStops.get(i))) {
                return true;
            }
        }
        return false;
    }

    private final com.google.android.libraries.navigation.internal.requests.DisplayRequest toRequest(RouteIdentityStub event) {
        throw new NoSuchMethodError();
    }

}
