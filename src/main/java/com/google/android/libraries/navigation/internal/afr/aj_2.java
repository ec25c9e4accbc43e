/*
 * Single shared predicate: an int passes exactly when ad_2.c_2.a returns a non-null value for it.
 */
package com.google.android.libraries.navigation.internal.afr;

final class aj_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new aj_2();

    private aj_2() {
    }

    @Override
    public final boolean a(int i) {
        return ad_2.c_2.a(i) != null;
    }
}
