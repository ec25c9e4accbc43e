/*
 * Single shared predicate: an int passes exactly when ad_2.f.a returns a non-null value for it.
 */
package com.google.android.libraries.navigation.internal.afr;

final class al_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new al_2();

    private al_2() {
    }

    @Override
    public final boolean a(int i) {
        return ad_2.f.a(i) != null;
    }
}
