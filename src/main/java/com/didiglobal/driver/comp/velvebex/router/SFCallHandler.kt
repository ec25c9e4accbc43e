/*
 * Handles the velveBex/call route. It reports the CALL action with OrderFacade's endAddress and
 * the push_id parameter, then dials the phone parameter.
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
import driver.support.ActivityStateChecker

@Router(uri = "unidriver://velveBex/call")
class SFCallHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // A null context, or an Activity that is destroyed or finishing, ends the call before the
        // report; any other non-Activity context passes.
        request.context?.takeUnless {
            (it is Activity) && (it.isDestroyed || it.isFinishing)
        }?.also {
            val params = request.b
            // The report goes out before the phone check, so the action is recorded even when
            // phone is missing or empty.
            VelveBexApi.reportDriverRecord(
                OrderFacade.getInstance().endAddress,
                params?.getString("push_id"),
                RouterAction.CALL.code
            )
            val phone = params?.getString("phone")
            if (phone.isNullOrEmpty()) return
            // Dialing needs an Activity, so a non-Activity context reports but never dials.
            if (it is Activity) {
                ActivityStateChecker.dialPhone(it, phone)
            }
        }
    }
}
