/*
 * Connects a NavigationTracer to an EventBus2 for two events: ProviderEnabledEvent goes to
 * onProviderEnabled and ArrivalEvent goes to onArrival. subscribe builds one subscriber per class,
 * tagged 0 and 1 with LOCATION_DISPATCHER flags, and registers them under the tracer. handle uses
 * the tag to pick the cast and the method.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.event.ConfigMarker;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.navstate.ArrivalEvent;
import com.google.android.libraries.navigation.internal.provider.ProviderEnabledEvent;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class TracerEventSubscriber extends EventSubscriber<NavigationTracer> {
    /**
     * 0 for ProviderEnabledEvent and 1 for ArrivalEvent. The tag must match the class paired with
     * it in subscribe, since handle casts by tag alone.
     */
    private final int eventType;

    private TracerEventSubscriber(int eventType, Class<? extends ConfigMarker> eventClass, NavigationTracer tracer,
                                  NavigationFeatureFlags featureFlags) {
        super(eventClass, tracer, featureFlags);
        this.eventType = eventType;
    }

    public static void subscribe(EventBus2 eventBus, NavigationTracer tracer) {
        NavigationFeatureFlags flags = NavigationFeatureFlags.LOCATION_DISPATCHER;
        es_2.b_2 builder = new ey_2.b_2<>();

        builder.b(ProviderEnabledEvent.class,
                new TracerEventSubscriber(0, ProviderEnabledEvent.class, tracer, flags));

        builder.b(ArrivalEvent.class,
                new TracerEventSubscriber(1, ArrivalEvent.class, tracer, flags));

        eventBus.register(tracer, (ey_2) builder.a());
    }

    @Override
    protected final void handle(ConfigMarker event) {
        switch (this.eventType) {
            case 0:
                this.handler.onProviderEnabled((ProviderEnabledEvent) event);
                return;
            case 1:
                this.handler.onArrival((ArrivalEvent) event);
                return;
            // subscribe only creates tags 0 and 1, so any other tag throws IllegalStateException.
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }
}
