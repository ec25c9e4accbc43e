/*
 * Handles the velveBex/recording route. It reports TRIP_RECORDING with endAddress as orderId, then
 * opens the record menu for that orderId. The menu gets a SfViewRecordMenuModel built from
 * SafetyToolkitCenter state and the law_url parameter.
 */
package com.didiglobal.driver.comp.velvebex.router

import android.app.Activity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.safetoolkit.business.toolkit.model.SfViewRecordMenuModel
import com.didiglobal.driver.comp.velvebex.VelveBexApi
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter
import com.didiglobal.driver.comp.velvebex.router.ext.RouterAction
import app.driver.proxy.OrderFacade
import toolkitmenu.SafetyMenuRouter

@Router(uri = "unidriver://velveBex/recording")
class SFTripRecordingHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // Nothing happens for a null context or for a destroyed or finishing Activity.
        request.context?.takeUnless {
            (it is Activity) && (it.isDestroyed || it.isFinishing)
        }?.also {
            val params = request.b
            val orderId = OrderFacade.getInstance().getEndAddress()
            VelveBexApi.reportDriverRecord(
                orderId,
                params?.getString("push_id"),
                RouterAction.TRIP_RECORDING.code
            )
            SafetyMenuRouter.getInstance().openRecordMenu(it, orderId, SfViewRecordMenuModel().apply {
                val detailLawUrl = params?.getString("law_url")
                // canRecord is a snapshot of SafetyToolkitCenter's status taken when the route is
                // handled.
                this.canRecord = SafetyToolkitCenter.isCurrentStatusStartable()
                this.detailLawUrl = detailLawUrl
                // autoVoiceSwitch maps as follows: 1 gives enabled and on, 2 gives enabled but
                // off. Any other value, including null when detail or setting is missing, leaves
                // both false.
                when (SafetyToolkitCenter.detail?.setting?.autoVoiceSwitch) {
                    1 -> {
                        autoRecordEnable = true
                        autoRecordOn = true
                    }
                    2 -> {
                        autoRecordEnable = true
                        autoRecordOn = false
                    }
                    else -> {
                        autoRecordEnable = false
                        autoRecordOn = false
                    }
                }
            })
        }
    }
}
