/*
 * Accepts exactly the numbers av_2.a_2.a maps to a constant, 0 to 5; for example, 5 passes and 6
 * gives false.
 */
package com.google.android.libraries.navigation.internal.aft;

final class ay_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new ay_2();

    private ay_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ay_2
    public final boolean a(int i) {
        return av_2.a_2.a(i) != null;
    }
}
