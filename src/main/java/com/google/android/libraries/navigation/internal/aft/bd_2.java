/*
 * Accepts exactly the numbers bc_2.b_2.a maps to a constant, 0 and 1; any other number gives
 * false.
 */
package com.google.android.libraries.navigation.internal.aft;

final class bd_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new bd_2();

    private bd_2() {
    }

    @Override
    public final boolean a(int i) {
        return bc_2.b_2.a(i) != null;
    }
}
