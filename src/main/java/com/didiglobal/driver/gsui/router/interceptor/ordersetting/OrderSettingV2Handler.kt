/*
 * Only records a page event for the listen-mode settings route; no page is opened here.
 */
package com.didiglobal.driver.gsui.router.interceptor.ordersetting

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.util.UrlUtils
import pay.EventTrackerProxy

/**
 * 听单设置Handler
 */
@Router(uri = "unidriver://menu/orderSettingV2")
class OrderSettingV2Handler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val params = UrlUtils.parseQueryParams(request.uri.toString())
        // isAutoAcceptTop is sent as an int only when isFlutter is exactly "1" and isAutoAcceptTop
        // is present. For example, ?isFlutter=1&isAutoAcceptTop=0 tracks with {isAutoAcceptTop:
        // 0}. Every other case tracks the same event with no params.
        if (params["isFlutter"] != null && params["isFlutter"] == "1") {
            if (params["isAutoAcceptTop"] != null) {
                // A non-numeric isAutoAcceptTop makes toInt throw, and nothing here catches it.
                val isAutoAccept = params["isAutoAcceptTop"] as String
                val extMap = hashMapOf<String, Any>(
                        "isAutoAcceptTop" to isAutoAccept.toInt()
                )
                EventTrackerProxy.getInstance().trackWithParams(request.context, "/listen_mode_setting_page", extMap)
            } else {
                EventTrackerProxy.getInstance().trackSimple(request.context, "/listen_mode_setting_page")
            }
        } else {
            EventTrackerProxy.getInstance().trackSimple(request.context, "/listen_mode_setting_page")
        }
    }

}
