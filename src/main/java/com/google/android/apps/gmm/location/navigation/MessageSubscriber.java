/*
 * Connects a MessageEventListener to the event bus for d_2 and m_2 events. register builds one
 * subscriber per event class, tagged with variant 0 or 1, and passes the class-keyed collection to
 * eventBus.a together with the listener. a() then casts each incoming event according to the
 * variant and calls onMessageEvent or onLocationEvent.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.bp.d_2;
import com.google.android.libraries.navigation.internal.bp.m_2;
import com.google.android.libraries.navigation.internal.hl.i_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

public final class MessageSubscriber extends i_2<MessageEventListener> {
    private final int variant;

    public static void register(com.google.android.libraries.navigation.internal.hl.b_2 eventBus, MessageEventListener listener) {
        es_2.b_2 builder = new ey_2.b_2<>();
        builder.b(d_2.class, new MessageSubscriber(0, d_2.class, listener, bg_2.LOCATION_DISPATCHER));
        builder.b(m_2.class, new MessageSubscriber(1, m_2.class, listener, bg_2.LOCATION_DISPATCHER));
        eventBus.a(listener, (ey_2) builder.a());
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
        // The variant fixed at construction must agree with the class it was registered under,
        // otherwise the cast below throws ClassCastException.
        switch (this.variant) {
            case 0:
                b.onMessageEvent((d_2) event);
                return;
            case 1:
                b.onLocationEvent((m_2) event);
                return;
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    private MessageSubscriber(int variant, Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> type, MessageEventListener subscriber, bg_2 flags) {
        super(type, subscriber, flags);
        this.variant = variant;
    }
}
