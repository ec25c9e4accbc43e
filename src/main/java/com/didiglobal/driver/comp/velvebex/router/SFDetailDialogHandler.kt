/*
 * Handles the velveBex/menuPage route, choosing between a tracking call and a dialog depending on
 * JarvisConfig.isCenterToggleOn.
 */
package com.didiglobal.driver.comp.velvebex.router

import android.app.Activity
import android.content.Context
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.comp.velvebex.SFDetailDialog
import com.didiglobal.driver.comp.velvebex.VelveBexApi
import com.didiglobal.driver.comp.velvebex.JarvisConfig
import pay.EventTrackerProxy

@Router(uri = "unidriver://velveBex/menuPage")
class SFDetailDialogHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val context: Context? = request.context
        // With the center toggle on, only a tracking event for /jarvis_center_page is sent, with
        // VelveBexApi's report params, and no dialog opens.
        if (JarvisConfig.isCenterToggleOn()) {
            EventTrackerProxy.getInstance().trackWithParams(
                context,
                "/jarvis_center_page",
                VelveBexApi.getReportParams()
            )
        } else if (context is Activity) {
            SFDetailDialog(context).show()
        }
    }
}
