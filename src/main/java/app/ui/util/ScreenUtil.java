/*
 * Screen helpers built on the application's display metrics: screen size, status-bar height,
 * dp/sp/px conversion and setting a view's height. A static initializer fills the cached scale,
 * density and rotation when the class loads. The init methods are public and can be called again
 * to refresh those caches. The status-bar height is cached after the first nonzero lookup.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.didichuxing.driver.sdk.DriverApplication;

public final class ScreenUtil {
    private static int statusBarHeight;
    private static float density = 1.0f;
    private static float scale;
    private static float scaleX;
    private static float scaleY;
    private static int rotation;

    static {
        // Runs once at class load, so DriverApplication must already have an instance the first
        // time this class is used.
        initScale();
        initDensity();
        initRotation();
    }

    public static void initScale() {
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        // A zero size means the metrics were unavailable. The earlier scale values are then kept
        // (0 on the first run), and the division below is never reached.
        if (screenWidth == 0 || screenHeight == 0) {
            return;
        }

        // The base size is 1080x1800 in portrait and 1800x1080 in landscape, picked by which side
        // is longer; for example, a 1080x2340 portrait screen gives scaleX 1.0 and scaleY 1.3.
        int baseWidth = screenWidth > screenHeight ? 1800 : 1080;
        int baseHeight = screenWidth > screenHeight ? 1080 : 1800;
        scaleX = (float) screenWidth / baseWidth;
        scaleY = (float) screenHeight / baseHeight;
        float aspectRatio = (float) screenHeight / screenWidth;
        // 1.667 is the 1800/1080 ratio, so screens at least that tall take scaleX and others take
        // scaleY. At 1080x2340 the ratio is about 2.17, so scale is 1.0; in landscape the ratio is
        // below 1, so scale is scaleY.
        scale = aspectRatio >= 1.666666667f ? scaleX : scaleY;
    }

    public static void initDensity() {
        DisplayMetrics metrics = DriverApplication.getInstance().getResources().getDisplayMetrics();
        if (metrics == null) {
            return;
        }
        density = metrics.density;
    }

    public static void initRotation() {
        WindowManager windowManager = (WindowManager) DriverApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // The value is one of the Surface.ROTATION_* constants for the default display.
        rotation = windowManager.getDefaultDisplay().getRotation();
    }

    public static String getScreenSize() {
        return getScreenWidth() + "*" + getScreenHeight();
    }

    public static int getStatusBarHeight() {
        // Zero also means "not yet known", so on a device where the lookup yields 0 the lookup is
        // repeated on every call.
        if (statusBarHeight != 0) {
            return statusBarHeight;
        }

        try {
            Resources resources = DriverApplication.getInstance().getApplicationContext().getResources();
            // If the identifier is not found it is 0, getDimensionPixelSize throws, the exception
            // is caught, and the cache stays 0.
            statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int getStatusBarHeightFor(Context context) {
        // Tries the application resources first, and queries the given context only if that leaves
        // 0. A result found through the context is cached for all later callers.
        getStatusBarHeight();
        try {
            if (statusBarHeight == 0) {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                statusBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = DriverApplication.getInstance().getResources().getDisplayMetrics();
        if (metrics == null) {
            return 0;
        }
        return metrics.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = DriverApplication.getInstance().getResources().getDisplayMetrics();
        if (metrics == null) {
            return 0;
        }
        return metrics.widthPixels;
    }

    /**
     * The view's own layout params are used, falling back to its parent's params only when the view
     * has none. The height is written into those params and then set on the view.
     */
    public static boolean setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams == null) {
            // Reached only when the view has no params. The view must then have a parent View,
            // because a null parent throws NullPointerException here.
            layoutParams = ((View) view.getParent()).getLayoutParams();
        }

        if (layoutParams == null) {
            return false;
        }

        layoutParams.height = height;
        // Setting the params again makes the view request a new layout, which applies the new
        // height.
        view.setLayoutParams(layoutParams);
        return true;
    }

    public static int dpToPx(float dp) {
        float scale = DriverApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.75 is 27.5 + 0.5, giving 28px.
        return (int) ((dp * scale) + 0.5f);
    }

    public static int pxToDp(float px) {
        float scale = DriverApplication.getInstance().getResources().getDisplayMetrics().density;
        // Truncates without rounding; for example, 28px at density 2.75 is 10.18, returned as 10.
        return (int) (px / scale);
    }

    public static int spToPx(float sp) {
        float scale = DriverApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting, so results differ from dpToPx when
        // the font scale is not 1.
        return (int) ((sp * scale) + 0.5f);
    }
}
