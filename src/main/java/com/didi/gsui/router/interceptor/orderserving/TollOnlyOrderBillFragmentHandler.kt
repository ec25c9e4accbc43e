/*
 * Resolves the "/orderflow/tollOnlyOrderBill" route the same way the taxi bill route does. It pops
 * the order-serving stack back to goPick and marks the extras as toll-only. When the order is
 * cached, it pushes a new OrderBillTitleBarFragment for the Hummer bill page. buildPageParams maps
 * the cached order and end-charge response into the page's parameters. A missing order gives null,
 * and then no fragment is set, though the stack has already been popped.
 */
package com.didi.gsui.router.interceptor.orderserving

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.order3.OrderCache
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.gsui.orderflow.orderrunning.orderbillv2.OrderBillTitleBarFragment
import com.didichuxing.driver.model.GsonProvider
import com.didichuxing.driver.orderflow.common.net.model.NOrderEndChargeResponse
import com.didiglobal.sdk.hummer.GHmNavPage
import pricing.FunctionListLoader

@Router(path = "/orderflow/tollOnlyOrderBill")
class TollOnlyOrderBillFragmentHandler: IRouterHandler {

    fun buildPageParams(bundle: Bundle): HashMap<String, Any?>? {
        val pageData = HashMap<String, Any?>()
        // A missing "params_oid" makes this cast throw rather than return null.
        val oid = bundle["params_oid"] as String
        val order = OrderCache.getInstance().getOrder(oid) ?: return null
        // payload 内容
        val orderEndChargeResponse = bundle.getSerializable("params_end_charge_response") as NOrderEndChargeResponse?
        if (orderEndChargeResponse != null) {
            val gson = GsonProvider.getGson()
            // Reparsing through JSON turns the response model into a generic Map the Hummer page
            // can read, with numbers as Double.
            pageData["end_charge_response"] = gson.fromJson(gson.toJson(orderEndChargeResponse), Map::class.java)
        } else {
            pageData["end_charge_response"] = null
        }
        // 是否显示计价规则按钮
        pageData["isMeteredPricing"] = (order.strive_car_level == "1800") || FunctionListLoader.isPricingModeEnabled()
        pageData["mIsOfflinePay"] = order.mIsOfflinePay

        // The level is passed on raw, alongside isMeteredPricing, which is true for "1800" or when
        // pricing mode is on.
        pageData["strive_car_level"] = order.strive_car_level

        // 是否使用hummer自带的navbar，这里交给原生的
        pageData["needHummerNavBar"] = false
        // 页面参数oid
        pageData["params_oid"] = oid
        return pageData
    }

    override fun handle(request: Request, result: Result) {

        val fragmentManager = (request.context as FragmentActivity).supportFragmentManager
        val orderServingFragment = fragmentManager.findFragmentByTag("/main/orderServing")
        // Without the order-serving fragment, the route sets no fragment.
        if (orderServingFragment == null) {
            return
        }
        try {
            // Flags 0 pop only what is above goPick; exceptions such as a pop after state is saved
            // are printed and swallowed.
            orderServingFragment.childFragmentManager.popBackStackImmediate("/orderflow/goPick", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val data = request.extra
        // Written into the request's extras, which also become the fragment's arguments, so the
        // bill page sees the toll-only flag.
        data.putBoolean("order_bill_is_toll_only", true)

        val pageData = buildPageParams(data)
        if (pageData != null) {
            val orderCompleteFragment = OrderBillTitleBarFragment()
            // This is the same request.extra bundle, still carrying the toll-only flag.
            val data = request.extra
            val page = GHmNavPage("hummer://order_bill_and_pin/bill", pageData)
            data.putSerializable("KEY_PAGE_DATA", page)
            orderCompleteFragment.arguments = data
            result.setFragment(orderCompleteFragment)
        }
    }
}
