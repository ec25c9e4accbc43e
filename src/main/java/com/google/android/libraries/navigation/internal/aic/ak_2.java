/*
 * Singleton int predicate that accepts a value exactly when ai_2.c_2.a returns non-null for it.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ak_2 implements ay_2 {
    public static final ay_2 a = new ak_2();

    private ak_2() {
    }

    @Override
    public final boolean a(int i) {
        return ai_2.c_2.a(i) != null;
    }
}
