package analytics;

import android.app.Activity;

import com.didi.map.common.TrackEvent;

import java.util.List;

import nav.apps.Route;
import session.DriverSession;

/** Reports what the navigation app list shows and which app the driver saves as the default. */
public final class NavAnalytics {

    private NavAnalytics() {
    }

    /** saved: the app became the default; free: the map is the app's own (no vendor fee). */
    public static void trackRouteChosen(boolean saved, Route route, boolean free) {
        TrackEvent.of("map_navi_app_save")
                .put("driver_id", DriverSession.getInstance().getDriverId())
                .put("nav_app", route.getPackageName())
                .put("nav_type", route.getTypeCode())
                .put("is_save", saved ? 1 : 0)
                .put("is_free", free ? 1 : 0)
                .send();
    }

    public static void trackListShown(Activity activity, List<Route> routes, int style) {
        StringBuilder apps = new StringBuilder();
        for (Route route : routes) {
            if (apps.length() > 0) {
                apps.append(',');
            }
            apps.append(route.getTypeCode());
        }
        TrackEvent.of("map_navi_app_list_sw")
                .put("driver_id", DriverSession.getInstance().getDriverId())
                .put("page", activity.getClass().getSimpleName())
                .put("nav_apps", apps.toString())
                .put("style", style)
                .send();
    }
}
