/*
 * Single shared predicate: an int passes exactly when ad_2.i_2.a returns a non-null value for it.
 */
package com.google.android.libraries.navigation.internal.afr;

final class ao_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new ao_2();

    private ao_2() {
    }

    @Override
    public final boolean a(int i) {
        return ad_2.i_2.a(i) != null;
    }
}
