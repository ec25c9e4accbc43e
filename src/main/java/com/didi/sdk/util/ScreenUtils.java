package com.didi.sdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversions read from the given context's display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The system's status bar height, 0 where the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * The margin that views keep from the screen's edges, 12dp in pixels.
     */
    public static int getDefaultMargin(Context context) {
        return (int) dp2px(context, 12f);
    }
}
