/*
 * Startup job that starts the Hummer framework by passing the Application to the SDK initializer,
 * which is imported under an alias because this class has the same name.
 */
package app.init2

import android.content.Context
import app.startup3.InitJob
import com.didiglobal.driver.core.sdk.hummer.HummerInitializer as Hummer
import com.didichuxing.driver.sdk.ApplicationHost
import registry.AutoRegistered

/**
 * Hummer初始化器
 *
 * 负责初始化 Hummer 框架
 */
@AutoRegistered
class HummerInitializer : InitJob() {

    override fun getName(): String = "Hummer"

    /**
     * Hardcoded to true, so installHummer always runs when init is called.
     */
    fun isEnabled(): Boolean {
        return true
    }

    override fun init(context: ApplicationHost) {
        // The job runs only while it is enabled.
        if (!isEnabled()) return
        installHummer(context.application)
    }

    private fun installHummer(context: Context) {
        Hummer.initHummer(context)
    }
}
