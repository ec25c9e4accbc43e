/*
 * Connects a LocationEventListener to the event bus for two event classes, m_2 and bp.i_2.
 * register creates one subscriber per class, each tagged with a variant number, collects them in a
 * class-keyed builder and hands the result to eventBus.a together with the listener. When an event
 * arrives, a() uses the variant to choose the cast and the listener method to call.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.bp.m_2;
import com.google.android.libraries.navigation.internal.hl.i_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

public final class LocationSubscriber extends i_2<LocationEventListener> {
    private final int variant;

    public static void register(com.google.android.libraries.navigation.internal.hl.b_2 eventBus, LocationEventListener listener) {
        es_2.b_2 builder = new ey_2.b_2<>();
        builder.b(m_2.class, new LocationSubscriber(0, m_2.class, listener, bg_2.LOCATION_DISPATCHER));
        builder.b(com.google.android.libraries.navigation.internal.bp.i_2.class, new LocationSubscriber(1, com.google.android.libraries.navigation.internal.bp.i_2.class, listener, bg_2.LOCATION_DISPATCHER));
        eventBus.a(listener, (ey_2) builder.a());
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
        switch (this.variant) {
            case 0:
                b.onLocationEvent((m_2) event);
                return;
            case 1:
                b.onLocationStatusEvent((com.google.android.libraries.navigation.internal.bp.i_2) event);
                return;
            default:
                // Reachable only by a variant other than 0 or 1, and register, the sole caller of
                // the private constructor, never creates one.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    private LocationSubscriber(int variant, Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> type, LocationEventListener subscriber, bg_2 flags) {
        super(type, subscriber, flags);
        this.variant = variant;
    }
}
