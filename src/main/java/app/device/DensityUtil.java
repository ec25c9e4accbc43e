package app.device;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Turns dp into pixels, with the given context's density or, where none is given, the system's.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static float dpToPxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dpFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(float dp) {
        return Math.round(dpToPxFloat(dp));
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dpFloat(context, dp));
    }

    public static int dpToPx(float dp, Context context) {
        return dpToPx(context, dp);
    }

    public static int dip2px(float dp, Context context) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static float dp2pxF(float dp) {
        return dpToPxFloat(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2pxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(int dp) {
        return dpToPx((float) dp);
    }

    public static int dpInt(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dpInt(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
