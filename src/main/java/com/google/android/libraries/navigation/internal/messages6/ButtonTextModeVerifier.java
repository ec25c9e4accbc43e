/*
 * Answers whether an int is a known ButtonTextMode number by asking forNumber, so exactly 0
 * through 4 count as in range.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ButtonTextModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ButtonTextModeVerifier();

    private ButtonTextModeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return ButtonOptions.ButtonTextMode.forNumber(number) != null;
    }
}
