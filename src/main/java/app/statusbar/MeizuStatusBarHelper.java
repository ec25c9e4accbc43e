/*
 * Switches dark status-bar icons on or off through reflection on the window's LayoutParams. It
 * reads a flag bit from a static field, then sets or clears that bit in the meizuFlags int field
 * of the current attributes. It writes the attributes back to the window. If either field does not
 * exist, the exception is printed and the window is left unchanged.
 */
package app.statusbar;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

import statusbar.StatusLightSetter;

/**
 * 设置魅族的状态栏的样式
 */
public class MeizuStatusBarHelper implements StatusLightSetter {

    @Override
    public void setLight(Activity activity, boolean dark) {
        WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
        try {
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, so the receiver passed is null.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(winParams);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }

            // Only the one bit changes; for example, flags 0b100 with bit 0b010 become 0b110 when
            // dark and stay 0b100 when not.
            meizuFlags.setInt(winParams, value);
            // Changing the field alone does not affect the window; the attributes must be set
            // again.
            activity.getWindow().setAttributes(winParams);
            darkFlag.setAccessible(false);
            meizuFlags.setAccessible(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
