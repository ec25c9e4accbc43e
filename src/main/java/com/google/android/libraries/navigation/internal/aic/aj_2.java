/*
 * Singleton int predicate that accepts a value exactly when the lookup ai_2.b_2.b_3.a returns a
 * non-null result for it.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class aj_2 implements ay_2 {
    public static final ay_2 a = new aj_2();

    private aj_2() {
    }

    @Override
    public final boolean a(int i) {
        return ai_2.b_2.b_3.a(i) != null;
    }
}
