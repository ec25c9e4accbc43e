/*
 * Handles the velveBex/dashcam route by reporting the DASHCAM action, then handing the url
 * parameter and the request context to ActivityRouter.openUrl.
 */
package com.didiglobal.driver.comp.velvebex.router

import android.app.Activity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import app.driver.proxy.ActivityRouter
import app.driver.proxy.OrderFacade
import com.didiglobal.driver.comp.velvebex.VelveBexApi
import com.didiglobal.driver.comp.velvebex.router.ext.RouterAction

@Router(uri = "unidriver://velveBex/dashcam")
class SFDashcamHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // Nothing runs for a null context or for a destroyed or finishing Activity.
        request.context?.takeUnless {
            (it is Activity) && (it.isDestroyed || it.isFinishing)
        }?.also {
            val params = request.b
            VelveBexApi.reportDriverRecord(
                OrderFacade.getInstance().endAddress,
                params?.getString("push_id"),
                RouterAction.DASHCAM.code
            )
            val url = params?.getString("url")
            // The url is passed exactly as read, even when it is null, because this handler does
            // no check on it.
            ActivityRouter.getInstance().openUrl(it, url)
        }
    }
}
