/*
 * Singleton check that passes an int exactly when ToastManager.forNumber returns a non-null result
 * for it; the private constructor keeps INSTANCE as the only instance.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class LabelAnchorVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new LabelAnchorVerifier();

    private LabelAnchorVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return ToastManager.forNumber(value) != null;
    }
}
