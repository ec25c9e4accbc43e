package app.nav.order;

import com.didi.map.sdk.sharetrack.external.DriverNavigator;

/**
 * Adds no members of its own; anything typed as NavFusion is only a DriverNavigator.
 */
public interface NavFusion extends DriverNavigator {
}
