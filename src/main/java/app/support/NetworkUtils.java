/*
 * Resolves the day or night display state from a stored drive-level setting, falling back to the
 * night mode manager's state.
 */
package app.support;

import android.content.Context;

import com.didichuxing.nightmode.sdk.NightModeState;

import nightmode.NightModeManager;
import settings.SettingsProvider;

public class NetworkUtils {
    public static NightModeState getNightMode(Context context) {
        // 1: 强制白天, 2: 强制夜间, 其他: 跟随夜间模式管理器
        int mode = SettingsProvider.getInstance(context).getDriveLevel();
        // Mode 1 returns DAY at once, and mode 2 returns NIGHT. Any other value, for example 0,
        // returns NIGHT only when the manager reports NIGHT, and DAY otherwise.
        if (1 != mode) {
            return 2 == mode ? NightModeState.NIGHT : NightModeManager.getInstance(context).getNightModeState() == NightModeState.NIGHT ? NightModeState.NIGHT : NightModeState.DAY;
        }
        return NightModeState.DAY;
    }

    public static boolean isNightMode(Context context) {
        return NightModeState.NIGHT == getNightMode(context);
    }
}
