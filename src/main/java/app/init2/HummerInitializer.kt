package app.init2

import android.content.Context
import bootstrap.Initializer
import com.didiglobal.driver.core.sdk.hummer.Hummer
import com.didichuxing.driver.sdk.ApplicationHost
import registry.AutoRegistered

/**
 * Hummer初始化器
 *
 * 负责初始化 Hummer 框架
 */
@AutoRegistered
class HummerInitializer : Initializer() {

    /**
     * Short identifier for this initializer.
     */
    override val name: String
        get() = "Hummer"

    /**
     * Always enabled; it is never skipped by configuration.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun initialize(context: ApplicationHost) {
        installHummer(context.application)
    }

    private fun installHummer(context: Context) {
        // Hummer receives the Application context, so it holds no Activity.
        Hummer.initHummer(context)
    }
}
