/*
 * Turns a "#"-prefixed color string into a color int with Color.parseColor. Null, empty,
 * unprefixed or unparsable input falls back to a default, so "#FF0000" yields red while "red"
 * yields the fallback.
 */
package com.didi.payment.wallet.global.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.didi.sdk.util.StringUtils2;

public class ColorsUtils {
    
    /**
     * The fallback here is white.
     */
    public static int parseColor(String color) {
        if (StringUtils2.isEmpty(color) || !color.startsWith("#")) {
            return Color.WHITE;
        } else {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return Color.WHITE;
            }
        }
    }

    /**
     * The default string goes through the one-argument overload, so an invalid default also gives
     * white.
     */
    public static int parseColor(String color, String defaultColor) {
        if (StringUtils2.isEmpty(color) || !color.startsWith("#")) {
            return parseColor(defaultColor);
        } else {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return parseColor(defaultColor);
            }
        }
    }

    /**
     * The fallback int is returned as given.
     */
    public static int parseColor(String color, @ColorInt int defaultColor) {
        if (StringUtils2.isEmpty(color) || !color.startsWith("#")) {
            return defaultColor;
        } else {
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return defaultColor;
            }
        }
    }
}
