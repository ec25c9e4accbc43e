/*
 * Makes an activity's status bar transparent with the content laid out beneath it, and can also
 * switch the status bar icons between dark and light. setTransparentStatusBar sets the window
 * flags first, then calls setLightStatusBarIcons when a colour choice is given.
 */
package ui.window2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    //设置状态栏前景色：isDeepMode 为 true 时使用深色图标
    private static void setLightStatusBarIcons(Activity activity, boolean isDeepMode) {

        if (activity == null) {
            return;
        }

        View decor = activity.getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();

        // & binds tighter than |, so the true branch is (ui & ~LAYOUT_STABLE) | LIGHT_STATUS_BAR.
        // The false branch sets LAYOUT_STABLE and clears LIGHT_STATUS_BAR, which gives light
        // icons.
        ui =
                isDeepMode ?
                        ui & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :  //深色模式
                        (ui | View.SYSTEM_UI_FLAG_LAYOUT_STABLE) & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        decor.setSystemUiVisibility(ui);
    }


    /**
     * 设置透明状态栏
     *
     * @param activity
     * @param isLightIcon 如果传null，就不修改状态栏前景色
     *                    如果传true，就将状态栏前景色修改为黑色
     *                    如果传false，就将状态栏前景色修改为白色
     */
    public static void setTransparentStatusBar(Activity activity, Boolean isLightIcon) {
        if (activity == null) {
            return;
        }

        final Window window = activity.getWindow();
        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (isLightIcon != null) {
            setLightStatusBarIcons(activity, isLightIcon);//修改状态栏前景色
        }
    }
}
