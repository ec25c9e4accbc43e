/*
 * Stand-in for the navigation engine's extended route (the engine is not rebuilt): a planned route
 * as the navigation view and the presenter hand it on, which also takes the distance and time left
 * from a point of it.
 */
package com.fenrano.navigation.api.route;

import com.fenrano.navigation.base.route.IRoute;

public interface IRouteEx extends IRoute {
    void updateEda(int index, int distance);

    void updateEta(int index, int time);
}
