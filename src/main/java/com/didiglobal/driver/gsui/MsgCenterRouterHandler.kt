package com.didiglobal.driver.gsui

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import pay.EventTrackerProxy

@Router(uri = "unidriver://didimsg")
class MsgCenterRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        EventTrackerProxy.getInstance().trackSimple(request.context, "/message_center_page");
    }
}
