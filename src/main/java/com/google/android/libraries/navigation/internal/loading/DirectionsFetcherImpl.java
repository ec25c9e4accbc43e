/*
 * Turns a directions response into the fetcher's loaded-directions state and announces changes as
 * events on tracker. onSuccess and offlineDirectionsSuccess both feed loadDirectionsInternal,
 * which rebuilds the stops and assembles a storage item. It then takes one of two branches. The
 * offline branch adopts the item only if nothing is loaded yet; the online branch marks the state
 * COMPLETE and fetches icons on ioExecutor. Failures go through onFailure or
 * offlineDirectionsFailed to publishState, and each change to the state field rebuilds it through
 * its builder and reassigns it. Pending routes wait in two fields until they are handed to
 * directionsStore.
 */
package com.google.android.libraries.navigation.internal.loading;

import android.app.Application;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.guidance2.u_2;
import com.google.android.libraries.navigation.internal.style.df_2;
import com.google.android.libraries.navigation.internal.messages6.dh_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.routing4.ap_2;
import com.google.android.libraries.navigation.internal.routing4.bt_2;
import com.google.android.libraries.navigation.internal.routing4.by_2;
import com.google.android.libraries.navigation.internal.routing4.w_2;
import com.google.android.libraries.navigation.internal.routing4.x_2;
import com.google.android.libraries.navigation.internal.routing4.z_2;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class DirectionsFetcherImpl implements com.google.android.libraries.navigation.internal.bz.d_2 {
    
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/ch/f");
    /**
     * Optional; handleRouteStatus and onFailure use it only when it is non-null, so with it unset
     * those steps are skipped.
     */
    private com.google.android.libraries.navigation.internal.cc.a_2 routeChecker;
    
    private final Application application;


    /**
     * Current load state, starting from r_2.m(); every change in this class rebuilds it through
     * b() and a() and reassigns the field.
     */
    private r_2 state = r_2.m();
    /**
     * Compared with clock.c() in expireStaleRoute; a value of zero or below counts as unset and
     * keeps the pending offline route.
     */
    private long lastRequestTime = 0;
    /**
     * Offline route waiting for storage: set by offlineDirectionsSuccess, dropped when an online
     * result loads or a reroute-disabled route is built, and handed over and cleared by
     * releasePendingOfflineRoute.
     */
    private com.google.android.libraries.navigation.internal.gl.a_2 pendingOfflineRoute;

    /**
     * Route built from a plan with reroute cleared; recordRouteCompletion stores it when
     * directions finish without reaching COMPLETE, then clears it so it is stored only once.
     */
    private com.google.android.libraries.navigation.internal.gl.a_2 pendingRoute;
    /**
     * Both timers are stopped and cleared together in cancelTimers; stopping pendingTimer may also
     * record a metric.
     */
    private com.google.android.libraries.navigation.internal.lu.q_2 timeoutTimer;
    private com.google.android.libraries.navigation.internal.lu.q_2 pendingTimer;
    private final com.google.android.libraries.navigation.internal.cn.g_2.b_2 stateListener;
    private final com.google.android.libraries.navigation.internal.cn.g_2.b_2 progressListener;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.to.a_2> sessionProvider;
    private final com.google.android.libraries.navigation.internal.lv.d_2 metrics;
    private final com.google.android.libraries.navigation.internal.jx.a_2 settings;
    private final com.google.android.libraries.navigation.internal.ob.a_2 clock;
    private final com.google.android.libraries.navigation.internal.hk.c_2 connectivityMonitor;
    private final com.google.android.libraries.navigation.internal.cs.a_2 iconLoader;
    private final com.google.android.libraries.navigation.internal.cn.l_2 routeStore;

    private final com.google.android.libraries.navigation.internal.gg.b_2 locationProvider;
    private final com.google.android.libraries.navigation.internal.cn.g_2 routeService;
    /**
     * Receives the events posted by publishState and postDirectionsCompleteEvent.
     */
    public final com.google.android.libraries.navigation.internal.hl.b_2 tracker;
    private final com.google.android.libraries.navigation.internal.eh.a_2 featureFlags;

    private final Executor callbackExecutor;
    private final bf_2 ioExecutor;
    /**
     * Receives finished DIRECTIONS entries keyed by requestId as well as pending route objects.
     */
    public final com.google.android.libraries.navigation.internal.lf.l_2 directionsStore;
    /**
     * Copied from the route info whenever its p() is true; recordRouteCompletion does nothing
     * while this is null.
     */
    private String requestId;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.je.d_2> navigatorProvider;
    private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.to.p_2> settingsProvider;
    private final com.google.android.libraries.navigation.internal.cn.n_2 routeSource;
    private final com.google.android.libraries.navigation.internal.db.a_2 experiments;

    /**
     * Saves the collaborators only; parameter names do not match the fields they fill
     * (executorFactory goes to locationProvider, clientConfig to connectivityMonitor, clock2 to
     * featureFlags), so match them by position.
     */
    public DirectionsFetcherImpl(Application application,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.to.a_2> dataProvider,
            com.google.android.libraries.navigation.internal.lv.d_2 metricsSession,
            com.google.android.libraries.navigation.internal.jx.a_2 settings,
            com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.hk.c_2 clientConfig,
            com.google.android.libraries.navigation.internal.cs.a_2 iconRenderer,
            com.google.android.libraries.navigation.internal.cn.l_2 routeStore,
            com.google.android.libraries.navigation.internal.gg.b_2 executorFactory,
            com.google.android.libraries.navigation.internal.cn.g_2 routeService,
            com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
            com.google.android.libraries.navigation.internal.eh.a_2 clock2,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.je.d_2> provider,
            com.google.android.libraries.navigation.internal.lf.l_2 mapController,
            com.google.android.libraries.navigation.internal.db.a_2 legacyNavSettings,
            Executor executor, bf_2 scheduledExecutor, Executor executor2,
            com.google.android.libraries.navigation.internal.cz.c_2 routeCostModel,
            com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.to.p_2> provider2,
            com.google.android.libraries.navigation.internal.cn.n_2 routeSource) {
        this.stateListener = new l_2(this);
        this.progressListener = new n_2(this);
        this.sessionProvider = dataProvider;
        this.metrics = metricsSession;
        this.settings = settings;
        this.clock = clock;
        this.connectivityMonitor = clientConfig;
        this.iconLoader = iconRenderer;
        this.application = application;
        this.routeStore = routeStore;
        this.locationProvider = executorFactory;
        this.routeService = routeService;
        this.tracker = eventBus;
        this.featureFlags = clock2;
        this.navigatorProvider = provider;
        this.directionsStore = mapController;
        this.experiments = legacyNavSettings;
        this.callbackExecutor = executor;
        this.ioExecutor = scheduledExecutor;
        this.settingsProvider = provider2;
        this.routeSource = routeSource;
    }

    /**
     * Adopts an offline result only when no storage item is loaded yet; if one is, the offline
     * item is dropped and the state is checked for COMPLETE. Route status reporting and timer
     * cancellation run in both cases. Returns the event for the new state, or null when nothing
     * was adopted.
     */
    private com.google.android.libraries.navigation.internal.cg.a_2 loadDirectionsInternalForOffline(final w_2 route, final x_2 storageItem) {
        com.google.android.libraries.navigation.internal.cg.a_2 loadStateEvent = null;
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.loadDirectionsInternalForOffline()")) {
            boolean z;
            // A non-null item means an earlier load already filled the state.
            x_2 result = this.state.d();
            if (result == null) {
                if (route.p()) {
                    this.requestId = route.m();
                    // requestId is set just above, so recordRouteCompletion stores under the
                    // current route's id.
                    if (this.state.l()) {
                        recordRouteCompletion();
                    }
                }
                // Records the item with its e() value and sets flag b; the status itself is not
                // set here.
                this.state = this.state.b()
                        .a(storageItem)
                        .a(storageItem.e())
                        .b(true)
                        .a();
                // Runs after the state update because notifyIfReady reads the route index and
                // travel mode from the new state.
                notifyIfReady(storageItem.a(this.application));
                loadStateEvent = new com.google.android.libraries.navigation.internal.cg.a_2(this, this.state);
            } else {
                // Reached when a result is already loaded; av_2.b receives whether the status is
                // COMPLETE.
                if (this.state.c() == s_2.COMPLETE) {
                    z = true;
                } else {
                    z = false;
                }
                av_2.b(z);
            }
            handleRouteStatus(route);
            cancelTimers(as_2.b(route));
        }
        return loadStateEvent;
    }

    /**
     * The state is checked for LOADING, both pending routes are dropped, and the item is posted as
     * COMPLETE. When the route result's t flag is set, the returned future is already done and no
     * readiness check or icon loading happens; otherwise it completes once icon work on ioExecutor
     * finishes.
     */
    private bb_2<Void> loadDirectionsInternalForOnline(final w_2 routeInfo, final x_2 storageItem) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.loadDirectionsInternalForOnline()")) {
            boolean z;
            if (this.state.c() == s_2.LOADING) {
                z = true;
            } else {
                z = false;
            }
            av_2.b(z);
            if (routeInfo.p()) {
                this.requestId = routeInfo.m();
            }
            // Drops any pending offline or reroute-disabled route so neither is stored later
            // alongside this result.
            this.pendingRoute = null;
            this.pendingOfflineRoute = null;
            List<ap_2> routes = storageItem.a(this.application);
            postDirectionsCompleteEvent(storageItem);
            // state.e() must be non-null here; its t flag ends the load early.
            if (av_2.a(this.state.e()).t) {
                return com.google.android.libraries.navigation.internal.abn.ap_2.a((Void) null);
            }
            return requestAdditionalDirectionsData(storageItem, routes);
        }
    }

    /**
     * Releases the pending offline route only when lastRequestTime is positive and earlier than
     * clock.c(): with 1000 against now 1500 it is released; with 0, or with 2000 against now 1500,
     * it is kept.
     */
    private final void expireStaleRoute() {
        if (this.lastRequestTime <= 0 || this.lastRequestTime >= this.clock.c()) {
            return;
        }
        releasePendingOfflineRoute();
    }

    /**
     * Needs a route result that passes r_2.a and a non-null requestId. In COMPLETE state it stores
     * a DIRECTIONS entry from state.h() under requestId; otherwise it stores pendingRoute, if any,
     * and clears it.
     */
    private final void recordRouteCompletion() {
        String originId = this.requestId;
        com.google.android.libraries.navigation.internal.cx.a_2 routeResult = this.state.e();
        if (routeResult != null && r_2.a(routeResult) && originId != null) {
            if (this.state.c() == s_2.COMPLETE) {
                this.directionsStore.a(dh_2.a_2.DIRECTIONS, originId, this.state.h());
                return;
            }
            com.google.android.libraries.navigation.internal.gl.a_2 pendingRoute = this.pendingRoute;
            if (pendingRoute != null) {
                this.directionsStore.a(pendingRoute);
                this.pendingRoute = null;
            }
        }
    }

    /**
     * Returns a future that completes after icon work on ioExecutor. Icons from storageItem.a.a.d
     * are always requested, followed by either the de.b_2 set, when the item's e flag is set, or
     * the names d_2.a collects from the item and routes.
     */
    private final bb_2<Void> requestIcons(x_2 storageItem, List<ap_2> routes) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            this.ioExecutor.execute(() -> {
                try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.requestIcons()")) {
                    this.iconLoader.a(storageItem.a.a.d);
                    if (storageItem.e) {
                        this.iconLoader.a(com.google.android.libraries.navigation.internal.de.b_2.a(this.application));
                    } else {
                        Set<String> set = d_2.a(storageItem, routes);
                        this.iconLoader.a(set, null);
                    }
                }
                // Completed after the trace scope closes, with null since only completion matters.
                completer.set(null);
            });
            // The resolver's return value only serves as a debug tag for the future; null gives
            // none.
            return null;
        });
    }

    /**
     * Builds the storage item from the current route result (state.e() must be non-null) and
     * dispatches it. A status number that maps to no known value counts as SUCCESS. On a failed
     * status whose response route has an empty g list, a history request with state.k() true ends
     * as ERROR with no item; otherwise the stops stay unrefined. In every other case stops are
     * refined against the route before building.
     */
    private final bb_2<com.google.android.libraries.navigation.internal.cg.a_2> loadDirectionsInternal(et_2.i_2 navigationPlan, final w_2 routeInfo, boolean historyInProgress) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.loadDirectionsInternal()")) {
            com.google.android.libraries.navigation.internal.cx.a_2 routeResult = av_2.a(this.state.e());
            bt_2[] stopsArray = (bt_2[]) routeResult.l.toArray(new bt_2[0]);
            com.google.android.libraries.navigation.internal.afz.a_2 sessionOptions = routeResult.a.w;
            // A missing session options message falls back to the default instance, whose c flag
            // picks the refinement mode.
            if (sessionOptions == null) {
                sessionOptions = com.google.android.libraries.navigation.internal.afz.a_2.a;
            }
            boolean useRouteWaypoints = sessionOptions.c;
            u_2.f forNumber = u_2.f.a(routeInfo.b.i);
            if (forNumber == null) {
                forNumber = u_2.f.SUCCESS;
            }
            if (forNumber != u_2.f.SUCCESS) {
                et_2.d_2 routeResponse = routeInfo.a.c;
                if (routeResponse == null) {
                    routeResponse = et_2.d_2.a;
                }
                et_2.b_2 route = routeResponse.c;
                if ((route == null ? et_2.b_2.a : route).g.size() <= 0) {
                    // Only history requests end here; the returned event is not posted to tracker
                    // by this method.
                    if (historyInProgress && this.state.k()) {
                        int routeStatus = forNumber.i;
                        this.state = this.state.b().a(s_2.ERROR).a();
                        return com.google.android.libraries.navigation.internal.abn.ap_2.a(new com.google.android.libraries.navigation.internal.cg.a_2(this, this.state));
                    }
                    int routeStatus2 = forNumber.i;
                    for (bt_2 point : stopsArray) {
                    }
                } else {
                    stopsArray = refineWaypoints(routeInfo, stopsArray, useRouteWaypoints);
                }
            } else {
                stopsArray = refineWaypoints(routeInfo, stopsArray, useRouteWaypoints);
            }
            // The builder receives the route info, the route result's own values, the stops and
            // the plan; i is set from clock.b().
            z_2 dirBuilder = new z_2();
            dirBuilder.a = routeInfo;
            dirBuilder.b = routeResult.a();
            z_2 dirBuilder2 = dirBuilder.a(stopsArray).a(routeResult.a).a(routeResult.b);
            dirBuilder2.i = clock.b();
            // g is set only when the route result carries a timestamp, leaving the builder's value
            // otherwise.
            Long timestamp = routeResult.r;
            if (timestamp != null) {
                dirBuilder2.g = timestamp;
            }
            dirBuilder2.a(navigationPlan);
            x_2 storageItem = dirBuilder2.a();
            // w_2.b on the route summary picks the offline branch, which finishes synchronously;
            // the online Void future is mapped through h.a on callbackExecutor so both branches
            // return the same future type.
            if (w_2.b(routeInfo.a)) {
                return com.google.android.libraries.navigation.internal.abn.ap_2.a(loadDirectionsInternalForOffline(routeInfo, storageItem));
            }
            return com.google.android.libraries.navigation.internal.aad.c_2.a(loadDirectionsInternalForOnline(routeInfo, storageItem), h.a, callbackExecutor);
        }
    }

    /**
     * Hands the pending offline route to directionsStore and clears it, so a second call does
     * nothing.
     */
    private final void releasePendingOfflineRoute() {
        com.google.android.libraries.navigation.internal.gl.a_2 route = this.pendingOfflineRoute;
        if (route != null) {
            this.directionsStore.a(route);
            this.pendingOfflineRoute = null;
        }
    }

    /**
     * Runs sessionProvider.a().m() on callbackExecutor only when there is at least one route, the
     * state's travel mode is DRIVE or TWO_WHEELER, and dj.f.a accepts the route at index
     * state.a(). With index 1 and two routes, the second route is checked. Once the list is
     * non-empty, the index must be below its size.
     */
    private final void notifyIfReady(List<ap_2> routes) {
        int attempt = this.state.a();
        if (!routes.isEmpty() && isDriveOrTwoWheeler(this.state.n())
                && com.google.android.libraries.navigation.internal.dj.f.a(routes.get(attempt), featureFlags, this.navigatorProvider.a(), experiments)) {
            callbackExecutor.execute(() -> this.sessionProvider.a().m());
        }
    }

    /**
     * Clears flag a and publishes without the LOADING check, so the status is left as it is rather
     * than set to ERROR.
     */
    private void offlineDirectionsFailed(com.google.android.libraries.navigation.internal.il.p_2 status) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.offlineDirectionsFailed()")) {
            synchronized (this) {
                this.state = this.state.b().a(false).a();
                publishState("Malformed tactileDirectionsResponse", false);
            }
        }
    }

    /**
     * The readiness check runs first, synchronously; the returned future tracks only the icon
     * work.
     */
    private final bb_2<Void> requestAdditionalDirectionsData(x_2 result, List<ap_2> routes) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.requestAdditionalDirectionsData()")) {
            notifyIfReady(routes);
            return requestIcons(result, routes);
        }
    }

    /**
     * Returns the plan rebuilt with its parking details' h set to false, using default trip info
     * and parking details when absent. Each builder is made writable through o() before its
     * message is changed. The |= lines set the bit that goes with each written field: 2048 for h,
     * 512 for the parking details in trip info, and 1 for trip info in the plan.
     */
    private static et_2.i_2 withRerouteDisabled(et_2.i_2 navigationPlan) {
        et_2.c_2 tripInfo = navigationPlan.c;
        if (tripInfo == null) {
            tripInfo = et_2.c_2.a;
        }
        ar_2 parkingSessionDetails = tripInfo.q;
        if (parkingSessionDetails == null) {
            parkingSessionDetails = ar_2.a;
        }
        et_2.i_2.b_2 navigationPlanBuilder = (et_2.i_2.b_2) et_2.i_2.a.a(navigationPlan);
        et_2.c_2.b_2 tripInfoBuilder = (et_2.c_2.b_2) et_2.c_2.a.a(tripInfo);
        ar_2.a_2 parkingSessionDetailsBuilder = (ar_2.a_2) ar_2.a.a(parkingSessionDetails);
        if (!parkingSessionDetailsBuilder.b.y()) {
            parkingSessionDetailsBuilder.o();
        }
        ar_2 parkingSessionDetails2 = (ar_2) parkingSessionDetailsBuilder.b;
        parkingSessionDetails2.b |= 2048;
        parkingSessionDetails2.h = false;
        if (!tripInfoBuilder.b.y()) {
            tripInfoBuilder.o();
        }
        et_2.c_2 tripInfo2 = (et_2.c_2) tripInfoBuilder.b;
        // Inner messages are built first and then placed into their parents, innermost outward.
        ar_2 parkingSessionDetails3 = (ar_2) parkingSessionDetailsBuilder.m();
        parkingSessionDetails3.getClass();
        tripInfo2.q = parkingSessionDetails3;
        tripInfo2.b |= 512;
        if (!navigationPlanBuilder.b.y()) {
            navigationPlanBuilder.o();
        }
        et_2.i_2 navigationPlan2 = (et_2.i_2) navigationPlanBuilder.b;
        et_2.c_2 tripInfo3 = (et_2.c_2) tripInfoBuilder.m();
        tripInfo3.getClass();
        navigationPlan2.c = tripInfo3;
        navigationPlan2.b |= 1;
        return (et_2.i_2) navigationPlanBuilder.m();
    }

    /**
     * Records latencies for each timing into metrics: request, connection, upload and download
     * spans, plus server time and the non-server share of the wait. Null entries are skipped, and
     * each span is recorded only when both of its ends are present.
     */
    final void recordLatencyMetrics(List<com.google.android.libraries.navigation.internal.il.o_2> timingList) {
        for (com.google.android.libraries.navigation.internal.il.o_2 timing : timingList) {
            if (timing != null) {
                Long requestStart = timing.s();
                Long requestEnd = timing.r();
                if (!(requestStart == null || requestEnd == null)) {
                    ((com.google.android.libraries.navigation.internal.lu.o_2) this.metrics.a(com.google.android.libraries.navigation.internal.lw.g_2.c)).a(requestEnd - requestStart);
                }
                Long connectionStart = timing.m();
                Long connectionEnd = timing.l();
                if (!(connectionStart == null || connectionEnd == null)) {
                    ((com.google.android.libraries.navigation.internal.lu.o_2) this.metrics.a(com.google.android.libraries.navigation.internal.lw.g_2.a)).a(connectionEnd - connectionStart);
                }
                Long uploadStart = timing.i();
                Long uploadEnd = timing.k();
                if (!(uploadStart == null || uploadEnd == null)) {
                    ((com.google.android.libraries.navigation.internal.lu.o_2) this.metrics.a(com.google.android.libraries.navigation.internal.lw.g_2.f)).a(uploadEnd - uploadStart);
                }
                Long downloadStart = timing.h();
                Long downloadEnd = timing.j();
                if (!(downloadStart == null || downloadEnd == null)) {
                    ((com.google.android.libraries.navigation.internal.lu.o_2) this.metrics.a(com.google.android.libraries.navigation.internal.lw.g_2.b)).a(downloadEnd - downloadStart);
                }
                // Server time is recorded on its own; the derived value also needs uploadEnd and
                // downloadStart, e.g. upload ending at 100, download starting at 180 and 50 server
                // ms give 30.
                Long serverTime = timing.t();
                if (serverTime != null) {
                    ((com.google.android.libraries.navigation.internal.lu.o_2) this.metrics.a(com.google.android.libraries.navigation.internal.lw.g_2.d)).a(serverTime);
                    if (!(uploadEnd == null || downloadStart == null)) {
                        // Time between upload end and download start, not spent on the server.
                        ((com.google.android.libraries.navigation.internal.lu.o_2) this.metrics.a(com.google.android.libraries.navigation.internal.lw.g_2.e)).a((downloadStart - uploadEnd) - serverTime);
                    }
                }
            }
        }
    }

    /**
     * Attaches p_2 to the request's c() future, with the callback run on ioExecutor.
     */
    private final void handleFailureMetrics(com.google.android.libraries.navigation.internal.il.m_2 request) {
        com.google.android.libraries.navigation.internal.aad.c_2.a(request.c(), new p_2(this), this.ioExecutor);
    }

    /**
     * Stops and clears both timers, so a repeat call does nothing. Metric l is recorded only when
     * pendingTimer was still running and result.c() reports a value; the summary's c falls back to
     * its default instance when absent.
     */
    private final synchronized void cancelTimers(as_2<w_2> result) {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.b();
            this.timeoutTimer = null;
        }
        if (this.pendingTimer != null) {
            this.pendingTimer.b();
            this.pendingTimer = null;
            if (result.c()) {
                com.google.android.libraries.navigation.internal.lu.o_2 sizeMetric = (com.google.android.libraries.navigation.internal.lu.o_2) this.metrics.a(com.google.android.libraries.navigation.internal.lw.g_2.l);
                et_2.d_2 protoValue = result.a().a.c;
                if (protoValue == null) {
                    protoValue = et_2.d_2.a;
                }
                sizeMetric.a(protoValue.a((df_2) null));
            }
        }
    }

    /**
     * Reports to routeChecker only for results where w_2.b holds: b() on SUCCESS, including
     * unknown status numbers, and a() on any other status.
     */
    private final void handleRouteStatus(w_2 result) {
        if (this.routeChecker != null && w_2.b(result.a)) {
            u_2.f routeStatus = u_2.f.a(result.b.i);
            if (routeStatus == null) {
                routeStatus = u_2.f.SUCCESS;
            }
            if (u_2.f.SUCCESS.equals(routeStatus)) {
                this.routeChecker.b();
            } else {
                this.routeChecker.a();
            }
        }
    }

    /**
     * Keeps the offline plan as a pending route and loads it when the state is ERROR or
     * routeInfo.w() holds. A plan whose parking details have h set becomes pendingRoute with h
     * cleared; any other plan becomes pendingOfflineRoute, which is also passed to k_2 if the
     * state was ERROR before this call. The load starts inside the lock, but its callback is
     * attached after it, on callbackExecutor.
     */
    void offlineDirectionsSuccess(et_2.i_2 navigationPlan, w_2 routeInfo) {
        bb_2<com.google.android.libraries.navigation.internal.cg.a_2> loadDirections;
        com.google.android.libraries.navigation.internal.gl.a_2 failedRoute;
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.offlineDirectionsSuccess()")) {
            synchronized (this) {
                et_2.j_2 routeSummary = routeInfo.a;
                et_2.c_2 tripInfo = navigationPlan.c;
                if (tripInfo == null) {
                    tripInfo = et_2.c_2.a;
                }
                ar_2 parkingSessionDetails = tripInfo.q;
                if (parkingSessionDetails == null) {
                    parkingSessionDetails = ar_2.a;
                }
                if (parkingSessionDetails.h) {
                    this.pendingOfflineRoute = null;
                    this.pendingRoute = new com.google.android.libraries.navigation.internal.gl.a_2(this.clock, withRerouteDisabled(navigationPlan), routeSummary);
                    failedRoute = null;
                } else {
                    this.pendingOfflineRoute = new com.google.android.libraries.navigation.internal.gl.a_2(this.clock, navigationPlan, routeSummary);
                    // Checked before the state is rebuilt below, so it reflects the status from
                    // before this result.
                    failedRoute = this.state.c() == s_2.ERROR ? this.pendingOfflineRoute : null;
                    this.pendingRoute = null;
                }
                this.state = this.state.b().a(false).a();
                // historyInProgress is false, so the ERROR shortcut in loadDirectionsInternal is
                // never taken from here.
                loadDirections = (this.state.c() == s_2.ERROR || routeInfo.w()) ? loadDirectionsInternal(navigationPlan, routeInfo, false) : null;
            }
            if (loadDirections != null) {
                com.google.android.libraries.navigation.internal.aad.c_2.a(loadDirections, new k_2(this, failedRoute), this.callbackExecutor);
            }
        }
    }

    /**
     * Stores the failure status under the lock and copies routeChecker so it can be used after the
     * lock. A REQUEST_TIMEOUT also notifies the checker's a member. publishState then checks for
     * LOADING and moves the state to ERROR.
     */
    void onFailure(com.google.android.libraries.navigation.internal.il.p_2 requestStatus) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.onFailure()")) {
            com.google.android.libraries.navigation.internal.cc.a_2 checker;
            synchronized (this) {
                checker = this.routeChecker;
                this.state = this.state.b().a(requestStatus).a();
            }
            if (requestStatus.o == com.google.android.libraries.navigation.internal.hu.l_2.a_2.REQUEST_TIMEOUT && checker != null) {
                checker.a.a();
            }
            publishState("DirectionsRequest permanent failure", true);
        }
    }

    /**
     * Latency metrics are recorded before taking the lock. The status here comes from the
     * summary's response route, not from routeInfo.b as in loadDirectionsInternal, and only
     * SUCCESS or an unknown number expires a stale offline route. Labels go to settingsProvider
     * when its d() is true and bit 1 of the label flags is set. Loading then runs with
     * historyInProgress true, and m_2 receives the result on callbackExecutor.
     */
    protected void onSuccess(com.google.android.libraries.navigation.internal.il.k_2<et_2.i_2> response, w_2 routeInfo) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.onSuccess()")) {
            recordLatencyMetrics(response.b);
            synchronized (this) {
                et_2.d_2 routeResponse = routeInfo.a.c;
                if (routeResponse == null) {
                    routeResponse = et_2.d_2.a;
                }
                et_2.b_2 route = routeResponse.c;
                u_2.f routeStatus = u_2.f.a((route == null ? et_2.b_2.a : route).i);
                if (routeStatus == null) {
                    routeStatus = u_2.f.SUCCESS;
                }
                if (routeStatus == u_2.f.SUCCESS) {
                    expireStaleRoute();
                }
                if (this.settingsProvider.a().d()) {
                    et_2.j_2.a_2 labels = routeInfo.a.g;
                    if (labels == null) {
                        labels = et_2.j_2.a_2.a;
                    }
                    int flags = labels.b;
                    if ((flags & 1) != 0) {
                        this.settingsProvider.a().a(labels.c, labels.d);
                    }
                }
                com.google.android.libraries.navigation.internal.aad.c_2.a(loadDirectionsInternal(response.a, routeInfo, true), new m_2(this), this.callbackExecutor);
            }
        }
    }

    /**
     * Marks the state COMPLETE with the item and its e() value and clears flag a. It then posts
     * the event to tracker before recordRouteCompletion runs, and route status reporting and timer
     * cancellation follow. In this class it is reached only inside a caller's synchronized block.
     */
    private void postDirectionsCompleteEvent(x_2 result) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.postDirectionsCompleteEvent()")) {
            this.state = this.state.b()
                    .a(s_2.COMPLETE).a(false).a(result)
                    .a(result.e()).a();
            this.tracker.a(new com.google.android.libraries.navigation.internal.cg.a_2(this, this.state));
            if (this.state.l()) {
                recordRouteCompletion();
            }
            handleRouteStatus(result.a);
            cancelTimers(as_2.b(result.a));
        }
    }

    /**
     * When skipIfPending is true, the state is checked for LOADING and becomes ERROR. No event is
     * built when state.p() is true and state.o() is false; otherwise the event is built under the
     * lock and posted to tracker after the lock is released.
     */
    private void publishState(String str, boolean skipIfPending) {
        com.google.android.libraries.navigation.internal.cg.a_2 loadStateEvent;
        synchronized (this) {
            if (skipIfPending) {
                av_2.b(this.state.c() == s_2.LOADING);
                this.state = this.state.b().a(s_2.ERROR).a();
            }
            loadStateEvent = (this.state.p() && !this.state.o()) ? null : new com.google.android.libraries.navigation.internal.cg.a_2(this, this.state);
        }
        if (loadStateEvent != null) {
            this.tracker.a(loadStateEvent);
        }
    }

    /**
     * A null travel mode counts as neither.
     */
    private static boolean isDriveOrTwoWheeler(com.google.android.libraries.navigation.internal.agc.w_2 travelMode) {
        if (travelMode == null) {
            return false;
        }
        return com.google.android.libraries.navigation.internal.agc.w_2.DRIVE.equals(travelMode)
                || com.google.android.libraries.navigation.internal.agc.w_2.TWO_WHEELER.equals(travelMode);
    }

    /**
     * Returns the stops to store. In route-waypoint mode the array follows the route's waypoints:
     * with four, entries 0 and 3 are refined from the first and last original stops, and entries 1
     * and 2 are copied from the route. Otherwise each original stop is refined against routeInfo.d
     * at the same index, so the stop count must equal the size of routeInfo.b.c.
     */
    private final bt_2[] refineWaypoints(w_2 routeInfo, bt_2[] stopsArray, boolean useRouteWaypoints) {
        try (com.google.android.libraries.navigation.internal.jj.e_2 traceScope = com.google.android.libraries.navigation.internal.jj.d_2.a("DirectionsFetcherImpl.refineWaypoints()")) {
            if (useRouteWaypoints) {
                // Only the first and last stops are refined; intermediate ones come from the route.
                eb_2<bt_2> createWaypoints = com.google.android.libraries.navigation.internal.cy.f.a(routeInfo, this.application);
                // createWaypoints must hold at least one entry; with exactly one, the last-stop
                // write replaces the first.
                bt_2[] stopArr = new bt_2[createWaypoints.size()];
                stopArr[0] = com.google.android.libraries.navigation.internal.cy.e_2.a(routeInfo.m(), this.application, stopsArray[0], routeInfo.d(0));
                for (int i = 1; i < createWaypoints.size() - 1; i++) {
                    stopArr[i] = createWaypoints.get(i);
                }
                // The last stop's index comes from routeInfo.b.c rather than createWaypoints, so
                // the two counts can differ.
                stopArr[stopArr.length - 1] = com.google.android.libraries.navigation.internal.cy.e_2.a(routeInfo.m(), this.application, stopsArray[stopsArray.length - 1], routeInfo.d(routeInfo.b.c.size() - 1));
                return stopArr;
            }
            int size = routeInfo.b.c.size();
            by_2.a(size);
            bt_2[] stopArr2 = new bt_2[size];
            // av_2.a is given whether the stop count matches before any stop is read.
            av_2.a(stopsArray.length == size);
            for (int i2 = 0; i2 < size; i2++) {
                stopArr2[i2] = com.google.android.libraries.navigation.internal.cy.e_2.a(routeInfo.m(), this.application, stopsArray[i2], routeInfo.d(i2));
            }
            return stopArr2;
        }
    }
}
