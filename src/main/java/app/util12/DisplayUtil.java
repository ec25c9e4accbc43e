/*
 * Reads screen metrics from the default display. The getScreen methods return the size available
 * to the app. The getReal methods use getRealSize, which also counts system decoration such as the
 * navigation bar. Each size method returns -1 when no window manager is available.
 */
package app.util12;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

public class DisplayUtil {
    //----屏幕宽高(px)----

    /**
     * 获取屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        int screenHeight = outSize.y;

        return screenHeight;
    }

    /**
     * 获取屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        int screenWidth = outSize.x;

        return screenWidth;
    }

//获取屏幕的真实高度和真实宽度

    /**
     * 获取屏幕真实高度(px)
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point outSize = new Point();
        wm.getDefaultDisplay().getRealSize(outSize);
        return outSize.y;
    }

    /**
     * 获取屏幕真实宽度(px)
     */
    public static int getRealScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point outSize = new Point();
        wm.getDefaultDisplay().getRealSize(outSize);
        int screenWidth = outSize.x;

        return screenWidth;
    }

    /**
     * @return 当前屏幕密度
     */
    public static float getDensity(Context context) {
        // Pixels per dp; 1.0 corresponds to a 160 dpi screen.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取view在客户区中的位置
     */
    public static int[] getLocationInWindow(View view) {
        // Fills a two-element array with the view's x and then y position, in pixels, relative to
        // its window.
        int[] window = new int[2];
        view.getLocationInWindow(window);
        return window;
    }
}
