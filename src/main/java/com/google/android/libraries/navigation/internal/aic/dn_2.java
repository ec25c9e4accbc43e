/*
 * Reports true for an int exactly when do__2.a returns non-null for it; a is its only instance.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class dn_2 implements ay_2 {
    public static final ay_2 a = new dn_2();

    private dn_2() {
    }

    @Override
    public final boolean a(int i) {
        return do__2.a(i) != null;
    }
}
