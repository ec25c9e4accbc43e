/*
 * Parses color strings with a fallback color, checks whether a string parses at all, and tests
 * colors against white while ignoring alpha.
 */
package com.google.android.libraries.navigation.internal.jm;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.google.android.libraries.navigation.internal.aak.at_2;

public final class c_2 {
    /**
     * Returns the fallback when at_2.d accepts the string or when Color.parseColor rejects it;
     * e.g. "#FF0000" gives 0xFFFF0000 while "#12" gives the fallback.
     */
    @ColorInt
    public static int a(String str, @ColorInt int i) {
        if (at_2.d(str)) {
            return i;
        }
        try {
            return Color.parseColor(str);
        } catch (IllegalArgumentException e) {
            return i;
        }
    }

    // Only the RGB bits are compared against white; the second color is not consulted.
    private static boolean a(@ColorInt int i, @ColorInt int other) {
        // 16777215 is 0xFFFFFF, so 0x80FFFFFF counts as white while 0xFFFEFFFF does not.
        return (i & 16777215) == 16777215;
    }

    /**
     * True for every color whose RGB part is not pure white; -1 only fills the unused parameter.
     */
    public static boolean a(@ColorInt int i) {
        return !a(i, -1);
    }

    public static boolean a(String str) {
        if (at_2.d(str)) {
            return false;
        }
        try {
            Color.parseColor(str);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }

    }
}
