package com.didi.beatles.im.utils;

import androidx.annotation.Nullable;

import java.util.Collection;

/** Small checks on the messaging page's texts and lists. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static boolean isEmpty(@Nullable String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(@Nullable Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** A text's width in half-width units: a character outside ASCII counts 2, any other 1. */
    public static int getTextLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
