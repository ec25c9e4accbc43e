/*
 * Computes scale factors against a 1080x1800 design size (1800x1080 in landscape) and keeps them
 * in public static fields. It also has helpers for resource dimensions, dp conversion and the soft
 * keyboard. updateScale must run before scale, scaleWidth or scaleHeight are read. getDimensionPx
 * and getScaledDimension call it themselves, so code that reads the fields directly sees whatever
 * the last of those calls left.
 */
package app.search;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ScreenUtil {
    public static float scaleWidth;
    public static float scaleHeight;
    /**
     * Chosen by updateScale from scaleWidth or scaleHeight; it stays 0 until an update succeeds.
     */
    public static float scale;

    public ScreenUtil() {
    }

    public static float getDimensionPx(Context context, int resId) {
        // The scale is refreshed only as a side effect; the returned value is the raw resource
        // dimension, unscaled.
        updateScale(context);
        return context.getResources().getDimension(resId);
    }

    public static void updateScale(Context context) {
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        // A zero dimension leaves the previous factors untouched.
        if (screenWidth != 0 && screenHeight != 0) {
            int designHeight;
            // A square screen takes the portrait design size.
            if (screenWidth > screenHeight) {
                designHeight = 1080;
            } else {
                designHeight = 1800;
            }

            float width;
            if (screenWidth > screenHeight) {
                width = 1800.0F;
            } else {
                width = 1080.0F;
            }

            scaleWidth = (float) screenWidth / width;
            scaleHeight = (float) screenHeight / (float) designHeight;
            float screenRatio = (float) screenHeight / (float) screenWidth;
            // The threshold is the design's own 1800/1080 ratio. Tall screens use the width
            // factor: 1080x2340 gives scaleWidth 1.0, scaleHeight 1.3 and a ratio of 2.17, so
            // scale is 1.0. Landscape ratios are below 1, so landscape always uses scaleHeight.
            if (screenRatio >= 1.6666666F) {
                scale = scaleWidth;
            } else {
                scale = scaleHeight;
            }

        }
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm == null ? 0 : dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm == null ? 0 : dm.widthPixels;
    }

    public static void hideKeyboard(Context context, View ed) {
        if (context != null && ed != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // The view is used only for its window token.
                im.hideSoftInputFromWindow(ed.getWindowToken(), 0);
            }
        }
    }

    /** Shows the soft keyboard for the view that has the focus. */
    public static void showKeyboard(Context context, View ed) {
        if (context != null && ed != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // SHOW_IMPLICIT marks the request as not directly asked for by the user.
                im.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public static float scaleDimension(Context context, int resId, float scaleSize) {
        return getDimensionPx(context, resId) * scaleSize;
    }

    public static float getScaledDimension(Context context, int resId) {
        // Refreshes the scale with updateScale before reading it.
        updateScale(context);
        // getDimensionPx runs updateScale again internally, and that yields the same factor.
        return scaleDimension(context, resId, scale);
    }

    public static int dpToPx(Context context, float dp) {
        // This local scale is the display density and shadows the static field, which this method
        // neither reads nor writes.
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5, which gives 28.
        return (int) (dp * scale + 0.5F);
    }

}
