/*
 * Accepts an int exactly when ExportResult.Status2.forNumber maps it to a constant, that is 0
 * through 7. One shared instance is exposed.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StatusVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new StatusVerifier();

    private StatusVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return ExportResult.Status2.forNumber(number) != null;
    }
}
