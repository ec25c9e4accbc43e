/*
 * Stores map and navigation settings in one SharedPreferences file chosen by the isDrive flag,
 * with some defaults taken from the route configuration. Most accessors read or write a single
 * key. The selected navigation path works differently. getDriveText falls back to resolveNavPath,
 * which picks the first configured app that the route features support and that is usable. isMuted
 * checks a remembered choice and clears it once that choice is no longer usable.
 */
package app.navsettings;

import app.support.AppLog;
import app.support.HawaiiYawHandler;
import app.support.TimeFormatter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ddmap.sdk.degrade.gnav.GoogleNavDegrade;
import com.didi.map.common.apollo.NavReplaceApollo;
import com.didi.map.sdk.quarovan.MapType;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import app.mapdriver.ApolloToggle;

import map.nav.NavModelChecker;

import app.map2.MapAppRouter;

import session.DriverSession;

import settings.PermissionSettings;

import java.util.List;

import app.config6.FeatureSource;
import app.config6.RouteManager;

public class PermissionSettingsImpl implements PermissionSettings {
    /**
     * Assigned once in the constructor; every accessor still checks it for null, then returns a
     * fixed fallback or skips the write.
     */
    private final SharedPreferences prefs;
    private final Context context;
    /**
     * Copy of isDrive. It is the default for map_google_local_nav, makes isMuted return true, and
     * blocks writes in setVoiceEnabled.
     */
    private boolean driverMode;
    /**
     * Route configuration read once at construction. It supplies the app list and the defaults for
     * the open-nav, in-app voice and night-mode settings.
     */
    private final FeatureSource navConfig;

    /**
     * 初始化地图设置的数据
     */
    public PermissionSettingsImpl(Context context, boolean isDrive) {
        this.context = context;
        driverMode = isDrive;
        // Driver and non-driver instances use different files, so the same key can hold different
        // values in each.
        if (isDrive) {
            prefs = ContextHookHelper.getSharedPreferences(context, "map_setting_driver_sp_v2", Context.MODE_PRIVATE);
        } else {
            prefs = ContextHookHelper.getSharedPreferences(context, "map_setting_driver_config", Context.MODE_PRIVATE);
        }
        navConfig = RouteManager.getInstance().getConfig();
    }


    @Override
    public boolean isDriveHint() {
        if (prefs != null) {
            // Defaults to driverMode when the key was never written, so an unset key reads true
            // for a driver instance and false otherwise.
            return prefs.getBoolean("map_google_local_nav", driverMode);
        }
        return false;
    }

    /**
     * Writes map_google_local_nav, the key that isDriveHint reads, so these two methods form one
     * setting.
     */
    @Override
    public void setDriveSound(boolean isGoogleLocal) {
        if (prefs != null) {
            prefs.edit().putBoolean("map_google_local_nav", isGoogleLocal).apply();
        }
    }

    @Override
    public void setDriveSpeak(boolean isHawaii) {
        if (prefs != null) {
            prefs.edit().putBoolean("map_vendor_is_hawaii", isHawaii).apply();
        }
    }

    @Override
    public boolean isDriveLevel() {
        if (prefs != null) {
            return prefs.getBoolean("map_setting_route_traffic_new", false);
        }
        return false;
    }

    /**
     * Defaults to true when the key is unset, but returns false when prefs is null; setDriveAlert
     * writes the same key.
     */
    @Override
    public boolean isDriveEnabled() {
        if (prefs != null) {
            return prefs.getBoolean("map_traffic_status_bar_show", true);
        }
        return false;
    }

    @Override
    public void setDriveAlert(boolean isTrafficStatusBarShown) {
        if (prefs != null) {
            prefs.edit().putBoolean("map_traffic_status_bar_show", isTrafficStatusBarShown).apply();
        }
    }

    @Override
    public boolean isSoundEnabled() {
        if (prefs != null) {
            return prefs.getBoolean("map_traffic_status_bar_intro_shown", false);
        }
        return false;
    }

