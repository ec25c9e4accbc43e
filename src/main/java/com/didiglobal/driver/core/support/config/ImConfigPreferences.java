package com.didiglobal.driver.core.support.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The "im_config_preferences" settings file, and the base of the settings files that name their
 * own file through {@link #getPreferenceName()}. put* writes at once; edit* only stages a change
 * until {@link #apply()}; commit* writes at once and waits for the write.
 */
public class ImConfigPreferences {

    private static final String ONLY_FEMALE_NOT_TIPS = "only_female_not_tips_selected";

    /** How often the trip-end page's cash-back entry tip has been shown. */
    public static final String KEY_ONLINE_CHANGE_TIPS = "online_change_tips_count";

    private static volatile ImConfigPreferences instance;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    protected ImConfigPreferences() {
    }

    public static ImConfigPreferences getInstance() {
        if (instance == null) {
            synchronized (ImConfigPreferences.class) {
                if (instance == null) {
                    instance = new ImConfigPreferences();
                }
            }
        }
        return instance;
    }

    /** The name of the settings file. */
    protected String getPreferenceName() {
        return "im_config_preferences";
    }

    private synchronized SharedPreferences preferences() {
        if (preferences == null) {
            preferences = ContextHookHelper.getSharedPreferences(DriverApplication.getInstance(), getPreferenceName(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences().edit();
        }
        return editor;
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    /** A yes/no flag kept under {@code key}. */
    public boolean getFlag(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    /** The same as {@link #getFlag(String, boolean)}. */
    public boolean getBooleanFlag(String key, boolean defValue) {
        return getFlag(key, defValue);
    }

    /** Whether the driver ticked "don't remind me again" on the only-female-passengers tip. */
    public boolean isOnlyFemaleNotTipsSelected() {
        return getBoolean(ONLY_FEMALE_NOT_TIPS, false);
    }

    public void setOnlyFemaleNotTipsSelected(boolean selected) {
        putBoolean(ONLY_FEMALE_NOT_TIPS, selected);
    }

    /** When the status bar last opened the Bluetooth guide (ms), 0 when never. */
    public long getBluetoothPermissionGuideOpenTime() {
        return getLong("bluetooth_permission_guide_open_time", 0L);
    }

    public void setBluetoothPermissionGuideOpenTime(long time) {
        putLong("bluetooth_permission_guide_open_time", time);
    }

    /**
     * Whether the map's drive-near caution (parking type 0) is to be spoken and shown: on unless
     * the driver's setting under this key turned it off.
     */
    public boolean hasDriveNearCautionChanged() {
        return getBoolean("drive_near_caution", true);
    }

    /** The same for the drive-away caution (parking type 1). */
    public boolean hasDriveAwayCautionChanged() {
        return getBoolean("drive_away_caution", true);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void saveInt(String key, int value) {
        putInt(key, value);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void editInt(String key, int value) {
        editor().putInt(key, value);
    }

    public void editLong(String key, long value) {
        editor().putLong(key, value);
    }

    public void editString(String key, String value) {
        editor().putString(key, value);
    }

    public void editBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    /** Adds n to the times counted under key (a guide's showings and taps). */
    public void addCount(String key, int n) {
        putInt(key, getInt(key, 0) + n);
    }

    public void incrementCount(String key) {
        addCount(key, 1);
    }

    /** Whether the count under key has reached max. */
    public boolean isCountReached(String key, int max) {
        return getInt(key, 0) >= max;
    }

    /** Writes the changes that the edit* calls staged. */
    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    /** The signed-in driver's id; 0 when none. */
    public long getUid2() {
        return getLong("uid", 0L);
    }

    /** The signed-in driver's ticket; empty when none. */
    public String getDriverTicket() {
        return getString("driver_ticket", "");
    }

    /** The signed-in driver's id as the driver settings keep it; "0" when none. */
    public String getDriverId() {
        return getString("driver_id", "0");
    }

    /** The signed-in driver's id as text; "" when none. */
    public String getUid() {
        long uid = getUid2();
        return uid == 0L ? "" : String.valueOf(uid);
    }

    /** Stages the signed-in driver's id (0 for a blank or bad one); the caller applies. */
    public void setUid(String uid) {
        long value = 0L;
        try {
            value = uid == null ? 0L : Long.parseLong(uid.trim());
        } catch (NumberFormatException ignored) {
        }
        editLong("uid", value);
    }

    /** Stages the sign-in's token; the caller applies. */
    public void setToken(String token) {
        editString("user_token", token);
    }

    public String getUserToken() {
        return getString("user_token", "");
    }

    /** Stages the signed-in driver's phone; the caller applies. */
    public void setPhone(String phone) {
        editString("driver_phone", phone);
    }

    /** Stages the signed-in driver's ticket; the caller applies. */
    public void setTicket(String ticket) {
        editString("driver_ticket", ticket);
    }

    public void setDriverTicket(String ticket) {
        putString("driver_ticket", ticket);
    }

    /** Keeps the id of the order the driver is striving for; "" once its result is handled. */
    public void setOidStriving(String oid) {
        putString("oid_striving", oid);
    }

    /** Keeps the id of the order the driver has just won, with the time it was won. */
    public synchronized void recordStriverOrder(String orderId) {
        HashMap<String, Long> dates = getLocalStriverOrderDates();
        dates.put(orderId, System.currentTimeMillis());
        putString("strived_order_dates", new JSONObject(dates).toString());
    }

    /** Drops an order from the record of the orders the driver has won. */
    public synchronized void removeStriverOrder(String orderId) {
        HashMap<String, Long> dates = getLocalStriverOrderDates();
        dates.remove(orderId);
        putString("strived_order_dates", new JSONObject(dates).toString());
    }

    /** The orders the driver has won, by id, each with the time it was won (ms). */
    public HashMap<String, Long> getLocalStriverOrderDates() {
        HashMap<String, Long> dates = new HashMap<>();
        try {
            JSONObject json = new JSONObject(getString("strived_order_dates", "{}"));
            Iterator<String> ids = json.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                dates.put(id, json.getLong(id));
            }
        } catch (JSONException e) {
            // An unreadable record counts as none.
        }
        return dates;
    }

    public void setDriverId(String driverId) {
        putString("driver_id", driverId);
    }

    /** The ticket of a sign-in that the back end sent to a page first (a sign-up or a check). */
    public void setDriverTicketCache(String ticket) {
        putString("driver_ticket_cache", ticket);
    }

    public String getFirebaseAnalyticsId() {
        return getString("firebase_analytics_id", "");
    }

    public void setFirebaseAnalyticsId(String id) {
        putString("firebase_analytics_id", id);
    }

    public void commitUserToken(String token) {
        preferences().edit().putString("user_token", token).commit();
    }

    public void commitDriverTicket(String ticket) {
        preferences().edit().putString("driver_ticket", ticket).commit();
    }

    public void commitDriverId(String driverId) {
        preferences().edit().putString("driver_id", driverId).commit();
    }

    /** Stages the voice broadcast switch; the caller applies. */
    public void setVoiceTtsSwitch(boolean on) {
        editBoolean("voice_tts_switch", on);
    }

    public void setVoiceAssistanceEnabled(boolean enable) {
        putBoolean("voice_assistance_setting", enable);
    }

    public boolean isVoiceAssistanceOn() {
        return getBoolean("voice_assistance_setting", false);
    }

    /** Resets the voice settings that this file keeps; a file that keeps none has nothing to reset. */
    public void clearVoiceSettings() {
    }

    /**
     * Clears what this file keeps for the signed-in account; {@code all} also resets what an
     * account switch resets. A file that keeps nothing per account has nothing to clear.
     */
    public void clearAccount(boolean all) {
    }

    /** The signed-in driver's phone; empty when none. */
    public String getDriverPhone() {
        return getString("driver_phone", "");
    }

    /** When the app was first launched; 0 when not recorded. */
    public long getFirstLaunchTimestamp() {
        return getLong("first_launch_time", 0L);
    }

    /**
     * Stores the signed-in driver's data; null clears the driver's id, ticket and phone.
     */
    public void setUserData(String userData) {
        if (userData == null) {
            preferences().edit().remove("uid").remove("driver_ticket").remove("driver_phone").remove("user_data").apply();
        } else {
            preferences().edit().putString("user_data", userData).apply();
        }
    }

    /** When the app was last started from an update; 0 clears it. */
    public void setUpAppStartTime(int time) {
        preferences().edit().putInt("up_app_start_time", time).apply();
    }

    /** Whether incoming IM messages are read aloud: the voice broadcast switch, on unless turned off. */
    public boolean isTtsEnabled() {
        return getBoolean("voice_tts_switch", true);
    }

    /** Whether a new order's alert also vibrates: the notice settings' shake switch, on unless turned off. */
    public boolean isShakeEnabled() {
        return getBoolean("voice_shake_switch", true);
    }

    public void setShakeEnabled(boolean enabled) {
        putBoolean("voice_shake_switch", enabled);
    }

    /** Whether the title bar's right view shows its red dot (the economy order entry). */
    public void setRightViewRedDot(boolean show) {
        putBoolean("right_view_red_dot", show);
    }

    /** Marks that the home page has been created in this install. */
    public void setHomeCreated(boolean created) {
        putBoolean("home_created", created);
    }

    /** Whether the region's default location setting has been applied once. */
    public boolean isLocationSettingApplied() {
        return getBoolean("location_setting_applied", false);
    }

    public void setLocationSettingApplied(boolean applied) {
        putBoolean("location_setting_applied", applied);
    }

    /** Stages the version code of the app that last ran; {@link #save()} writes it. */
    public void setAppVersion(int versionCode) {
        editInt("app_version", versionCode);
    }

    /** Same as {@link #apply()}. */
    public void save() {
        apply();
    }

    /** The device's A3 token; empty when none is kept. */
    public String getA3Token() {
        return getString("a3_token", "");
    }

    public void setA3Token(String token) {
        putString("a3_token", token);
    }

    /** The id of the legal notice last shown; empty when none. */
    public String getLegalDialogLawId() {
        return getString("legal_dialog_law_id", "");
    }

    public void setLegalDialogLawId(String lawId) {
        putString("legal_dialog_law_id", lawId);
    }

    /** The version of the legal notice last shown; empty when none. */
    public String getLegalDialogLawVersion() {
        return getString("legal_dialog_law_version", "");
    }

    public void setLegalDialogLawVersion(String lawVersion) {
        putString("legal_dialog_law_version", lawVersion);
    }

    /** Whether the driver confirmed the legal notice last shown. */
    public boolean isLegalDialogEnabled() {
        return getBoolean("legal_dialog_enabled", false);
    }

    public void setLegalDialogEnabled(boolean enabled) {
        putBoolean("legal_dialog_enabled", enabled);
    }

    /** Whether the app is in the background now. */
    public void setAppBackground(boolean background) {
        putBoolean("app_background", background);
    }

    /** Whether the driver had a current order when the app last came forward or went back. */
    public void setLastOrder(boolean hasOrder) {
        putBoolean("last_order", hasOrder);
    }

    /** The background-location guide shows until it has once stopped the driver. */
    public boolean shouldShowBackgroundLocationTips() {
        return !getBoolean("background_location_interrupted", false);
    }

    /** Records that the background-location guide has been shown. */
    public void recordBackgroundLocationInterrupt() {
        putBoolean("background_location_interrupted", true);
    }

    /** Keeps when the app was first launched; a time already kept stays. */
    public void saveFirstLaunchTimestamp(long time) {
        if (getFirstLaunchTimestamp() == 0L) {
            putLong("first_launch_time", time);
        }
    }
}
