/*
 * Runs a fixed chain that holds only a TaskDisplayAreaConsumer. It reports whether any consumer
 * wants its hook, or whether any consumer accepted an error. Both checks stop at the first
 * consumer that returns true. If a consumer throws, the exception goes through logStep and the
 * answer becomes false.
 */
package app.crash2

import android.util.Log
import omega.KeyValueStore

class ErrorConsumerChain {
    private val consumers = arrayListOf<ErrorConsumer>()

    init {
        consumers.add(TaskDisplayAreaConsumer())
    }

    fun isHookRequired(): Boolean {
        return try {
            for (i in consumers.indices) {
                if (consumers[i].isHookEnabled()) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            logStep("showHookMHandler", e.toString())
            false
        }
    }

    fun consumeError(err: String?): Boolean {
        try {
            for (i in consumers.indices) {
                if (consumers[i].consume(err)) {
                    return true
                }
            }
        } catch (e: Exception) {
            logStep("tryConsumeError", e.toString())
        }
        return false
    }

    companion object {
        /**
         * Writes the step and its params to logcat and sends the same map as one tracked event
         * under a fixed event name.
         */
        fun logStep(step: String, info: String) {
            val params = HashMap<String, String>()
            params["step"] = step
            params["info"] = info

            Log.i("ErrorConsumerChain", "$step $params")

            KeyValueStore.trackEvent(
                "tech_driver_apm_crash_taskdisplayarea",
                params
            )
        }
    }
}
