package app.image;

import android.content.Context;

/**
 * Converts sizes in dp to pixels (and back) with the display density of the given context,
 * rounded to the nearest pixel; the callers name the same conversion in several forms.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * A size in pixels as dp, rounded: the screen sizes that {@code DeviceMemoryConfig} reports
     * (its fallbacks, 800 and 360, are a phone's height and width in dp).
     */
    public static long convertToLimit(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
