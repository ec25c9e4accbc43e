/*
 * Handles the velveBex/callThePolice route. It reports the CALL_POLICE action, then opens
 * SFEmergencyActivity with the phone parameter as the emergency_phone extra. A null context, or a
 * destroyed or finishing Activity, stops everything before the report.
 */
package com.didiglobal.driver.comp.velvebex.router

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import app.driver.proxy.OrderFacade
import com.didiglobal.driver.comp.velvebex.VelveBexApi
import com.didiglobal.driver.comp.velvebex.emergency.SFEmergencyActivity
import com.didiglobal.driver.comp.velvebex.router.ext.RouterAction

@Router(uri = "unidriver://velveBex/callThePolice")
class SFCallPoliceHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        request.context?.takeUnless {
            (it is Activity) && (it.isDestroyed || it.isFinishing)
        }?.also {
            val params = request.b
            VelveBexApi.reportDriverRecord(
                OrderFacade.getInstance().endAddress,
                params?.getString("push_id"),
                RouterAction.CALL_POLICE.code
            )
            val phone = params?.getString("phone")
            // With a missing or empty phone the report has already been sent, but no screen
            // starts.
            if (phone.isNullOrEmpty()) return
            val extras = bundleOf("emergency_phone" to phone)
            Intent(it, SFEmergencyActivity::class.java).apply {
                extras?.let { putExtras(it) }
                // Here it is the context, not the let parameter. Android requires
                // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity context.
                if (it !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { intent ->
                it.startActivity(intent)
            }
        }
    }
}
