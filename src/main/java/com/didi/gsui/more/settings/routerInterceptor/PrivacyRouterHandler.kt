/*
 * Routes the privacy settings URI by passing the current activity, which may be null, to
 * PrivacyNavigator.openPrivacy; request and result go unused.
 */
package com.didi.gsui.more.settings.routerInterceptor

import activity.ActivityManager2
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import privacy.PrivacyNavigator

@Router(uri = "unidriver://setting/privacy")
class PrivacyRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val activity = ActivityManager2.getInstance().currentActivity
        PrivacyNavigator.openPrivacy(activity)
    }
}
