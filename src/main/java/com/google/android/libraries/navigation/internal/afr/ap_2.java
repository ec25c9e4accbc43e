/*
 * Single shared predicate: an int passes exactly when ad_2.j_2.a returns a non-null value for it.
 */
package com.google.android.libraries.navigation.internal.afr;

final class ap_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new ap_2();

    private ap_2() {
    }

    @Override
    public final boolean a(int i) {
        return ad_2.j_2.a(i) != null;
    }
}
