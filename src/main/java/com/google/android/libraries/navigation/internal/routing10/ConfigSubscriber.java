/*
 * Event-bus adapter that delivers RouteFlags events to one ConfigListener. subscribe() builds a
 * one-entry subscriber map keyed by RouteFlags, wraps the listener with the UI_THREAD policy, and
 * registers it under the listener object itself. handleEvent casts the event and calls
 * onConfigChanged.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.collect.SubscriberMap;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.eventtypes.ConfigMarker;
import com.google.android.libraries.navigation.internal.uo.RouteFlags;

public final class ConfigSubscriber extends EventSubscriber<ConfigListener> {
    private final int switchState;

    private ConfigSubscriber(int switchState, Class<? extends ConfigMarker> clazz, ConfigListener subscriber, NavigationFeatureFlags threadPolicy) {
        super(clazz, subscriber, threadPolicy);
        this.switchState = 0;
    }

    @Override
    protected final void handleEvent(ConfigMarker event) {
        // With a nonzero switchState the listener is never reached and the event fails with
        // IllegalStateException.
        if (this.switchState != 0) {
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        ConfigListener subscriber = this.target;

        // The cast relies on subscribe registering this subscriber only under RouteFlags.class.
        subscriber.onConfigChanged((RouteFlags) event);
    }

    public static void subscribe(EventBus2 eventBus, ConfigListener subscriber) {
        SubscriberMap.Builder builder = new ImmutableSubscriberMap.Builder<>();
        ConfigSubscriber configSubscriber = new ConfigSubscriber(0, RouteFlags.class, subscriber, NavigationFeatureFlags.UI_THREAD);

        builder.put(RouteFlags.class, configSubscriber);
        ImmutableSubscriberMap subscriberMap = (ImmutableSubscriberMap)builder.build();
        // The listener is the registration key, and RouteController.onStop unregisters with that
        // same configListener object.
        eventBus.register(subscriber, subscriberMap);
    }
}
