/*
 * Draws the current route on the map, or clears it, by feeding route state events and guidance
 * clock events into one shared set of fields: route, routeKey, displayOptions and guiding. Both
 * listeners are registered by subscribe on the given executor and removed by unsubscribe. While
 * not guiding, every route event redraws at once. While guiding, route and key come from the
 * guidance payload and drawing waits until guidance ends. Trip order is read lazily through
 * TripOrderSupplier, which prefers the setTripOrder override and otherwise derives it from the
 * current route.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.callout.TimeOrDistance;
import com.google.android.libraries.navigation.internal.guidancestate.PickUpTipsHandler;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.navstate.ClockSource;
import com.google.android.libraries.navigation.internal.routeoptions2.RouteOptions;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.util.concurrent.Executor;

/**
 * Draws routes on a map.
 */
public final class RouteRenderer {
    public static final Logger2 LOGGER = Logger2.forName("com/google/android/libraries/navigation/internal/tf/l");
    private final com.google.android.libraries.navigation.internal.routedrawing.Renderer renderer;
    private final com.google.android.libraries.navigation.internal.navstate.ClockSource guidanceService;
    private final boolean fitCamera;
    private final Executor executor;
    private final com.google.android.libraries.navigation.internal.events.CallbackEvent<com.google.android.libraries.navigation.internal.routestate.RouteState> routeProvider;
    private final com.google.android.libraries.navigation.internal.navstate.ClockSource.Listener guidanceListener;
    /**
     * Current route, written by both listeners and read by redraw and by TripOrderSupplier; null
     * means nothing to draw.
     */
    public Route route;
    /**
     * True while the guidance clock reports GUIDING; while it is set, route events update the
     * fields but do not redraw.
     */
    public boolean guiding;
    /**
     * RouteList.EMPTY means there is no route to draw, even when route is non-null.
     */
    private RouteList routeKey;
    /**
     * Kept from the last valid route state; an invalid or null state does not reset it, so the old
     * marker mode stays in effect.
     */
    private com.google.android.libraries.navigation.internal.routemodel.DisplayOptions2 displayOptions;
    /**
     * Override set by setTripOrder; null means tripOrderFor derives the order from the route
     * request.
     */
    private TimeOrDistance tripOrder;
    private final com.google.android.libraries.navigation.internal.events.Callback2<com.google.android.libraries.navigation.internal.routestate.RouteState> routeListener;
    private final Supplier<TimeOrDistance> tripOrderSupplier;

    public RouteRenderer(com.google.android.libraries.navigation.internal.routedrawing.Renderer renderer, com.google.android.libraries.navigation.internal.navstate.ClockSource guidanceSource, com.google.android.libraries.navigation.internal.events.CallbackEvent<com.google.android.libraries.navigation.internal.routestate.RouteState> routeSource, Executor executor, boolean fitCamera) {
        // Starting at EMPTY makes a redraw before any route event clear the map instead of
        // drawing.
        this.routeKey = RouteList.EMPTY;

        // Both helpers keep a reference to this renderer and read its fields when they are called,
        // not when they are built.
        this.routeListener = new RouteStateListener(this);
        this.tripOrderSupplier = new TripOrderSupplier(this);
        this.renderer = renderer;
        this.guidanceService = guidanceSource;
        this.routeProvider = routeSource;
        this.executor = executor;
        // Camera fitting is always enabled, whatever the argument says.
        this.fitCamera = true;
        this.guidanceListener = new GuidanceListener();
    }

    /**
     * Removes both listeners registered by subscribe; no redraw or clear happens here.
     */
    public final void unsubscribe() {
        this.routeProvider.unregister(this.routeListener);
        this.guidanceService.unregister(this.guidanceListener);
    }

    /**
     * Call once before events are expected; the direct onEvent call copies the current guidance
     * state into guiding without waiting for the next change.
     */
    public final void subscribe() {
        this.routeProvider.register(this.routeListener, this.executor);
        this.guidanceService.register(this.guidanceListener, this.executor);
        // This first call never redraws, because guiding starts false, so the first drawing comes
        // from a route event.
        this.guidanceListener.onEvent(this.guidanceService.getCurrent());
    }

    private void onRouteChanged(com.google.android.libraries.navigation.internal.events.CallbackEvent<com.google.android.libraries.navigation.internal.routestate.RouteState> routeEvent) {
        com.google.android.libraries.navigation.internal.routestate.RouteState routeState = routeEvent.getValue();
        // A null or invalid state drops the route and key, and the next redraw then clears the
        // map.
        if (routeState != null && routeState.isValid()) {
            this.route = routeState.getRoute();
            this.routeKey = routeState.getRouteKey();
            this.displayOptions = routeState.displayOptions;
        } else {
            this.route = null;
            this.routeKey = RouteList.EMPTY;
        }

        // While guiding, the new route is only stored; GuidanceListener draws it when guidance
        // ends.
        if (!this.guiding) {
            this.redraw();
        }
    }

