package com.didiglobal.driver.main

import com.didi.drouter.annotation.Router
import com.didi.drouter.router.c_2
import com.didi.drouter.router.i_2
import com.didi.drouter.router.j_2
import pay.EventTrackerProxy
import profile.route.ProfileRoute

@Router(uri = "unidriver://personalPage")
class PersonalActivityRouterHandler : c_2 {
    /**
     * Only records a tracking event with the request value and the profile route path; this
     * handler itself starts no screen.
     */
    override fun handle(request: i_2, result: j_2) {
        EventTrackerProxy.getInstance().trackSimple(request.u(), ProfileRoute.getRoutePath())
    }
}
