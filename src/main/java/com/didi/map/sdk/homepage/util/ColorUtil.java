/*
 * Turns color strings into ARGB ints with Color.parseColor; each method catches the parse
 * exception and answers false, black or a zero base instead of throwing.
 */
package com.didi.map.sdk.homepage.util;

import android.graphics.Color;

import java.math.BigDecimal;

public class ColorUtil {
    public static boolean isColorValid(String color) {
        if (color == null || color.isEmpty()) {
            return false;
        }

        try {
            Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static int withAlpha(int color, double alpha) {
        // The top 8 bits are replaced by alpha and the input's own alpha is dropped: alpha 0.5
        // gives 0.5f * 255 = 127.5, rounded to 128 (0x80), so color 0xFF112233 keeps 0x112233 and
        // becomes 0x80112233.
        int argb = Math.round(new BigDecimal(String.valueOf(alpha)).floatValue() * 255);
        return (color & 0xFFFFFF) | (argb << 24);
    }

    /**
     * 解析颜色
     */
    public static int parseColorWithAlpha(String color, double alpha){
        // Stays 0 when parsing throws, so the result is black with only the given alpha.
        int parseColor = 0;
        try {
            parseColor = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return withAlpha(parseColor, alpha);
    }

    /**
     * 解析颜色
     */
    public static int parseColorOrDefault(String color){
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

}
