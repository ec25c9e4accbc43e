/*
 * Subscribes a GenericNaviController to LocationEvent2 on an EventBus2. register builds a
 * one-entry subscriber map keyed by the event class, holding a subscriber with UI_THREAD as its
 * access policy. The bus then calls dispatch, which casts the event and hands it to the
 * controller's onLocationEvent.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.collect.SubscriberMultimap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.location.LocationEvent2;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class SpeedEventSubscriber extends EventSubscriber<GenericNaviController> {
    private final int switchIndex;

    private SpeedEventSubscriber(int switchIndex, Class<? extends ConfigMarker> eventClass, GenericNaviController dispatchTarget, NavigationFeatureFlags accessPolicy) {
        super(eventClass, dispatchTarget, accessPolicy);
        this.switchIndex = 0;
    }

    /**
     * Switch index 0 is the only case handled; any other index throws IllegalStateException rather
     * than dropping the event silently.
     */
    @Override
    protected final void dispatch(ConfigMarker configMarker) {
        if (this.switchIndex == 0) {
            this.target.onLocationEvent((LocationEvent2) configMarker);
            return;
        }
        throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
    }

    /**
     * The controller is passed both as the subscriber's dispatch target and as the object
     * registered with the bus.
     */
    public static void register(EventBus2 eventBus, GenericNaviController listener) {
        SubscriberMultimap.Builder builder = new ImmutableSubscriberMap.Builder<>();
        builder.put(LocationEvent2.class, new SpeedEventSubscriber(0, LocationEvent2.class, listener, NavigationFeatureFlags.UI_THREAD));
        eventBus.register(listener, (ImmutableSubscriberMap) builder.build());
    }
}
