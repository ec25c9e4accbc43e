/*
 * Decides whether the map uses night mode. A drive-level setting of 1 or 2 forces day or night,
 * and any other value follows NightModeManager's state. Packages ending in ".jp" never get night
 * mode.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.content.Context;

import com.didichuxing.nightmode.sdk.NightModeState;

import nightmode.NightModeManager;
import settings.SettingsProvider;

/**
 * 夜间模式工具类，负责处理地图夜间模式相关逻辑
 */
public class NightModeHelper {

    /**
     * 解析当前应用的夜间模式状态
     * 
     * @param context 用于获取应用设置的Context实例
     * @return 当前夜间模式状态的枚举值
     */
    static NightModeState resolveNightModeState(Context context) {
        int nightModeType = SettingsProvider.getInstance(context).getDriveLevel();
        if (1 == nightModeType) {
            return NightModeState.DAY;
        }
        if (2 == nightModeType) {
            return NightModeState.NIGHT;
        }
        if (NightModeState.DAY == NightModeManager.getInstance(context).getNightModeState()) {
            return NightModeState.DAY;
        }
        // Any manager state other than DAY, not only NIGHT, resolves to night.
        return NightModeState.NIGHT;
    }

    /**
     * 判断是否应用夜间模式
     * 
     * @param context 用于获取应用设置的Context实例
     * @return 是否应用夜间模式
     */
    public static boolean isNightModeActive(Context context) {
        // This is checked before any settings are read, so for these packages SettingsProvider is
        // never consulted.
        if (MapUtils.isJp(context)) {
            return false;
        }
        return NightModeState.NIGHT == resolveNightModeState(context);
    }

}
