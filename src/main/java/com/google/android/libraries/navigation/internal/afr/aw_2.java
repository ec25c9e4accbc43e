/*
 * Single shared predicate: an int passes exactly when ax_2.a maps it to a constant, which holds
 * for 0 through 3.
 */
package com.google.android.libraries.navigation.internal.afr;

final class aw_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new aw_2();

    private aw_2() {
    }

    @Override
    public final boolean a(int i) {
        return ax_2.a(i) != null;
    }
}
