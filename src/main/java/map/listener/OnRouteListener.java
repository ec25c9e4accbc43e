/*
 * Single-method callback that delivers a Route object to its receiver.
 */
package map.listener;

import com.didi.common.map.model.Route;

public interface OnRouteListener {
    void onRoute(Route route);
}
