/*
 * Handles router requests for the notice settings URI by logging a tracking event for the notice
 * setting page with the request's context; it adds one flag parameter set to "1" only when the
 * region check matches, and writes nothing to the result.
 */
package com.didiglobal.driver.gsui.more.settings

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didichuxing.driver.sdk.RegionChecker
import pay.EventTrackerProxy
import java.util.HashMap

@Router(uri = "unidriver://setting/tts")
class NoticeSettingRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val params = HashMap<String, Any>()
        if (RegionChecker.isRegion("huawei")){
            params["isHuawei"] = "1"
        }
        EventTrackerProxy.getInstance().trackWithParams(request.context,"/notice_setting_page",params)

    }
}
