package com.didi.hawaii.utils;

import android.content.Context;

/**
 * Screen size conversions for the map code.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Density-independent pixels to pixels on this screen, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
