/*
 * Creates an order navigation planner from the start, end and pass points of a route plan
 * parameter and enqueues the callback on it before returning it.
 */
package com.didi.map.sdk.sharetrack.hawaii

import com.fenrano.navigation.api.NaviPlannerFactory
import com.fenrano.navigation.api.core.INaviPlanner
import com.fenrano.navigation.base.ctx.INaviContext

object HawaiiPlannerCreator {
    fun createPlanner(param: HawaiiRoutePlanParam, hawaiiContext: INaviContext, callback: INaviPlanner.Callback): INaviPlanner {
        val planner: INaviPlanner? = NaviPlannerFactory.createOrderNaviPlanner(hawaiiContext, param.startPoi, param.endPoi, param.passPoints)
        // If the factory returns null, the !! throws instead of returning.
        return planner?.also {
            it.enqueue(callback)
        }!!
    }
}
