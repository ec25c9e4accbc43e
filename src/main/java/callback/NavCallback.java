package callback;

import nav.apps.Route;

/**
 * Told what the navigation app list ends with: the route the driver chose, and the list closing.
 */
public interface NavCallback {

    void onRouteChosen(Route route);

    /** The list closed; most listeners have nothing to do then. */
    default void hide() {
    }
}
