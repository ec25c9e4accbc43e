package navroute;

import map.nav.EventParamsFactory;

/**
 * The route configuration that the order map pages hand to the navigation session while they
 * show (NavSetter.setRouteConfig): the default one.
 */
public final class NavRouteDefaults {

    public static final EventParamsFactory DEFAULT = new EventParamsFactory() {
    };

    private NavRouteDefaults() {
    }
}
