/*
 * Connects a JsonUtils.Target handler to an EventBus2 so that LocationEvent events reach it.
 * register builds a subscriber map with one entry, keyed by LocationEvent.class and flagged
 * DANGEROUS_PUBLISHER_THREAD, then registers the handler with that map. handle casts each event it
 * is given to LocationEvent and passes it to the handler's dispatch.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.collect.BaseImmutableMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.location.LocationEvent;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class GeneratedSubscriber extends EventSubscriber<JsonUtils.Target> {
    private final int index;

    @Override
    protected final void handle(ConfigMarker event) {
        // Only index 0 is ever generated; any other value is a codegen error.
        switch (this.index) {
            case 0:
                // An event that is not a LocationEvent makes this cast throw ClassCastException.
                LocationEvent e = (LocationEvent) event;
                this.handler.dispatch(e);
                break;
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    private GeneratedSubscriber(int instance, Class<? extends ConfigMarker> cls, JsonUtils.Target obj, NavigationFeatureFlags params) {
        super(cls, obj, params);
        // index is set to 0 whatever instance is passed, so handle always takes its first branch.
        index = 0;
    }

    public static void register(EventBus2 eventBus, JsonUtils.Target hndlr) {
        BaseImmutableMap.Builder subs = new ImmutableSubscriberMap.Builder<>();
        subs.put(LocationEvent.class, new GeneratedSubscriber(0, LocationEvent.class, hndlr, NavigationFeatureFlags.DANGEROUS_PUBLISHER_THREAD));
        eventBus.register(hndlr, (ImmutableSubscriberMap) subs.build());
    }
}
