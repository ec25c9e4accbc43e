package com.didi.hawaii.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size conversions for the map code.
 */
public final class DisplayUtils {

    /** The screen's density (pixels per density-independent pixel). */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    private DisplayUtils() {
    }

    /**
     * Density-independent pixels to pixels on this screen, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