    /**
     * Draws only when both a route and a non-empty key are present, otherwise clears the renderer.
     */
    private void redraw() {
        if (this.route != null && !this.routeKey.equals(RouteList.EMPTY)) {
            TraceScope trace = Tracing.begin("RouteRenderer.drawOrClearCurrentRoute");

            try {
                // The renderer gets the supplier, not a fixed value, so it sees the trip order
                // that is current when it asks.
                RouteOptions.Builder routeOptions = RouteOptions.newBuilder().setRouteList(this.routeKey).setHeadingMode(com.google.android.libraries.navigation.internal.heading.HeadingMode.DEFAULT).setPathPoints(this.route.getPathPoints()).setAlternatesDisplayMode(AlternatesDisplayMode.SHOW_ALL).setTimeSupplier(this.tripOrderSupplier);
                // This branch adds alternates and waypoints to the options.
                if (this.fitCamera) {
                    routeOptions = routeOptions.setShowAlternates(true).setShowWaypoints(true);
                }

                // Marker mode is left at the builder default when no display options have been
                // received; hidden pins give NONE, otherwise FIRST_DESTINATION.
                if (this.displayOptions != null) {
                    routeOptions.setMarkerMode(this.displayOptions.isHideDestinationPins() ? RouteOptions.MarkerMode.NONE : RouteOptions.MarkerMode.FIRST_DESTINATION);
                }

                this.renderer.render(routeOptions.build());
            } catch (Throwable error) {
                if (trace != null) {
                    try {
                        trace.close();
                    } catch (Throwable closeError) {
                        SuppressedExceptions.addSuppressed(error, closeError);
                    }
                }

                throw error;
            }

            // On the normal path the trace is closed only after render returns.
            if (trace != null) {
                trace.close();
            }
        } else {
            this.renderer.clear();
        }
    }

    /**
     * The comparison is by reference, so repeating the same value skips the renderer call.
     */
    public final void setTripOrder(TimeOrDistance tripOrder) {
        if (this.tripOrder != tripOrder) {
            this.tripOrder = tripOrder;
            // The renderer gets the resolved order, not the argument: setTripOrder(null) on a
            // route that asks for distance sends DISTANCE.
            this.renderer.setTripOrder(this.tripOrderSupplier.get());
        }
    }

    /**
     * The override wins. Otherwise the request's numeric trip order is mapped, and an unknown
     * number counts as DEFAULT_TRIP_ORDER. Only DISTANCE_TRIP_ORDER yields DISTANCE; a null route
     * or any other order yields TIME.
     */
    final TimeOrDistance tripOrderFor(Route route) {
        if (this.tripOrder != null) {
            return this.tripOrder;
        } else {
            if (route != null) {
                RoutingProtos.TripRequest.TripOrder order = RoutingProtos.TripRequest.TripOrder.forNumber(route.request.tripOrder);
                if ((order == null ? RoutingProtos.TripRequest.TripOrder.DEFAULT_TRIP_ORDER : order) == RoutingProtos.TripRequest.TripOrder.DISTANCE_TRIP_ORDER) {
                    return TimeOrDistance.DISTANCE;
                }
            }

            return TimeOrDistance.TIME;
        }
    }

    /**
     * Static bridge that lets RouteStateListener reach the private onRouteChanged handler.
     */
    static void dispatchRouteChanged(RouteRenderer renderer, com.google.android.libraries.navigation.internal.events.CallbackEvent routeEvent) {
        renderer.onRouteChanged(routeEvent);
    }

    private final class GuidanceListener implements com.google.android.libraries.navigation.internal.navstate.ClockSource.Listener {
        @Override
        public final void onEvent(com.google.android.libraries.navigation.internal.navstate.ClockSource.Event event) {
            // In GUIDING state the route and key come from the payload's route state, not from the
            // route source.
            boolean newGuiding = event.getState() == ClockSource.State.GUIDING;
            if (newGuiding) {
                PickUpTipsHandler payload = Checks.checkNotNull(event.getPayload());
                RouteRenderer.this.route = payload.routeState.getStatus().route;
                RouteRenderer.this.routeKey = payload.routeState.routeKey;
            }

            // Redraws only on the GUIDING to non-GUIDING transition, using whatever route and key
            // were stored last, from the payload or from route events received while guiding.
            if (RouteRenderer.this.guiding && !newGuiding) {
                RouteRenderer.this.redraw();
            }

            // Updated after the redraw; redraw does not read this flag, so the order does not
            // change what is drawn.
            RouteRenderer.this.guiding = newGuiding;
        }
    }
}
