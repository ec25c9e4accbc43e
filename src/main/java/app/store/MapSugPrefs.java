/*
 * Stores home and history POI strings in the "map_sug__config" preferences. Each value sits under
 * a key made of a prefix plus the uid from DriverSession, so each uid reads only its own values.
 * The uid is fetched on every call, not cached.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import session.DriverSession;

public class MapSugPrefs {

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    String countrySugCodeKey = "map_country_sug_code";
    String homePoiKeyPrefix = "key_home_poi_";
    String historyPoiKeyPrefix= "key_history_poi_";

    public MapSugPrefs(Context context) {
        this.prefs = ContextHookHelper.getSharedPreferences(context, "map_sug__config", 0);
        this.prefsEditor = this.prefs.edit();
    }

    public String getHistoryPoi() {
        if (prefs != null) {
            // Returns "" when nothing is stored for this uid or when prefs is null.
            return prefs.getString(historyPoiKeyPrefix + DriverSession.getInstance().getUid(), "");
        }
        return "";
    }

    public String getHomePoi() {
        if (prefs != null) {
            return prefs.getString(homePoiKeyPrefix + DriverSession.getInstance().getUid(), "");
        }
        return "";
    }

    public void setHistoryPoi(String strJson) {
        if (prefs != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().putString(historyPoiKeyPrefix + DriverSession.getInstance().getUid(), strJson).apply();
        }
    }

    public void setHomePoi(String strJson) {
        if (prefs != null) {
            prefs.edit().putString(homePoiKeyPrefix + DriverSession.getInstance().getUid(), strJson).apply();
        }
    }
}
