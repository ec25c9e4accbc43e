/*
 * Gives one lazily created preferences instance backed by the "home_preferences" store, and logs a
 * debug line when that instance is first created.
 */
package melbeza;

import app.core.log.DriverLogger;

import prefs.BasePreferences;

public class HomePreferences extends BasePreferences {

    private static HomePreferences instance;

    public static HomePreferences getInstance() {
        if (instance == null) {
            instance = new HomePreferences();
            DriverLogger.getInstance().debugMessage("init HomePreferences end");
        }
        return instance;
    }

    @Override
    protected String getPreferenceName() {
        return "home_preferences";
    }
}
