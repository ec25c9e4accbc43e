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
}
