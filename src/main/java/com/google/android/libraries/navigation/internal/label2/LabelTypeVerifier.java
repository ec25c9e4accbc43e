/*
 * Singleton check that passes an int exactly when CameraHelper.forNumber returns non-null for it;
 * the private constructor keeps INSTANCE unique.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class LabelTypeVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new LabelTypeVerifier();

    private LabelTypeVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return CameraHelper.forNumber(value) != null;
    }
}
