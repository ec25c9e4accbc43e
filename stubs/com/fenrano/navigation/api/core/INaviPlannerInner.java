/*
 * Stand-in for the navigation engine's inner planner callback (the engine is not rebuilt): a
 * planner callback that also hears the request and the engine's response, whose first route the
 * navigation switches to.
 */
package com.fenrano.navigation.api.core;

import com.fenrano.navigation.base.route.IRoute;

import java.util.List;

public interface INaviPlannerInner {

    /** The request that was planned. */
    interface INaviRequest {
    }

    interface INaviResponse {
        List<IRoute> getRoutesList();
    }

    interface Callback extends INaviPlanner.Callback {
        void onFinish(INaviRequest request, INaviResponse response);
    }
}
