package driver.support;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * The status bar of a page: its colour, whether its icons are dark (for a light bar), and whether
 * the page draws beneath it; a title bar handed in then keeps clear of it.
 */
public final class StatusBarUtil {
    private static final int DRAW_BENEATH = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    private StatusBarUtil() {
    }

    /**
     * @param darkText          dark icons and text on the bar; null keeps them
     * @param fitsSystemWindows the page starts below the bar; false draws it beneath
     * @param color             the bar's colour; null keeps it
     * @param titleBar          the page's title bar, padded by the bar's height when the page
     *                          draws beneath the bar; may be null
     */
    public static void setStatusBar(Activity activity, Boolean darkText, boolean fitsSystemWindows,
                                    Integer color, View titleBar) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fitsSystemWindows ? flags & ~DRAW_BENEATH : flags | DRAW_BENEATH);
        if (color != null) {
            setStatusBarColor(activity, color);
        }
        if (darkText != null) {
            setLightStatusBar(activity, darkText);
        }
        if (titleBar != null) {
            Resources res = activity.getResources();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            int top = fitsSystemWindows || id == 0 ? 0 : res.getDimensionPixelSize(id);
            titleBar.setPadding(titleBar.getPaddingLeft(), top, titleBar.getPaddingRight(),
                    titleBar.getPaddingBottom());
        }
    }

    /**
     * {@link #setStatusBar} with a transparent bar, or the given colour when there is one.
     */
    public static void setStatusBarTransparent(Activity activity, Boolean darkText, boolean fitsSystemWindows,
                                               Integer color, View titleBar) {
        setStatusBar(activity, darkText, fitsSystemWindows, color == null ? Color.TRANSPARENT : color, titleBar);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
    }

    /**
     * A light bar has dark icons and text (from Android 6.0; before, the icons stay light).
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The same as {@link #setLightStatusBar(Activity, boolean)}, as the serving page calls it. */
    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }
}
