/*
 * Toggles dark status-bar icons by reading a flag constant from a class loaded by name and passing
 * it to a setExtraFlags method looked up on the window's runtime class. Any exception is caught
 * and its stack trace printed.
 */
package com.didi.velvebex.util.statuslightning.impl;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import statuslightning.StatusLightning;

/**
 * 利用反射实现MIUI状态栏字体颜色修改
 */
public class MiuiLightningImpl implements StatusLightning {
    @Override
    public void setDarkIcons(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed as receiver is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the flag in both cases, so light mode differs only by passing
            // 0 as the first.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
