/*
 * A single shared check that accepts an int only when at_2.a maps it to a constant, so 0 through 4
 * pass.
 */
package com.google.android.libraries.navigation.internal.aic;

final class as_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new as_2();

    private as_2() {
    }

    @Override
    public final boolean a(int i) {
        return at_2.a(i) != null;
    }
}
