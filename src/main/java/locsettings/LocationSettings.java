package locsettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

/**
 * The app's location settings: whether precise location is on and whether the location service
 * runs, kept in the "location_settings" file; and the device's own location state.
 */
public final class LocationSettings {

    private static final String PREFS = "location_settings";

    private LocationSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("enabled", enabled).apply();
    }


    public static void setServiceEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("service_enabled", enabled).apply();
    }


    /** 1 when the device's location is on, 0 when off. */
    public static int getState(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled() ? 1 : 0;
    }
}