    /**
     * Writes the key that isSoundEnabled reads.
     */
    @Override
    public void setDriveMode(boolean isTrafficStatusBarIntroShown) {
        if (prefs != null) {
            prefs.edit().putBoolean("map_traffic_status_bar_intro_shown", isTrafficStatusBarIntroShown).apply();
        }
    }

    /**
     * Writes the key that isAutoNight reads, which defaults to true when unset.
     */
    @Override
    public void setAutoNight(boolean isNavAutotips) {
        if (prefs != null) {
            prefs.edit().putBoolean("map_nav_auto_tips", isNavAutotips).apply();
        }
    }

    @Override
    public int getVolumeLevel() {
        if (prefs == null) {
            return 0;
        }
        return prefs.getInt("map_nav_intrip_d_count", 0);
    }

    @Override
    public String getDriveTitle() {
        if (prefs == null) {
            return "";
        }
        return prefs.getString("map_nav_intrip_d_tag", "");
    }

    /**
     * Writes count and tag in one editor so both are applied together; getVolumeLevel and
     * getDriveTitle read them back, with 0 and an empty string as defaults.
     */
    @Override
    public void putIntString(int count, String tag) {
        if (prefs != null) {
            prefs.edit().putInt("map_nav_intrip_d_count", count).putString("map_nav_intrip_d_tag", tag).apply();
        }
    }

    @Override
    public boolean isAutoNight() {
        if (prefs != null) {
            return prefs.getBoolean("map_nav_auto_tips", true);
        }
        return false;
    }

    /**
     * Reads the key written by setDriveHint; false when it is unset or prefs is null.
     */
    @Override
    public boolean isDriveSpeak() {
        return prefs != null && prefs.getBoolean("map_user_close_auto_nav", false);
    }

    @Override
    public void setDriveHint(boolean isUserCloseAutoNav) {
        if (prefs != null) {
            prefs.edit().putBoolean("map_user_close_auto_nav", isUserCloseAutoNav).apply();
        }
    }

    /**
     * Business id 101 reads map_setting_open_nav and 102 reads map_setting_open_send_nav, each
     * defaulting to navConfig.isActive(); any other id returns that config value directly. With
     * prefs null, getBusinessId gives 101, so the result is false.
     */
    @Override
    public boolean isDriveMode() {
        boolean result = navConfig.isActive();

        if (getBusinessId() == 101) {
            return prefs != null && prefs.getBoolean("map_setting_open_nav", result);
        } else if (getBusinessId() == 102) {
            return prefs != null && prefs.getBoolean("map_setting_open_send_nav", result);
        }
        return result;
    }

    /**
     * Writes only for business ids 101 and 102; for any other id the call changes nothing.
     */
    @Override
    public void setDriveFlag(boolean isOpen) {
        if (prefs != null) {
            if (getBusinessId() == 101) {
                prefs.edit().putBoolean("map_setting_open_nav", isOpen).apply();
            } else if (getBusinessId() == 102) {
                prefs.edit().putBoolean("map_setting_open_send_nav", isOpen).apply();
            }

        }
    }

