/*
 * Stand-in for the navigation engine's extended route (the engine is not rebuilt): a planned route
 * as the navigation view and the presenter hand it on.
 */
package com.fenrano.navigation.api.route;

import com.fenrano.navigation.base.route.IRoute;

public interface IRouteEx extends IRoute {
}
