package com.didiglobal.driver.core.support.util;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.didiglobal.driver.util.ViewTextUtils;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public final class ColorUtil {
    @NotNull
    public static final ColorUtil INSTANCE = new ColorUtil();

    private ColorUtil() {
    }

    @Nullable
    public static final Integer parseColor(@Nullable String str) {
        if (ViewTextUtils.isBlank(str)) {
            return null;
        }
        try {
            return Integer.valueOf(Color.parseColor(str));
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    public final int withAlpha(int color, double alpha) {
        // Replaces the alpha byte, keeping RGB. alpha goes through its decimal string to avoid
        // binary noise; e.g. alpha = 0.5 gives round(127.5) = 128, alpha 0x80. alpha outside 0..1
        // spills past the alpha byte.
        return (color & 16777215) | (Math.round(255 * new BigDecimal(String.valueOf(alpha)).floatValue()) << 24);
    }
}
