/*
 * Resolves the "/orderflow/orderBill" route inside the order-serving fragment. If a bill page
 * already exists, it pops back to it. Otherwise it pops back to goPick and builds a new
 * OrderBillTitleBarFragment that loads a Hummer bill page. buildPageParams reads the order id from
 * the extras and turns the cached order and end-charge response into the page's map. It returns
 * null when the order is not cached, and then no fragment is set.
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
import com.didichuxing.driver.orderflow.common.net.model.NOrderEndChargeResponse
import com.didiglobal.sdk.hummer.GHmNavPage
import pricing.FunctionListLoader
import tech.alsanix.adapter.GsonHolder

@Router(path = "/orderflow/orderBill")
class OrderBillFragmentHandler : IRouterHandler {

    fun buildPageParams(bundle: Bundle): HashMap<String, Any?>? {
        val pageData = HashMap<String, Any?>()
        // A missing "params_oid" makes this cast throw rather than return null.
        val oid = bundle["params_oid"] as String
        val order = OrderCache.getInstance().getOrder(oid) ?: return null
        // payload 内容
        val orderEndChargeResponse = bundle.getSerializable("params_end_charge_response") as NOrderEndChargeResponse?
        if (orderEndChargeResponse != null) {
            val gson = GsonHolder.getGson()
            // Serializing and reparsing turns the response model into a plain Map of JSON values,
            // with Gson giving numbers as Double, which the Hummer page can take.
            pageData["end_charge_response"] = gson.fromJson(gson.toJson(orderEndChargeResponse), Map::class.java)
        } else {
            pageData["end_charge_response"] = null
        }
        // 是否显示计价规则按钮
        pageData["isMeteredPricing"] = order.strive_car_level == "1800" || FunctionListLoader.isPricingModeEnabled()
        pageData["mIsOfflinePay"] = order.mIsOfflinePay
        // 页面参数oid
        pageData["params_oid"] = oid
        // 是否使用hummer自带的navbar，这里交给原生的
        pageData["needHummerNavBar"] = false
        return pageData
    }

    override fun handle(request: Request, result: Result) {

        val fragmentManager = (request.context as FragmentActivity).supportFragmentManager
        // With no order-serving fragment, nothing is popped and no fragment is set.
        val orderServingFragment = fragmentManager.findFragmentByTag("/main/orderServing") ?: return
        val orderBillFragment = orderServingFragment.childFragmentManager.findFragmentByTag("/orderflow/orderBill")
        try {
            if (orderBillFragment != null) {
                //已存在账单详情页，回到该页面
                orderServingFragment.childFragmentManager.popBackStackImmediate("/orderflow/orderBill", 0)
                return
            }
            // Popping back to goPick leaves it on top, so the new bill page is pushed right above
            // it; if goPick is not on the stack, nothing is popped.
            orderServingFragment.childFragmentManager.popBackStackImmediate("/orderflow/goPick", 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The page map is built only after the back stack has been adjusted, so a missing cached
        // order still leaves the stack popped to goPick.
        val pageData = buildPageParams(request.extra)
        if (pageData != null) {
            val orderCompleteFragment = OrderBillTitleBarFragment()
            val data = request.extra
            val page = GHmNavPage("hummer://order_bill_and_pin/bill", pageData)

            // The request's own extras bundle is changed and then used as the fragment's
            // arguments, so the fragment gets both the original extras and the page.
            data.putSerializable("KEY_PAGE_DATA", page)
            orderCompleteFragment.arguments = data
            result.setFragment(orderCompleteFragment)
        }
    }

}
