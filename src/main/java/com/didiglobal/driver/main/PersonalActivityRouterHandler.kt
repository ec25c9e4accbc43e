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
     * Opens the profile page: EventTrackerProxy hands the profile route's path to the registered
     * Nacho router, which opens it in the Flutter container.
     */
    override fun handle(request: Request, result: Result) {
        EventTrackerProxy.getInstance().trackSimple(request.context, ProfileRoute.getRoutePath())
    }
}
