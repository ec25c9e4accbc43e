package com.google.android.libraries.navigation.internal.maneuvercard;

import androidx.annotation.ColorInt;

/** A colored text label. */
public interface ColoredLabel {
    /** Gets the label text. */
    CharSequence getText();

    /** Gets the label color. */
    @ColorInt
    int getColor();
}
