/*
 * Records names and builds a string report from a list of routes.
 */
package nav.diversion;

import nav.apps.Route;

import java.util.List;

public interface RouteTracker {
    void record(String name);

    String buildReport(List<Route> routes);
}
