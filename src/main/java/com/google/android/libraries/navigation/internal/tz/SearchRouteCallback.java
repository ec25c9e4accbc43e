/*
 * Requests routes for a list of stops and reacts to navigation events. requestRoute resets the
 * CacheGate and takes a token from HistoryTokenTracker. It then finds an origin: the clock's
 * current location or, when that is null, the future from ReportStore.getLastLocation. Once the
 * origin is known, computeRoute runs on the executor, and requestRoute returns the future of its
 * RouteResponse. As a NavigationListener, the class asks ReportStore to report on every event and
 * to clear on every navigating change.
 */
package com.google.android.libraries.navigation.internal.tz;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.abn.FallbackFunction;
import com.google.android.libraries.navigation.internal.abn.FutureTransforms;
import com.google.android.libraries.navigation.internal.abn.FutureUtils;
import com.google.android.libraries.navigation.internal.abn.ListenableFuture;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.aig.DataProvider;
import com.google.android.libraries.navigation.internal.bp.NavigationSession;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.eh.Clock;
import com.google.android.libraries.navigation.internal.el.LocationUpdate2;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.jo.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.tt.NavigationEvent;
import com.google.android.libraries.navigation.internal.tt.NavigationListener;
import com.google.android.libraries.navigation.internal.route2.RouteFetcher;
import com.google.android.libraries.navigation.internal.route2.RouteResponse;
import com.google.android.libraries.navigation.internal.tracking2.EventParamsFactory;

import java.util.concurrent.Executor;

public final class SearchRouteCallback implements NavigationListener {
    private final EventBus2 eventBus;
    private final ReportStore reportStore;
    private final Executor executor;
    private final DataProvider<Clock> clockProvider;
    private final EventParamsFactory eventParamsFactory;
    private final RouteFetcher routeFetcher;
    private final CacheGate cacheGate;
    private final HistoryTokenTracker historyTokenTracker;
    private final NavigationSession navigationSession;

    SearchRouteCallback(EventBus2 eventBus, DataProvider<Clock> clockProvider, CacheGate cacheGate, NavigationSession navigationSession, RouteFetcher routeFetcher, HistoryTokenTracker historyTokenTracker, EventParamsFactory eventParamsFactory, Executor executor, ReportStore reportStore) {
        this.eventBus = eventBus;
        this.clockProvider = clockProvider;
        this.cacheGate = cacheGate;
        this.navigationSession = navigationSession;
        this.routeFetcher = routeFetcher;
        this.historyTokenTracker = historyTokenTracker;
        this.eventParamsFactory = eventParamsFactory;
        this.executor = executor;
        this.reportStore = reportStore;
    }

    @Override // com.google.android.libraries.navigation.internal.tt.NavigationListener
    public final void onEvent(NavigationEvent navigationEvent) {
        // Reports for every event, whatever its kind; the event itself is not passed on.
        this.reportStore.report(this.eventBus);
    }

    @Override // com.google.android.libraries.navigation.internal.tt.NavigationListener
    public final void onNavigatingChanged(boolean navigating) {
        // Clears for both true and false, so starting and stopping navigation each empty the
        // store.
        this.reportStore.clear(this.eventBus);
    }

    /**
     * Returns at once with a future; session activity and the event params are read inside the
     * lambda, so they reflect the moment the fetch runs, not the moment of this call.
     */
    final ListenableFuture<RouteResponse> requestRoute(ImmutableList<Stop> stops, TravelMode2 travelMode, RoutingProtos.TripRequest tripRequest) {
        // Runs before any state is touched, so the cache reset and token take below happen only
        // after this check returns.
        NavigationFeatureFlags.NAVIGATION_INTERNAL.check(true);
        this.cacheGate.reset();
        // Taken once per request, before the origin is known, and captured by the lambda, so a
        // later request takes its own token.
        LatLng2 token = this.historyTokenTracker.takeToken();
        // Read once per request; a non-null location is wrapped in an already-completed future so
        // both origin sources feed the same transform.
        LocationUpdate2 location = this.clockProvider.get().getCurrentLocation();
        // Without a current location, the last stored one is used as the route origin.
        return FutureTransforms.transform(location == null ? this.reportStore.getLastLocation() : FutureUtils.immediateFuture(location),
                (FallbackFunction<LocationUpdate2, RouteResponse>) origin -> this.routeFetcher.computeRoute(origin, stops, travelMode, tripRequest, token,
                        this.navigationSession.getState().isActive(), this.eventParamsFactory.create(true)),
                this.executor);
    }
}
