/*
 * Uses a remote toggle to decide whether this device needs the TaskDisplayArea crash hook. When
 * the hook is on, it swallows matching errors while the app is in the background. isHookEnabled
 * reads the config once and caches the result. consume depends on killOnHit, which stays false
 * until isHookEnabled has found a device match, so the hook check must run first for killing to
 * happen.
 */
package app.crash2

import android.os.Build
import android.os.Process
import experiment.ExperimentManager
import lifecycle.ActivityManager2

// Consumes the TaskDisplayArea.getDisplayId() crash on devices listed in the remote config.
class TaskDisplayAreaConsumer : ErrorConsumer {
    private var configLoaded: Boolean = false
    private var hookEnabled: Boolean = false
    private var killOnHit: Boolean = false
    private val configKey: String = "global_driver_apm_crash_TaskDisplayArea"

    override fun consume(err: String?): Boolean {
        if (err == null) {
            return false
        }
        // The match ignores case. Any other error returns false, so the chain moves on to the next
        // consumer.
        if (!err.contains("TaskDisplayArea.getDisplayId()", true)) {
            return false
        }
        //hit
        val appBackground = ActivityManager2.getInstance().isAppBackground()
        ErrorConsumerChain.logStep("appBackground", "$appBackground")
        // In the foreground the error is not consumed and false is returned.
        if (appBackground) {
            //kill
            if (killOnHit) {
                Process.killProcess(Process.myPid())
                System.exit(0)
            }
            return true
        }
        return false
    }

    override fun isHookEnabled(): Boolean {
        // configLoaded is set even when the toggle is off or no device matches, so the remote
        // config is read only once per instance.
        if (!configLoaded) {
            val experiment = ExperimentManager.getToggle(configKey)
            if (experiment.isAllowed()) {
                // Two keys are built from the SDK level, e.g. SDK 30 with model M gives "30M". A
                // device entry matches if it equals either the SDK-plus-brand key or the
                // SDK-plus-model key.
                val deviceItem =
                    Build.VERSION.SDK_INT.toString() + Build.BRAND
                val deviceMdl =
                    Build.VERSION.SDK_INT.toString() + Build.MODEL

                val ffContent = experiment.getExperiment()
                val deviceList = ffContent.getParam("device", "")
                val killFlag = ffContent.getParam("kill", 0)

                val devices = deviceList.split("|")
                for (mDevice in devices) {
                    if (deviceItem == mDevice || deviceMdl == mDevice) {
                        ErrorConsumerChain.logStep(
                            "shouldHookMHandler",
                            "cur:$deviceItem $deviceMdl match:$deviceList kill:$killFlag"
                        )
                        hookEnabled = true
                        // Only a kill param of exactly 1 turns on process killing. The default 0
                        // leaves the error swallowed without a kill.
                        killOnHit = (killFlag != null && killFlag == 1)
                        break
                    }
                }
            }
            configLoaded = true
        }
        return hookEnabled
    }

}
