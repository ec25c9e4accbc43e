/*
 * Registers a single event-bus subscriber for the qa.x_2 target type. The static a builds a
 * one-entry map from qa.x_2 to a new gg_2 that uses the publisher-thread mode, and registers that
 * map with the bus under payload. The override a(a_2) casts its argument to qa.x_2 and forwards it
 * through b.a.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.collect.ey_2;
import com.google.android.libraries.navigation.internal.ho.a_2;

public final class gg_2 extends com.google.android.libraries.navigation.internal.hl.i_2<ed_2.d_2> {
    private final int e;

    private gg_2(int index, Class<? extends a_2> target, ed_2.d_2 payload, com.google.android.libraries.navigation.internal.jo.bg_2 threadMode) {
        super(target, payload, threadMode);
        // index is ignored and e is final, so e is always 0 and the check in a(a_2) never throws
        // for instances built here.
        this.e = 0;
    }

    @Override
    protected final void a(a_2 configMarker) {
        if (this.e != 0) {
            throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
        }
        b.a((com.google.android.libraries.navigation.internal.qa.x_2) configMarker);
    }

    public static void a(com.google.android.libraries.navigation.internal.hl.b_2 eventBus, ed_2.d_2 payload) {
        com.google.android.libraries.navigation.internal.aam.es_2.b_2 builder = new ey_2.b_2<>();
        builder.b(com.google.android.libraries.navigation.internal.qa.x_2.class, new gg_2(0, com.google.android.libraries.navigation.internal.qa.x_2.class, payload, com.google.android.libraries.navigation.internal.jo.bg_2.DANGEROUS_PUBLISHER_THREAD));
        eventBus.a(payload, (ey_2) builder.a());
    }
}
