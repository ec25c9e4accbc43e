/*
 * Resolves the "/orderflow/travelDetail" route. If the order-serving fragment already holds a
 * detail page, it pops back to it and sets no fragment. Otherwise it pops back to goPick and
 * pushes a new detail fragment. The fragment type comes from the current cached order: mIsCarPool
 * 4 gets DeliveryDetailFragment, and anything else, or no current order, gets
 * TravelDetailFragment. Unlike the bill routes, a missing order-serving fragment still yields a
 * detail fragment.
 */
package com.didi.gsui.router.interceptor.orderserving

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.order3.OrderCache
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.gsui.orderflow2.deliverydetail.DeliveryDetailFragment
import com.didi.gsui.orderflow2.traveldetail.TravelDetailFragment

@Router(path = "/orderflow/travelDetail")
class TravelDetailFragmentHandler : IRouterHandler {

    private fun startTravelDetail(request: Request, result: Result) {
        // The choice uses OrderCache's current order, not any order id in the request extras.
        val currentOrder = OrderCache.getInstance().currentOrder
        var fragment : Fragment
        if (currentOrder != null && currentOrder.mIsCarPool == 4) {//拼送订单显示拼送详情
            fragment = DeliveryDetailFragment().apply { this.arguments = request.extra }
        } else {
            fragment = TravelDetailFragment().apply { this.arguments = request.extra }
        }
        result.setFragment(fragment)
    }

    override fun handle(request: Request, result: Result) {
        val fragmentManager = (request.context as FragmentActivity).supportFragmentManager
        val orderServingFragment = fragmentManager.findFragmentByTag("/main/orderServing")
        // With no order-serving fragment, there is no back stack to check, so a fresh detail page
        // is returned directly.
        if (orderServingFragment == null) {
            startTravelDetail(request, result)
            return
        }
        val travelDetailFragment = orderServingFragment.childFragmentManager.findFragmentByTag("/orderflow/travelDetail")
        try {
            if (travelDetailFragment != null){
                //已存在详情页，回到该页面
                orderServingFragment.childFragmentManager.popBackStackImmediate("/orderflow/travelDetail", 0)
                return
            }
            // Pops everything above goPick so the new detail page sits right above it; if goPick
            // is absent, nothing is popped.
            orderServingFragment.childFragmentManager.popBackStackImmediate("/orderflow/goPick", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startTravelDetail(request, result)

    }

}
