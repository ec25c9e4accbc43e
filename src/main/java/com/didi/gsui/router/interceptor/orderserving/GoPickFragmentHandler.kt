/*
 * Resolves the "/orderflow/goPick" route. If the order-serving fragment already holds a goPick
 * child, it pops that child's back stack to it and gives the router no fragment. Otherwise it
 * hands back a new GoPickFragmentV2 whose arguments are the request extras.
 */
package com.didi.gsui.router.interceptor.orderserving

import androidx.fragment.app.FragmentActivity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickFragmentV2

@Router(path = "/orderflow/goPick")
class GoPickFragmentHandler : IRouterHandler {

    private fun startGoPickFragment(request: Request, result: Result) {
        val fragment = GoPickFragmentV2().apply { this.arguments = request.extra }
        result.setFragment(fragment)
    }

    override fun handle(request: Request, result: Result) {
        // The cast assumes the request comes from a FragmentActivity; any other context throws
        // ClassCastException.
        val fragmentManager = (request.context as FragmentActivity).supportFragmentManager
        val orderServingFragment = fragmentManager.findFragmentByTag("/main/orderServing")
        if (orderServingFragment != null) {
            //先搜索一下页面是否为抢完单后的页面，
            val fragment = orderServingFragment.childFragmentManager.findFragmentByTag("/orderflow/goPick")
            if (fragment != null) {
                //已存在去接乘客页面，回到该页面
                try {
                    // Flags 0 pop only the entries above the named one, so the existing goPick
                    // page ends on top. Errors such as a pop after state is saved are printed and
                    // swallowed.
                    orderServingFragment.childFragmentManager.popBackStackImmediate("/orderflow/goPick", 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {

                startGoPickFragment(request, result)
            }
        } else {
            startGoPickFragment(request, result)
        }
    }

}
