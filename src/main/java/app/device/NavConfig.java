package app.device;

import com.didichuxing.driver.sdk.RegionChecker;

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
}
