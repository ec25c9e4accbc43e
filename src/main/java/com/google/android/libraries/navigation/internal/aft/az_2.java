/*
 * Reports true for a number i exactly when ax_2.e_2.a(i) returns non-null, and false when that
 * call returns null.
 */
package com.google.android.libraries.navigation.internal.aft;

final class az_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new az_2();

    private az_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ay_2
    public final boolean a(int i) {
        return ax_2.e_2.a(i) != null;
    }
}
