/*
 * Exposes one shared checker whose a(int) returns true exactly when d_2.a returns a non-null
 * result for that number.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class f implements ay_2 {
    public static final ay_2 a = new f();

    private f() {
    }

    @Override
    public final boolean a(int i) {
        return d_2.a(i) != null;
    }
}
