/*
 * Records offline metrics into a MetricsRecorder, choosing the counter from a numeric code or from
 * a message's runtime type. logEvent tests a message against five proto types in turn. Each match
 * first calls logCounter with a state code from EventCodes, and three of the five then write a
 * value read from the message. logRouteStep reads SessionState through tryFlush, so which counter
 * it touches depends on foreground and navigation state.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.metrics2.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.IntMetric;
import com.google.android.libraries.navigation.internal.messages2.MultiFieldMessage2;
import com.google.android.libraries.navigation.internal.metrics.OfflineMetrics;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.NavigationStepProto;
import com.google.android.libraries.navigation.internal.messages6.RouteProtos;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.messages6.TripProtos;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.styling.RenderProto;
import com.google.android.libraries.navigation.internal.session.SessionState;
import com.google.android.libraries.navigation.internal.status.RouteStatusProto;

public final class NavigationEventLogger {
    private final MetricsRecorder registry;
    private final SessionState sessionState;

    public NavigationEventLogger(MetricsRecorder registry, SessionState sessionState) {
        this.registry = registry;
        this.sessionState = sessionState;
    }

    /**
     * Each call changes exactly one counter. When tryFlush returns true, only the no-data-plan
     * count moves. The paint-style counter gets the mode's value only when the app is in the
     * background or not navigating.
     */
    public final void logRouteStep(RenderProto.RenderMode2 mode) {
        if (!tryFlush()) {
            this.registry.getCounter(OfflineMetrics.offlinePaintStyleTableResourceMissing).reset(mode.value);
        }
    }

    /**
     * Codes 1 to 8 map in order onto eight availability counters. Any other code, including 0 or a
     * negative one, falls to default and records nothing. Example: EventCodes.STATE_IDLE is 4, so
     * code - 1 is 3 and the routing get-directions counter receives value.
     */
    public final void logCounter(int code, int value) {
        // Codes start at 1; each one selects its own availability counter.
        switch (code - 1) {
            case 0:
                this.registry.getCounter(OfflineMetrics.offlineAvailabilityPaintGetResource).reset(value);
                return;
            case 1:
                this.registry.getCounter(OfflineMetrics.offlineAvailabilityPaintGetTile).reset(value);
                return;
            case 2:
                this.registry.getCounter(OfflineMetrics.offlineAvailabilityPaintHasResource).reset(value);
                return;
            case 3:
                this.registry.getCounter(OfflineMetrics.offlineAvailabilityRoutingGetDirections).reset(value);
                return;
            case 4:
                this.registry.getCounter(OfflineMetrics.offlineAvailabilitySearchLocationDetails).reset(value);
                return;
            case 5:
                this.registry.getCounter(OfflineMetrics.offlineAvailabilitySearchPlaceDetails).reset(value);
                return;
            case 6:
                this.registry.getCounter(OfflineMetrics.offlineAvailabilitySearchSearch).reset(value);
                return;
            case 7:
                this.registry.getCounter(OfflineMetrics.offlineAvailabilitySearchSuggest).reset(value);
                return;
            default:
                return;
        }
    }

    /**
     * Events that match none of the five types below record nothing. Every branch calls logCounter
     * with -1 as the value before it writes any type-specific metric.
     */
    public final <S extends ProtoMessage> void logEvent(S event) {
        if (event instanceof RoutingProtos.Directions) {
            logCounter(EventCodes.STATE_IDLE, -1);
            IntMetric efficacyRoutingGetDirectionsStatus = registry.getCounter(OfflineMetrics.offlineEfficacyRoutingGetDirectionsStatus);
            RoutingProtos.RouteResponse routeResponse = ((RoutingProtos.Directions) event).route;
            // Null route and route fields fall back to default instances, so the rank read below
            // never dereferences null.
            if (routeResponse == null) {
                routeResponse = RoutingProtos.RouteResponse.DEFAULT_INSTANCE;
            }
            RoutingProtos.Route route = routeResponse.route;
            if (route == null) {
                route = RoutingProtos.Route.DEFAULT_INSTANCE;
            }
            RouteStatusProto.RouteStatus status = RouteStatusProto.RouteStatus.forNumber(route.rank);
            // A rank that forNumber does not recognise yields null and is recorded as SUCCESS's
            // number instead of being skipped.
            if (status == null) {
                status = RouteStatusProto.RouteStatus.SUCCESS;
            }
            efficacyRoutingGetDirectionsStatus.reset(status.number);
            return;
        }
        if (event instanceof TripProtos.TripInfo) {
            // STATE_RUNNING is 5, which selects case 4, the search location-details counter.
            logCounter(EventCodes.STATE_RUNNING, -1);
            return;
        }
        if (event instanceof MultiFieldMessage2) {
            // STATE_PAUSED is 6, which selects case 5, the search place-details counter.
            logCounter(EventCodes.STATE_PAUSED, -1);
            return;
        }
        if (event instanceof NavigationStepProto.NavigationStep) {
            logCounter(EventCodes.STATE_STOPPED, -1);
            NavigationStepProto.NavigationStep step = (NavigationStepProto.NavigationStep) event;
            IntMetric efficacySearchSearchPlaces = this.registry.getCounter(OfflineMetrics.offlineEfficacySearchSearchPlaces);
            // Writes how many items the step holds, so an empty list writes 0.
            efficacySearchSearchPlaces.reset(step.items.size());
            return;
        }
        if (event instanceof RouteProtos.RouteWrapper) {
            // STATE_FAILED is 8, which selects case 7, the search suggest counter. After that, the
            // group's request count is written, using the default group when the field is null.
            logCounter(EventCodes.STATE_FAILED, -1);
            RouteProtos.RouteWrapper routeWrapper = ((RouteProtos.RouteWrapper) event);
            IntMetric efficacySearchSuggestPlaces = registry.getCounter(OfflineMetrics.offlineEfficacySearchSuggestPlaces);
            RouteProtos.RouteGroup group = routeWrapper.group;
            if (group == null) {
                group = RouteProtos.RouteGroup.DEFAULT_INSTANCE;
            }
            efficacySearchSuggestPlaces.reset(group.requests.size());
        }
    }

    // Counts a no-data-plan error and reports true while in the foreground and navigating.
    private final boolean tryFlush() {
        // Both conditions must hold. If either is false, nothing is counted and logRouteStep
        // writes its own metric instead.
        if (!this.sessionState.isForeground() || !this.sessionState.isNavigating()) {
            return false;
        }
        ((CounterMetric) this.registry.getCounter(OfflineMetrics.offlineNetworkErrorNoDataPlanCount)).increment();
        return true;
    }
}
