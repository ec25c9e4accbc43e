package tablet;

import app.landscape.TabletWhitelist;
import app.orientation.ScreenOrientationConfig;
import registry.AutoRegistered;

/**
 * The tablet landscape mode's device whitelist, as the service registry hands it to
 * TabletLandscapeManager: the landscape UI experiment, which the experiment server answers for
 * the device model that each experiment request carries, lists the devices.
 */
@AutoRegistered
public class TabletConfigImpl implements TabletWhitelist {

    @Override
    public boolean isWhitelisted() {
        return ScreenOrientationConfig.INSTANCE.isLandscapeUiEnabled();
    }
}
