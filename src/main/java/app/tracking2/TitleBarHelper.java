/*
 * Styles an activity's title bar and status bar together: one method toggles visibility, and the
 * other applies default status bar settings, then optional colors, then an optional light or dark
 * tint.
 */
package app.tracking2;

import android.app.Activity;
import android.view.View;

import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;

import driver.support.StatusBarUtil;

/**
 * 标题栏显隐与样式工具。
 */
public class TitleBarHelper {

    /**
     * 根据 visible 显示或隐藏 TitleBar。
     */
    public static void setTitleBarVisible(Activity activity, TitleBar titleBar, boolean visible) {
        if (activity == null || titleBar == null) return;
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * 统一设置状态栏 + 标题栏的样式（背景/前景/色调）。
     *
     * @param statusBarStyle 1 或 0 时切换状态栏与标题栏的色调，其他值不改动
     */
    public static void configureTitleBar(
            Activity activity,
            TitleBar titleBar,
            String bgColor,
            String titleColor,
            int statusBarStyle) {
        if (activity == null || titleBar == null) return;

        // 1. 状态栏默认配置
        TitleBar bar = titleBar;
        // Applied first so the color and tint steps below override these defaults.
        StatusBarUtil.setStatusBar(activity, null, true, null, bar);

        // 2. 背景色
        Integer bg = com.didiglobal.driver.core.support.util.ColorUtil.parseColor(bgColor);
        // parseColor yields null for a color string it cannot read, and then both the bar and the
        // status bar keep their current background.
        if (bg != null) {
            bar.setBarBackgroundColor(bg);
            StatusBarUtil.setStatusBarColor(activity, bg);
        }

        // 3. 标题色
        Integer tg = com.didiglobal.driver.core.support.util.ColorUtil.parseColor(titleColor);
        if (tg != null) {
            // Re-sets the current title text so that only its color changes.
            bar.setTitleWithColor(bar.getTitle(), tg);
        }

        // 4. 状态栏与标题栏色调：1 / 0
        if (statusBarStyle == 1) {
            StatusBarUtil.setLightStatusBar(activity, false);
            bar.setStyle(1);
        } else if (statusBarStyle == 0) {
            StatusBarUtil.setLightStatusBar(activity, true);
            bar.setStyle(0);
        }
    }
}
