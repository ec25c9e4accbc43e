/*
 * Final holder for a static bindListener method that takes a NavigationView listener and a Route.
 */
package navigation3;

import nav.apps.Route;

public final class NavigationEventBinder {
    public static void bindListener(NavigationView.NavigationViewListener listener, Route route) {
    }
}
