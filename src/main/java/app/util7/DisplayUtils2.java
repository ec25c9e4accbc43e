package app.util7;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

public class DisplayUtils2 {

    /**
     * 取得屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度 像素
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics2(context).heightPixels;
    }

    /**
     * 取得屏幕宽度
     *
     * @param context 上下文
     * @return 屏幕宽度 像素
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = getDisplayMetrics2(context).density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static boolean isPortrait(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 返回设备方向（手机屏幕旋转的方向），返回值有 Surface.ROTATION_0、ROTATION_90、ROTATION_180、ROTATION_270
     */
    public static int getRotation2(Window window) {
        return window.getWindowManager().getDefaultDisplay().getRotation();
    }

    /** Shows the view, if there is one. */
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Takes the view out of the layout, if there is one. */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** A text colour: the first while enabled, the second while disabled. */
    public static ColorStateList createColorStateList(int enabledColor, int disabledColor) {
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{disabledColor, enabledColor});
    }
}
