/*
 * Gives one lazily created preferences instance backed by the store named "settings"; every read
 * and write method is inherited from BasePreferences.
 */
package melbeza;

import prefs.BasePreferences;

public class SettingsPreferences extends BasePreferences {

    private static SettingsPreferences instance;

    public static SettingsPreferences getInstance() {
        if (instance == null) {
            instance = new SettingsPreferences();
        }
        return instance;
    }

    @Override
    protected String getPreferenceName() {
        return "settings";
    }
}
