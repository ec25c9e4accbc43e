package com.didiglobal.driver.core.support.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

/**
 * The "im_config_preferences" settings file.
 */
public final class ImConfigPreferences {

    private static volatile ImConfigPreferences instance;

    private final SharedPreferences preferences;

    private ImConfigPreferences(Context context) {
        preferences = ContextHookHelper.getSharedPreferences(context, "im_config_preferences", Context.MODE_PRIVATE);
    }

    public static ImConfigPreferences getInstance() {
        if (instance == null) {
            synchronized (ImConfigPreferences.class) {
                if (instance == null) {
                    instance = new ImConfigPreferences(DriverApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /** The signed-in driver's id; 0 when none. */
    public long getUid2() {
        return getLong("uid", 0L);
    }

    /** The signed-in driver's ticket; empty when none. */
    public String getDriverTicket() {
        return getString("driver_ticket", "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /** The signed-in driver's phone; empty when none. */
    public String getDriverPhone() {
        return getString("driver_phone", "");
    }

    /** When the app was first launched; 0 when not recorded. */
    public long getFirstLaunchTimestamp() {
        return getLong("first_launch_time", 0L);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the signed-in driver's data; null clears the driver's id, ticket and phone.
     */
    public void setUserData(String userData) {
        if (userData == null) {
            preferences.edit().remove("uid").remove("driver_ticket").remove("driver_phone").remove("user_data").apply();
        } else {
            preferences.edit().putString("user_data", userData).apply();
        }
    }

    /** When the app was last started from an update; 0 clears it. */
    public void setUpAppStartTime(int time) {
        preferences.edit().putInt("up_app_start_time", time).apply();
    }
}
