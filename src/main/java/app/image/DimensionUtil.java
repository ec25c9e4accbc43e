package app.image;

import android.content.Context;

/**
 * Converts sizes in dp to pixels with the display density of the given context, rounded to the
 * nearest pixel; the callers name the same conversion in several forms.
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

    /** The share {@code ratio} of the heap this process may grow to, in megabytes. */
    public static long convertToLimit(Context context, float ratio) {
        return (long) (Runtime.getRuntime().maxMemory() / (1024f * 1024f) * ratio);
    }
}
