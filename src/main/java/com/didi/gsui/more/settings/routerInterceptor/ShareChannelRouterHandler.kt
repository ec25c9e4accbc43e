package com.didi.gsui.more.settings.routerInterceptor

import activity.ActivityManager2
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import app.proxy2.DriverUiProxy

/**
 * Handles the contacts settings route by opening the share channel over the current activity,
 * possibly null, through DriverUiProxy; request and result are unused.
 */
@Router(uri = "unidriver://setting/contacts")
class ShareChannelRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val activity = ActivityManager2.getInstance().currentActivity
        DriverUiProxy.getInstance().openShareChannel(activity)
    }
}
