/*
 * Handles the velveBex/tripMonitor route. It reports TRIP_MONITOR, reads the display fields, and
 * opens the monitor menu through SafetyMenuRouter with a filled SfViewMonitorMenuModel. The
 * endAddress value serves as orderId for both the report and the model.
 */
package com.didiglobal.driver.comp.velvebex.router

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.safetoolkit.business.toolkit.model.SfViewMonitorMenuModel
import com.didiglobal.driver.comp.velvebex.JarvisConfig
import com.didiglobal.driver.comp.velvebex.VelveBexApi
import com.didiglobal.driver.comp.velvebex.router.ext.RouterAction
import app.driver.proxy.OrderFacade
import toolkitmenu.SafetyMenuRouter

@Router(uri = "unidriver://velveBex/tripMonitor")
class SFTripMonitorHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        request.context?.takeUnless {
            (it is Activity) && (it.isDestroyed || it.isFinishing)
        }?.also {
            val orderId = OrderFacade.getInstance().getEndAddress()
            VelveBexApi.reportDriverRecord(
                orderId,
                request.b?.getString("push_id"),
                RouterAction.TRIP_MONITOR.code
            )
            // With the center toggle on, the fields come from the URI query string, copied into a
            // fresh Bundle as one string per name, taking the first value when a name repeats.
            // Otherwise request.b is used. push_id is always read from request.b.
            val params = if (JarvisConfig.isCenterToggleOn()) Bundle().apply {
                request.uri.queryParameterNames.forEach { name ->
                    putString(name, request.uri.getQueryParameter(name))
                }
            } else request.b
            val monitorSwitch = params?.getString("monitor_switch")
            val content = params?.getString("content")
            val monitorSwitchTitle = params?.getString("monitor_switch_title")
            val title = params?.getString("title")
            val imgUrl = params?.getString("img_url")
            SafetyMenuRouter.getInstance().openMonitorMenu(it, SfViewMonitorMenuModel().apply {
                // canMonitor is true only for the exact string "1"; "0", "true" or a missing value
                // all give false.
                this.canMonitor = TextUtils.equals(monitorSwitch, "1")
                this.pageTitle = title
                this.monitorStateText = monitorSwitchTitle
                this.monitorDesc = content
                this.imgUrl = imgUrl
                this.driverData = SfViewMonitorMenuModel.DriverData()
                // driverData is always a fresh object, but orderId and tripId (from
                // getStartAddress) are set only when orderId is non-empty.
                if (!TextUtils.isEmpty(orderId)) {
                    this.driverData.orderId = orderId
                    this.driverData.tripId = OrderFacade.getInstance().getStartAddress()
                }
            })
        }
    }
}
