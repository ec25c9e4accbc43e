package routeevent;

import app.traffic.model2.PassPointItem;

/**
 * Receives a route search's results: the first route found (null when none), and the distance
 * and time pair the route drawer reports after it.
 */
public interface RouteEventListener {

    void onEdaEtaUpdate(int eda, int etp);

    void onNewRoute(PassPointItem route);
}
