package tracking;

import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;

/**
 * Whether the map view's load statistics are kept: on while either map load monitor experiment
 * (Google's or the own map's) is on.
 */
public class FeatureToggle {
    private static final FeatureToggle INSTANCE = new FeatureToggle();

    public static FeatureToggle getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return MapDriverApolloConfig.isGoogleMonitorEnabled() || MapDriverApolloConfig.isHawaiiMonitorEnabled();
    }
}
