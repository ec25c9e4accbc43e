/*
 * Sets or clears a dark status-bar icon bit in the window's layout params through reflection on
 * two fields of WindowManager.LayoutParams looked up by name. Both fields are made accessible, the
 * bit is merged into the current flags, and the params are written back to the window. Any
 * exception is caught and its stack trace printed.
 */
package com.didi.velvebex.util.statuslightning.impl;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

import statuslightning.StatusLightning;

/**
 * 修改魅族状态栏字体颜色
 */
public class MeizuLightningImpl implements StatusLightning {

    @Override
    public void setDarkIcons(Activity activity, boolean dark) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            Class<?> instance = WindowManager.LayoutParams.class;
            int value = 0;
            Field darkFlag = instance.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = instance.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag field is static, so it is read with a null receiver; the flags are read
            // from this window's params instance.
            int bit = darkFlag.getInt(null);
            value = meizuFlags.getInt(lp);
            // Only the one bit changes: with bit 4 and flags 5, dark keeps 5 and light gives 1.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Writing the params back through setAttributes is what makes the window apply the
            // changed flags.
            activity.getWindow().setAttributes(lp);

            darkFlag.setAccessible(false);
            meizuFlags.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
