package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * A named preference file of the application: subclasses give the file's name, the typed getters
 * and setters read and write its values.
 */
public abstract class BasePreferences {

    protected abstract String getPreferenceName();

    private SharedPreferences preferences() {
        return DriverApplication.getInstance().getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /** Removes every value of the file. */
    public void clear() {
        preferences().edit().clear().apply();
    }
}
