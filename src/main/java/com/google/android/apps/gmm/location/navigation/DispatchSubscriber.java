/*
 * Routes NavigationEvent objects from an event bus to a MotionEventLogger. register builds a
 * one-entry subscriber map keyed by NavigationEvent, ties the subscriber to the
 * LOCATION_DISPATCHER feature flag, and adds the map to the bus with the logger as owner. The bus
 * then calls handleEvent, which casts the event and forwards it to handleNavigationEvent. The
 * state field is set to 0 by the only constructor.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.BaseImmutableMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.event.ConfigMarker;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.sensing.NavigationEvent;

public final class DispatchSubscriber extends EventSubscriber<MotionEventLogger> {
    /**
     * Selects the branch in handleEvent; 0 is the only value the constructor assigns.
     */
    private final int state;

    private DispatchSubscriber(int index, Class<? extends ConfigMarker> eventType, MotionEventLogger logger, NavigationFeatureFlags navigationFeatureFlags) {
        super(eventType, logger, navigationFeatureFlags);
        this.state = 0;
    }

    public static void register(EventBus2 eventBus, MotionEventLogger logger) {
        BaseImmutableMap.Builder builder = new ImmutableSubscriberMap.Builder<>();
        // The map key and the subscriber's event type must both be NavigationEvent, because
        // handleEvent casts to that class.
        builder.put(NavigationEvent.class, new DispatchSubscriber(0, NavigationEvent.class, logger, NavigationFeatureFlags.LOCATION_DISPATCHER));
        eventBus.addSubscribers(logger, (ImmutableSubscriberMap) builder.build());
    }

    @Override
    protected final void handleEvent(ConfigMarker configMarker) {
        // Any state other than 0 has no matching branch, so it fails loudly instead of dropping
        // the event.
        if (this.state != 0) {
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        // The cast holds because register subscribes this instance only to NavigationEvent; any
        // other event type would throw ClassCastException here.
        this.target.handleNavigationEvent((NavigationEvent) configMarker);
    }
}
