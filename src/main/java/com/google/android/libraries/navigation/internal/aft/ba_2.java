/*
 * Tests a number by calling ax_2.i_2.a_2.a(i) and reports true only when that call returns
 * non-null.
 */
package com.google.android.libraries.navigation.internal.aft;

final class ba_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new ba_2();

    private ba_2() {
    }

    @Override
    public final boolean a(int i) {
        return ax_2.i_2.a_2.a(i) != null;
    }
}
