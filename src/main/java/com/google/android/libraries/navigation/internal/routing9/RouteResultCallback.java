/*
 * Final stage of a route request: turns the outcome of a route response future into calls on a
 * RouteResultListener, then calls finish on the RouteCalculator on each return path. Both the
 * success and failure paths first notify the optional CompletionListener through onBegin. On
 * success, an unsuccessful RouteInfo is mapped to an error status, while any other response is
 * combined with two completed futures through createRoute and delivered through onRoute. On
 * failure, the exception type selects a network, location-disabled or no-route status.
 */
package com.google.android.libraries.navigation.internal.routing9;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.directions.DirectionsProtos;
import com.google.android.libraries.navigation.internal.routeresult.RouteResult;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.route2.RouteResponse;
import com.google.android.libraries.navigation.internal.route2.RoutingException;
import com.google.android.libraries.navigation.internal.routing4.RouteInfo;
import com.google.android.libraries.navigation.internal.routing6.CompletionListener;
import com.google.android.libraries.navigation.internal.routing6.RouteResultListener;
import com.google.android.libraries.navigation.internal.routing6.RouteStatus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

final class RouteResultCallback implements FutureCallback {
    /**
     * Both futures are read in handleResult: routeFuture supplies the RouteResult and
     * optionsFuture the NavigationPlan passed to createRoute.
     */
    private final ListenableFuture optionsFuture;
    private final ListenableFuture routeFuture;
    private final RouteCalculator router;
    /**
     * May be null; both callback paths check it before calling onBegin.
     */
    private final CompletionListener cancellable;
    private final RouteResultListener errorListener;

    RouteResultCallback(RouteCalculator router, CompletionListener completionListener, RouteResultListener listener, ListenableFuture routeFuture, ListenableFuture optionsFuture) {
        this.router = router;
        this.cancellable = completionListener;
        this.errorListener = listener;
        this.routeFuture = routeFuture;
        this.optionsFuture = optionsFuture;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.FutureCallback
    public final void onSuccess(Object result) {
        handleResult((RouteResponse) result);
    }

    private final void handleResult(RouteResponse routeResponse) {
        CompletionListener completionListener = this.cancellable;
        if (completionListener != null) {
            completionListener.onBegin();
        }
        RouteInfo route = routeResponse.response;
        // A null response skips this block and still reaches createRoute; only a non-null,
        // unsuccessful response is handled as an error here.
        if (route != null && !route.isSuccess()) {
            // A failed status other than these three sends no status to the listener but still
            // finishes the router.
            if (route.getStatus() == DirectionsProtos.Status.WAYPOINT_FAILURE) {
                this.errorListener.onStatus(RouteStatus.WAYPOINT_ERROR);
            } else if (route.getStatus() == DirectionsProtos.Status.NO_ROUTES_FOUND) {
                this.errorListener.onStatus(RouteStatus.NO_ROUTE_FOUND);
            } else if (route.getStatus() == DirectionsProtos.Status.NAVIGATION_NOT_ALLOWED) {
                this.errorListener.onStatus(RouteStatus.NAVIGATION_DISALLOWED);
            }
            this.router.finish();
            return;
        }
        try {
            // Both futures are read with getDone, so they must already be complete here. If either
            // failed, onRoute is skipped, NO_ROUTE_FOUND is sent and the router finished unsaved.
            this.errorListener.onRoute(this.router.createRoute(route, (RouteResult) Futures.getDone((Future) this.routeFuture), (RoutingProtos.NavigationPlan) Futures.getDone((Future) this.optionsFuture)));
        } catch (ExecutionException e) {
            this.errorListener.onStatus(RouteStatus.NO_ROUTE_FOUND);
            this.router.finish();
            return;
        }
        // A null response is still delivered through onRoute but is never saved; finish runs in
        // both cases.
        if (route != null) {
            this.router.saveRoute(route);
        }
        this.router.finish();
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.FutureCallback
    public final void onFailure(Throwable throwable) {
        CompletionListener completionListener = this.cancellable;
        if (completionListener != null) {
            completionListener.onBegin();
        }
        // Mapping by exception type: RoutingException gives NETWORK_ERROR,
        // LocationDisabledException gives LOCATION_DISABLED, TimeoutException gives no status, and
        // anything else gives NO_ROUTE_FOUND; for example, an IllegalStateException reports
        // NO_ROUTE_FOUND and then finishes.
        if (throwable instanceof RoutingException) {
            this.errorListener.onStatus(RouteStatus.NETWORK_ERROR);
        } else if (throwable instanceof LocationDisabledException) {
            this.errorListener.onStatus(RouteStatus.LOCATION_DISABLED);
        } else if (!(throwable instanceof TimeoutException)) {
            this.errorListener.onStatus(RouteStatus.NO_ROUTE_FOUND);
        }
        // Runs for every failure type, including timeouts that sent no status.
        this.router.finish();
    }
}
