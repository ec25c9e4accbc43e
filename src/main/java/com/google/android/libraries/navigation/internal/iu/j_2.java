/*
 * Routes events published on the bus to an e_2. a() subscribes one instance to two event classes,
 * each wrapped in its own j_2 tagged with a kind number, and a(event) dispatches on that number.
 * Kind 0 sends ad.b_2 events to e_2.a(event), and kind 1 turns hu.q_2 events into a call to
 * e_2.d().
 */
package com.google.android.libraries.navigation.internal.iu;

import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

/** Delivers bus events to an {@link e_2}. */
public final class j_2 extends com.google.android.libraries.navigation.internal.hl.i_2<e_2> {
    /**
     * Selects the branch in a(event): 0 or 1; any other value throws IllegalStateException.
     */
    private final int e;

    private j_2(int kind, Class<? extends com.google.android.libraries.navigation.internal.ho.a_2> eventClass, e_2 subscriber,
                bg_2 threadMode) {
        super(eventClass, subscriber, threadMode);
        this.e  = kind;
    }

    @Override
    protected void a(com.google.android.libraries.navigation.internal.ho.a_2 event) {
        switch(e) {
            case 0:
                ((e_2) b).a((com.google.android.libraries.navigation.internal.ad.b_2) event);
                return;
            case 1:
                com.google.android.libraries.navigation.internal.hu.q_2 checkedEvent =
                        (com.google.android.libraries.navigation.internal.hu.q_2) event;
                ((e_2) b).d();
                return;
            default:
                throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

    public static void a(com.google.android.libraries.navigation.internal.hl.b_2 eventBus, e_2 subscriber) {
        es_2.b_2 builder = new ey_2.b_2<>();
        bg_2 threadMode;
        // threadMode is assigned inside this call and reused for the second handler, so both
        // handlers get DANGEROUS_PUBLISHER_THREAD.
        builder.b(com.google.android.libraries.navigation.internal.ad.b_2.class,
                new j_2(0,  com.google.android.libraries.navigation.internal.ad.b_2.class, subscriber,
                        threadMode = bg_2.DANGEROUS_PUBLISHER_THREAD));
        builder.b(com.google.android.libraries.navigation.internal.hu.q_2.class,
                new j_2(1,  com.google.android.libraries.navigation.internal.hu.q_2.class, subscriber, threadMode));

        eventBus.a(subscriber, (ey_2) builder.a());
    }
}
