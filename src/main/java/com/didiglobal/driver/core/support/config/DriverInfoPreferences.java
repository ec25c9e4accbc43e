package com.didiglobal.driver.core.support.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

/**
 * The "driver_info_preferences" settings file: what is known about the signed-in driver. It is
 * cleared when the driver signs out.
 */
public final class DriverInfoPreferences {

    private static volatile DriverInfoPreferences instance;

    private final SharedPreferences preferences;

    private DriverInfoPreferences(Context context) {
        preferences = ContextHookHelper.getSharedPreferences(context, "driver_info_preferences", Context.MODE_PRIVATE);
    }

    public static DriverInfoPreferences getInstance() {
        if (instance == null) {
            synchronized (DriverInfoPreferences.class) {
                if (instance == null) {
                    instance = new DriverInfoPreferences(DriverApplication.getInstance());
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

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** Each write above is applied as it is made, so nothing is left to apply. */
    public void apply() {
    }

    /** The driver's role as the sign-in stored it; 0 when unknown. */
    public int getDriverRole() {
        return getInt("driver_role", 0);
    }

    public void clearDriverInfo() {
        preferences.edit().clear().apply();
    }
}
