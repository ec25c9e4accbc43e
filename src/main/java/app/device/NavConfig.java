package app.device;

import com.didichuxing.driver.sdk.RegionChecker;

import experiment.ExperimentManager;
import session.DriverSession;
import experiment.ExperimentResult;

/**
 * The navigation's settings that depend on where the app runs.
 */
public final class NavConfig {

    private NavConfig() {
    }

    /** Whether the app runs in the Brazil region (the app's configured region). */
    public static boolean isBrRegion() {
        return RegionChecker.isRegion("brazil");
    }

    /**
     * Whether the maker's map draws the route itself while Google's navigator guides (the
     * DMap_GNav model), as the experiment "global_map_driver_dmap_gnav_route_overlay" says.
     */
    public static boolean isOverlayEnabled() {
        ExperimentResult result = ExperimentManager.getExperiment("global_map_driver_dmap_gnav_route_overlay");
        return result != null && result.isEnabled();
    }

    /**
     * Whether the driver may choose the route option (fare or tolls): in Japan, country id 8, the
     * country whose navigator NavFactory picks apart.
     */
    public static boolean isRouteOptionEnabled() {
        return "8".equals(DriverSession.getInstance().getCountryId());
    }
}
