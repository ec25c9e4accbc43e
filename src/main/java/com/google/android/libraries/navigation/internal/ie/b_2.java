/*
 * Implements if_.a_2 with an a() that returns false and keeps no state.
 */
package com.google.android.libraries.navigation.internal.ie;

public final class b_2 implements com.google.android.libraries.navigation.internal.if_.a_2 {
    @Override
    public final boolean a() {
        return false;
    }
}
