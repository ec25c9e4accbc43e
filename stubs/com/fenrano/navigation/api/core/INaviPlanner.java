/*
 * Stand-in for the navigation engine's route planner (the engine is not rebuilt): a request that
 * plans routes and reports them to its callback, by kind of request.
 */
package com.fenrano.navigation.api.core;

import com.fenrano.navigation.base.route.IRoute;

import java.util.List;

public interface INaviPlanner {

    /** Why a plan is asked for: after a yaw, or when a multi-route is shown, clicked or moved to. */
    enum Type {
        YAW,
        MULTI,
        MULTI_CLICK,
        MULTI_MOVE
    }

    interface Callback {
        void onBegin(int reqId);

        /** The planned routes (null or empty when planning failed), the result code and the multi-route flag. */
        void onFinish(List<IRoute> routes, int code, int multiRouteFlag);

        void onRetry(int count);

        /** Too many route switches in a short time; the text says how long to wait. */
        default void onChangeMultiRouteTooMany(String waitTime) {
        }
    }

    /** Plans and reports to the callback on the main thread. */
    void enqueue(Callback callback);

    /** Drops the request: its callback hears nothing more. */
    void cancel();
}
