/*
 * Connects a FuzzedEventHandler to the event bus for af_2 events only. register wraps the handler
 * in a single variant-0 subscriber keyed by af_2 and passes it to eventBus.a. a() casts each
 * delivered event to af_2 and calls onEvent.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.es.af_2;
import com.google.android.libraries.navigation.internal.hl.i_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

public final class NavigationEventSubscriber extends i_2<FuzzedEventHandler> {
    private final int variant;

    public static void register(com.google.android.libraries.navigation.internal.hl.b_2 eventBus, FuzzedEventHandler listener) {
        es_2.b_2 builder = new ey_2.b_2<>();
        builder.b(af_2.class, new NavigationEventSubscriber(0, af_2.class, listener, bg_2.LOCATION_DISPATCHER));
        eventBus.a(listener, (ey_2) builder.a());
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
        switch (this.variant) {
            case 0:
                b.onEvent((af_2) event);
                return;
            default:
                // Any variant other than 0 lands here; the private constructor is called only from
                // register, and only with 0.
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    private NavigationEventSubscriber(int variant, Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> type, FuzzedEventHandler subscriber, bg_2 flags) {
        super(type, subscriber, flags);
        this.variant = variant;
    }
}
