/*
 * Keeps one process-wide holder around a private SharedPreferences file and reads and writes a
 * single flag, stored as the int 1 or 0.
 */
package traffic;

import android.content.Context;
import android.content.SharedPreferences;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

public class TrafficLayerPrefs {

    private SharedPreferences prefs;
    private static volatile TrafficLayerPrefs instance;

    /**
     * A null context leaves prefs null, so the getter then returns false and the setter does
     * nothing.
     */
    private TrafficLayerPrefs(Context context) {
        if (context != null) {
            prefs = ContextHookHelper.getSharedPreferences(context.getApplicationContext(), "global_traffic_Layer_pref", Context.MODE_PRIVATE);
        }
    }

    /**
     * Double-checked locking on the volatile field: only the first caller's context is used, and
     * later contexts are ignored.
     */
    public static TrafficLayerPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (TrafficLayerPrefs.class) {
                if (instance == null) {
                    instance = new TrafficLayerPrefs(context);
                }
            }
        }
        return instance;
    }

    public boolean isTrafficEventShown() {
        if (prefs == null) {
            return false;
        }
        return prefs.getInt("show_traffic_event", 0) == 1;
    }

    public void setTrafficEventShown(boolean shown) {
        if (prefs != null) {
            prefs.edit().putInt("show_traffic_event", shown ? 1 : 0).apply();
        }
    }


}
