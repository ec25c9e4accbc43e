/*
 * Handles the payment-password settings route by acting only when the "payment_password_scene"
 * extra is "CHANGE" or "SETTING"; a missing or other value does nothing. Both scenes log the click
 * with the scene name and then call send, but only "SETTING" passes a callback. That callback goes
 * to onPaymentResult, which posts a settings refresh event on the default EventBus.
 */
package com.didiglobal.driver.gsui.more.settings.routerInterceptor

import presenter.RefreshSettingHandler
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.gsui.valmerex.ValmeRexRouter
import com.didiglobal.driver.util.OmegaUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@Router(uri = "unidriver://setting/paymentpassword")
class PaymentPasswordRouterHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        val bundle = request.extra
        val paymentPasswordScene = bundle.getString("payment_password_scene") ?: ""
        when (paymentPasswordScene) {
            "CHANGE" -> {
                OmegaUtil.trackSettingPasswordClick(paymentPasswordScene)
                ValmeRexRouter().send(3, paymentPasswordScene, null, null, "0", null)
            }
            "SETTING" -> {
                OmegaUtil.trackSettingPasswordClick(paymentPasswordScene)
                ValmeRexRouter().send(1, paymentPasswordScene, null, null, "0") {
                    onPaymentResult(it)
                }
            }
        }
    }

    companion object {
        /**
         * Reads only the first element. A JSONObject with result_code 1 posts
         * RefreshSettingEvent(true). An empty array, a non-JSON first element, or a missing code
         * (read as 0) posts nothing, and any exception is swallowed.
         */
        private fun onPaymentResult(result: Array<Any>) {
            try {
                if (result.isNotEmpty()) {
                    val obj: Any = result[0]
                    if (obj is JSONObject) {
                        val jsonObject: JSONObject = obj
                        if (jsonObject.optInt("result_code", 0) == 1) {
                            EventBus.getDefault().post(RefreshSettingHandler.RefreshSettingEvent(true))
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
