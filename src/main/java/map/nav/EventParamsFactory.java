package map.nav;

/**
 * The route configuration that the map pages hand to the navigation session (NavSetter.setRouteConfig).
 */
public interface EventParamsFactory {
}
