/*
 * Single shared predicate: an int passes exactly when ad_2.h.a returns a non-null value for it.
 */
package com.google.android.libraries.navigation.internal.afr;

final class an implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new an();

    private an() {
    }

    @Override
    public final boolean a(int i) {
        return ad_2.h.a(i) != null;
    }
}
