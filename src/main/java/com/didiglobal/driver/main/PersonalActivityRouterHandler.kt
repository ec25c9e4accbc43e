package com.didiglobal.driver.main

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import pay.EventTrackerProxy
import profile.route.ProfileRoute

@Router(uri = "unidriver://personalPage")
class PersonalActivityRouterHandler : IRouterHandler {
    /**
     * Only records a tracking event with the request value and the profile route path; this
     * handler itself starts no screen.
     */
    override fun handle(request: Request, result: Result) {
        EventTrackerProxy.getInstance().trackSimple(request.u(), ProfileRoute.getRoutePath())
    }
}
