/*
 * Routes the navigation settings URI to NavManager.openNavSetting on the current activity, and
 * does nothing when no activity is current; request and result go unused.
 */
package com.didi.gsui.more.settings.routerInterceptor

import activity.ActivityManager2
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import app.navi.track.NavManager

@Router(uri = "unidriver://setting/navigation")
class MapSettingRouterHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val activity = ActivityManager2.getInstance().currentActivity
        activity?.run {
            NavManager.openNavSetting(this)
        }
    }
}
