/*
 * Handles the velveBex/contactPage route by reporting the CONTACT_PAGE action with endAddress and
 * push_id, then opening the contact page through SafetyMenuRouter.
 */
package com.didiglobal.driver.comp.velvebex.router

import android.app.Activity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import app.driver.proxy.OrderFacade
import com.didiglobal.driver.comp.velvebex.VelveBexApi
import com.didiglobal.driver.comp.velvebex.router.ext.RouterAction
import toolkitmenu.SafetyMenuRouter

@Router(uri = "unidriver://velveBex/contactPage")
class SFContactPageHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // Both steps are skipped when the context is null or is an Activity that is destroyed or
        // finishing. A non-Activity context, such as the application, still goes through.
        request.context?.takeUnless {
            (it is Activity) && (it.isDestroyed || it.isFinishing)
        }?.also {
            val params = request.b
            VelveBexApi.reportDriverRecord(
                OrderFacade.getInstance().endAddress,
                params?.getString("push_id"),
                RouterAction.CONTACT_PAGE.code
            )
            SafetyMenuRouter.getInstance().openContactPage(it)
        }
    }
}