    /**
     * A driver instance always gets true. Otherwise map_setting_remember defaults to whether
     * resolveNavPath finds a path. If the choice is remembered, the path from getDriveText is
     * checked. An app path that fails HawaiiYawHandler.isPathValid, or local_google under
     * MapType.huawei or degradation, clears the flag, the selection and the last-selected nav, and
     * the method returns false.
     */
    @Override
    public boolean isMuted() {
        if (driverMode) {
            return true;
        }
        boolean hasPathSet = !TextUtils.isEmpty(resolveNavPath());
        boolean isRemember = prefs != null && prefs.getBoolean("map_setting_remember", hasPathSet);
        if (isRemember) {
            String navSelected = getDriveText();
            AppLog.logMapSetting("MapSettingPreferences getNavRemember : selectedPath = " + navSelected);
            // An empty selection passes both checks and leaves isRemember unchanged.
            if (!TextUtils.isEmpty(navSelected) && !"local_google".equals(navSelected)) {
                if (!HawaiiYawHandler.isPathValid(context, navSelected)) {
                    // setVoiceEnabled(false) may first store the resolved path when the saved
                    // value is still mDefault; setDriveTitle("") then replaces any non-empty
                    // selection with an empty string.
                    setVoiceEnabled(false);
                    setDriveTitle("");
                    setDriveName("");
                    AppLog.logMapSetting("MapSettingPreferences getNavRemember : clearNavSelectedPath && set isRemember is false");
                    isRemember = false;
                }
            } else if ("local_google".equals(navSelected)) {
                MapType mapType = DriverSession.getInstance().getMapType();
                GoogleNavDegrade googleNavDegrade = GoogleNavDegrade.Companion.getInstance();
                String bizId = DriverSession.getInstance().getBizId();
                boolean degrade = googleNavDegrade.shouldDegrade(context, bizId);
                if (mapType == MapType.huawei || degrade) {
                    setVoiceEnabled(false);
                    setDriveTitle("");
                    setDriveName("");
                    isRemember = false;
                }
            }
        }
        AppLog.logMapSetting("MapSettingPreferences isRemember = " + isRemember);
        return isRemember;
    }



    /**
     * Walks the configured app list in order and returns the first match. A key that
     * isLocalGoogleKey accepts gives local_google when isDriveHint is true and the features list
     * it. Otherwise a supported app whose package isPathAvailable reports gives that package name.
     * Example: for items [A, B] where only B is both supported and available, B's package is
     * returned. Returns "" when the list is empty or nothing matches.
     */
    private String resolveNavPath() {
        List<String> installedApps = navConfig.getItems();
        if (installedApps.isEmpty()){
            return "";
        }
        List<String> navSupportedPath = RouteManager.getInstance().getFeatures();
        String selectedPath = "";

        for (String app : installedApps) {
            if (MapAppRouter.isLocalGoogleKey(app) && isDriveHint() && navSupportedPath.contains(app)) {
                selectedPath = "local_google";
                break;
            } else if (navSupportedPath.contains(app) && HawaiiYawHandler.isPathAvailable(context, MapAppRouter.getPackageName(app))) {
                selectedPath = MapAppRouter.getPackageName(app);
                break;
            }
        }
        return selectedPath;
    }


    /**
     * Only non-driver instances store the flag. Turning it off also pins a concrete path: if the
     * saved selection is still mDefault, the currently resolved path is saved so later
     * getDriveText calls stop re-resolving. An empty resolution saves nothing.
     */
    @Override
    public void setVoiceEnabled(boolean isRemember) {
        if (!driverMode && prefs != null) {
            prefs.edit().putBoolean("map_setting_remember", isRemember).apply();

            if (!isRemember) {
                String savedPath = prefs.getString("map_setting_nav_selected", "mDefault");
                if ("mDefault".equals(savedPath)) {
                    String path = resolveNavPath();
                    if (!TextUtils.isEmpty(path)) {
                        prefs.edit().putString("map_setting_nav_selected", path).apply();
                    }
                }

            }
        }
    }

    /**
     * Defaults to 101 both when the key is unset and when prefs is null.
     */
    public int getBusinessId() {
        if (prefs != null) {
            return prefs.getInt("map_setting_business_id", 101);
        }

        return 101;
    }

    @Override
    public boolean isDriveAlert() {
        if (prefs != null) {
            return prefs.getBoolean("map_setting_window_show", false);
        }

        return false;
    }

    /**
     * Falls back to navConfig.isEnabled() both when the key is unset and when prefs is null.
     */
    @Override
    public boolean isDriveSound() {
        if (prefs != null) {
            return prefs.getBoolean("map_setting_in_app_nav_voice", navConfig.isEnabled());
        }

        return navConfig.isEnabled();
    }

