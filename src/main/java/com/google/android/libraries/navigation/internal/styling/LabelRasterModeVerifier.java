/*
 * Answers whether an int is a known TileOptions.LabelRasterMode number through one shared
 * instance; for example a(5) is true and a(7) is false.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class LabelRasterModeVerifier implements ay_2 {
    public static final ay_2 instance = new LabelRasterModeVerifier();

    private LabelRasterModeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ay_2
    public final boolean a(int i) {
        return TileOptions.LabelRasterMode.forNumber(i) != null;
    }
}
