/*
 * Switches dark status-bar mode through reflection. It reads a flag constant from
 * MiuiWindowManager$LayoutParams and calls the window's setExtraFlags method with it. If the
 * class, field or method is absent, the exception is printed and nothing changes.
 */
package app.statusbar;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import statusbar.StatusLightSetter;

public class MiuiStatusBarHelper implements StatusLightSetter {
    @Override
    public void setLight(Activity activity, boolean dark) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class
                    .forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams
                    .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField =
                    clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is a mask limited to the dark-mode bit, so only that bit is set
            // (dark) or cleared (value 0).
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
