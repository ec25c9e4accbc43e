/*
 * Singleton check that passes an int exactly when LabelContentLocation.forNumber finds a constant,
 * so 0, 1 and 2 pass and any other value, such as 3, fails.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class LabelContentLocationVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new LabelContentLocationVerifier();

    private LabelContentLocationVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return LabelContentLocation.forNumber(value) != null;
    }
}
