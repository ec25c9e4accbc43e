package searchroute;

import android.content.Context;

/**
 * Holds the application context for the route searches the map view starts.
 */
public class SearchRouteCallback {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
