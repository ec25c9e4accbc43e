/*
 * Event-bus subscriber that sends ConfigHolder events to a UserEventReporter.Event target.
 * register builds a one-entry subscriber multimap keyed by ConfigHolder.class and registers it on
 * the bus for the given event object. The bus then calls dispatch, which casts the marker to
 * ConfigHolder and calls the target's onEvent.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMultimap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.eventmodel.ConfigMarker;
import com.google.android.libraries.navigation.internal.route.ConfigHolder;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class LocationEventSubscriber extends EventSubscriber<UserEventReporter.Event> {
    // Selects the handled event type; only case 0 is generated.
    private final int codegenState;

    @Override
    protected final void dispatch(ConfigMarker configMarker) {
        // The constructor always sets codegenState to 0, so the default branch, which throws
        // IllegalStateException, is reached only if that state is changed.
        switch (this.codegenState) {
            case 0:
                target.onEvent((ConfigHolder) configMarker);
                return;
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void register(EventBus2 eventBus2, UserEventReporter.Event event) {
        ImmutableSubscriberMap.Builder builder = new ImmutableSubscriberMultimap.Builder<>();
        // The delivery mode DANGEROUS_PUBLISHER_THREAD goes to the superclass along with the event
        // class and target; the index argument is not stored.
        builder.put(ConfigHolder.class, new LocationEventSubscriber(0, ConfigHolder.class, event, NavigationFeatureFlags.DANGEROUS_PUBLISHER_THREAD));
        eventBus2.register(event, (ImmutableSubscriberMultimap) builder.build());
    }

    private LocationEventSubscriber(int index, Class<? extends ConfigMarker> cls, UserEventReporter.Event event, NavigationFeatureFlags navigationFeatureFlags) {
        super(cls, event, navigationFeatureFlags);
        this.codegenState = 0;
    }
}
