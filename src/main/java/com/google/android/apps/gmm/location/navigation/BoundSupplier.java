/*
 * Supplies, through a(), the bq_2 fixed at construction while the clock goes to the q_2
 * superclass, so a() returns the same instance on every call.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.actions.bq_2;

final class BoundSupplier extends com.google.android.libraries.navigation.internal.lo.q_2 {
    private final bq_2 value;

    BoundSupplier(com.google.android.libraries.navigation.internal.ob.a_2 clock, bq_2 value) {
        super(clock);
        this.value = value;
    }

    @Override
    protected final bq_2 a() {
        return this.value;
    }
}
