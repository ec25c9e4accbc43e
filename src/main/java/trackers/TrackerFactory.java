package trackers;

import android.content.Context;
import android.content.SharedPreferences;

import com.didiglobal.driver.R;

import java.util.List;

import nav.apps.Route;
import nav.diversion.DiversionConfig;
import nav.diversion.RouteTracker;

/**
 * Makes the navigation app list's tracker: it remembers which app the driver navigates with and,
 * while the diversion experiment runs, suggests an app of its "to" list to a driver who last used
 * one of its "from" list, at most its usage count of times.
 */
public final class TrackerFactory {

    private TrackerFactory() {
    }

    public static RouteTracker create(Context context) {
        return new DiversionTracker(context.getApplicationContext());
    }

    private static final class DiversionTracker implements RouteTracker {
        private static final String KEY_LAST = "nav_diversion_last";
        private static final String KEY_SHOWN = "nav_diversion_shown";

        private final Context context;
        private final SharedPreferences prefs;

        DiversionTracker(Context context) {
            this.context = context;
            this.prefs = context.getSharedPreferences("nav_diversion", Context.MODE_PRIVATE);
        }

        @Override
        public void record(String name) {
            prefs.edit().putString(KEY_LAST, name).apply();
        }

        /** The suggestion to show above the list, or null when there is none. */
        @Override
        public String buildReport(List<Route> routes) {
            if (!DiversionConfig.isEnabled() || routes == null) {
                return null;
            }
            int shown = prefs.getInt(KEY_SHOWN, 0);
            String last = prefs.getString(KEY_LAST, null);
            if (shown >= DiversionConfig.getUsageCount() || !DiversionConfig.getFromPages().contains(last)) {
                return null;
            }
            for (Route route : routes) {
                if (route.isInstalled() && DiversionConfig.getToPages().contains(route.getTypeCode())) {
                    prefs.edit().putInt(KEY_SHOWN, shown + 1).apply();
                    return context.getString(R.string.nav_diversion_hint, route.getTitle());
                }
            }
            return null;
        }
    }
}
