/*
 * Tests a number by calling ax_2.k_2.a(i) and reports true only when that call returns non-null.
 */
package com.google.android.libraries.navigation.internal.aft;

final class bb_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new bb_2();

    private bb_2() {
    }

    @Override
    public final boolean a(int i) {
        return ax_2.k_2.a(i) != null;
    }
}