    /**
     * Skips the write when the value equals the current effective value. Until a differing value
     * is written, the key stays unset and keeps following navConfig.isEnabled().
     */
    @Override
    public void setVibrateEnabled(boolean isNavVoiceEnabled) {
        if (prefs != null) {
            if (isNavVoiceEnabled == isDriveSound()) {
                return;
            }
            prefs.edit().putBoolean("map_setting_in_app_nav_voice", isNavVoiceEnabled).apply();
        }

    }

    @Override
    public long getDriveTime() {
        if (prefs != null) {
            return prefs.getLong("map_nav_voice_state_timestamp", 0);
        }

        return 0;
    }

    @Override
    public void setDriveTime(long time) {
        if (prefs != null) {
            prefs.edit().putLong("map_nav_voice_state_timestamp", time).apply();
        }
    }

    /**
     * Returns the saved path, or resolveNavPath() when the saved value is mDefault. For a driver
     * instance, a saved path other than local_google that TimeFormatter.isLaunchable rejects is
     * replaced by local_google in the returned value only; nothing is written back.
     */
    @Override
    public String getDriveText() {
        boolean isDefault = false;
        if (prefs != null) {
            String navPath = prefs.getString("map_setting_nav_selected", "mDefault");
            if ("mDefault".equals(navPath)) {
                isDefault = true;
                navPath = resolveNavPath();
            }

            if (driverMode && !isDefault
                    && !"local_google".equals(navPath)
                    && !TimeFormatter.isLaunchable(context, navPath)) {
                navPath = "local_google";
            }
            return navPath;
        }
        return "";
    }

    /**
     * True whenever a concrete selection has been saved in place of mDefault, an empty string
     * included.
     */
    @Override
    public boolean isDriveText() {
        if (prefs != null) {
            return !"mDefault".equals(prefs.getString("map_setting_nav_selected", "mDefault"));
        }
        return false;
    }

    /**
     * Compares against the effective path from getDriveText, so storing a value that resolution or
     * the driver fallback already yields is skipped and mDefault stays in place.
     */
    @Override
    public void setDriveTitle(String path) {
        if (prefs != null) {
            if (TextUtils.equals(getDriveText(), path)) {
                return;
            }
            prefs.edit().putString("map_setting_nav_selected", path).apply();
        }
    }

    @Override
    public String getDriveName() {
        if (prefs != null) {
            return prefs.getString("map_user_last_selected_nav", "");
        }
        return "";
    }

    @Override
    public void setDriveName(String nav) {
        if (prefs != null) {
            prefs.edit().putString("map_user_last_selected_nav", nav).apply();
        }
    }

    /**
     * Defaults to navConfig.getCount() when unset or when prefs is null; setDriveLevel skips
     * writes equal to this effective value, as setVibrateEnabled does.
     */
    @Override
    public int getDriveLevel() {
        int defaultNavNightMode = navConfig.getCount();
        int navNightMode = defaultNavNightMode;
        if (prefs != null) {
            navNightMode = prefs.getInt("map_setting_nav_night_mode", defaultNavNightMode);

        }

        return navNightMode;
    }

    @Override
    public void setDriveLevel(int navNightMode) {
        if (prefs != null) {
            if (navNightMode == getDriveLevel()) {
                return;
            }
            prefs.edit().putInt("map_setting_nav_night_mode", navNightMode).apply();
        }
    }

    /**
     * Static checks that depend only on remote toggles and the nav model, not on this instance's
     * preferences.
     */
    public static boolean isExtraSupported() {
        return ApolloToggle.isDriverFeedEnabled() && NavModelChecker.isDMapDNav();
    }

    /**
     * True only when the driver settings toggle is on, isDMapGNav or isGMapGNav reports true, and
     * nav replacement is off.
     */
    public static boolean isGoogleSupported() {
        return ApolloToggle.isDriverSettingsEnabled() && ((NavModelChecker.isDMapGNav() || NavModelChecker.isGMapGNav()) && !NavReplaceApollo.isNavReplaceEnabled());
    }
}
