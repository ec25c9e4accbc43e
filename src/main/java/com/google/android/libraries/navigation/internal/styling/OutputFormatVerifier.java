/*
 * Accepts an int exactly when ExportRequest.OutputFormat.forNumber maps it to a constant, so 0–5
 * and 7–10 pass and 6 fails. One shared instance is exposed.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class OutputFormatVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new OutputFormatVerifier();

    private OutputFormatVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return ExportRequest.OutputFormat.forNumber(number) != null;
    }
}
