/*
 * Subscribes a ReportStore to LocationEvent2 on the event bus and forwards each such event to its
 * onLocationEvent. register builds a one-entry map from that event class to a subscriber with
 * switch index 0, and dispatch uses the index to choose the handler method.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.location.LocationEvent2;

/**
 * EventSubscriber for the EventBus.
 */
public final class RouteSubscriber extends com.google.android.libraries.navigation.internal.eventbus.EventSubscriber<ReportStore> {

    /**
     * Chooses the branch in dispatch. Only 0 is handled, so any other value makes dispatch throw
     * IllegalStateException.
     */
    private final int switchIndex;

    public static void register(
            com.google.android.libraries.navigation.internal.eventbus.EventBus2 eventBus, ReportStore handler)
    {
        es_2.b_2 builder = new ey_2.b_2<>();
        builder.b(LocationEvent2.class, new RouteSubscriber(0, LocationEvent2.class, handler, com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags.NAVIGATION_INTERNAL));
        eventBus.subscribe(handler, (ey_2) builder.a());
    }

    @Override
    protected final void dispatch(com.google.android.libraries.navigation.internal.event.ConfigMarker event) {
        // The event is cast to LocationEvent2. This holds because index 0 is registered only for
        // that class.
        switch (switchIndex) {
            case 0:
                handler.onLocationEvent((LocationEvent2) event);
                return;

            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    private RouteSubscriber(
            final int switchIndex,
            Class<? extends com.google.android.libraries.navigation.internal.event.ConfigMarker> eventType,
            ReportStore handler,
            com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags featureFlagChecker) {
        super(eventType, handler, featureFlagChecker);
        this.switchIndex = switchIndex;
    }
}
