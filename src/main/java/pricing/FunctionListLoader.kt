/*
 * Fetches the current product's function list from signpost/getFunctionsList and saves its pricing
 * mode in ImConfigPreferences, where the companion reads it back. requestFunctions sends the
 * request and then increments attempt. A failure schedules another requestFunctions after a delay
 * scaled by attempt, until the cap is reached.
 */
package pricing

import app.net.BffClient
import com.didi.sdk.util.HandlerUtils
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.driver.proxy.UserSession

class FunctionListLoader {
    /**
     * Base retry step; the wait is this times attempt, so attempt 3 waits 15000 ms.
     */
    private val delayMs = 5000L

    private var attempt = 1

    companion object PricingModeStore {
        fun isPricingModeEnabled(): Boolean {
            return ImConfigPreferences.getInstance().getInt("pricing_mode", 0) == 1
        }

        fun setPricingMode(flag: Int) {
            ImConfigPreferences.getInstance().putInt("pricing_mode", flag)
        }
    }

    // Retries with a delay that grows with each attempt.
    private fun scheduleRetry() {
        // Retrying stops once attempt reaches 11.
        if (attempt < 11) {
            HandlerUtils.postDelayed({ requestFunctions() }, delayMs * attempt)
        }
    }

    fun requestFunctions() {
        val product_id = UserSession.getInstance().getProductInfo()?.productId ?: 0
        if (product_id == 0) {
            return
        }
        val responseCallback = object : ResponseCallback<ArrayList<ConfigFunction>> {
            override fun onSuccess(s: String?, configFunction: ArrayList<ConfigFunction>?) {
                // The mode is saved only when exactly one entry comes back; otherwise the stored
                // value stays and no retry follows.
                if (configFunction != null && !configFunction.isEmpty() && configFunction.size == 1) {
                    val config = configFunction[0]
                    val pricingMode = config.functions.pricing_mode
                    PricingModeStore.setPricingMode(pricingMode)
                }
            }

            override fun onFailure(s: String?, nBaseResponse: NBaseResponse?) {
                scheduleRetry()
            }
        }
        BffClient.getInstance().callVarargs(
            "signpost/getFunctionsList",
            responseCallback,
            BffClient.BffParam("product_list", product_id.toString())
        )
        attempt++
    }
}
