/*
 * Handles the about-settings route by logging a "/about_page" tracking event with the request's
 * context. It opens no screen and leaves the result untouched.
 */
package com.didiglobal.driver.gsui.more.settings.routerInterceptor

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import pay.EventTrackerProxy

@Router(uri = "unidriver://setting/about")
class AboutRouterHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        EventTrackerProxy.getInstance().trackSimple(request.context, "/about_page")
    }
}
