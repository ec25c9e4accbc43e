/*
 * Singleton ay_2 whose check a(int) is true exactly when g_2.a returns non-null for the value.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class f implements ay_2 {
    public static final ay_2 a = new f();

    private f() {
    }

    @Override
    public final boolean a(int value) {
        return g_2.a(value) != null;
    }
}
