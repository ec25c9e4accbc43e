/*
 * Sets up the popup engine at startup, but only when JsonUtils reports the engine flag as enabled.
 * Once that check passes, it inits the container manager, registers the engine receiver and
 * activity callbacks, and sets a new BomberListener as host.
 */
package driver.modules

import android.app.Application
import registry.AutoRegistered
import com.didi.dvm.dvm_container.DvmContainerManager
import com.didichuxing.driver.sdk.ApplicationHost
import com.didiglobal.bomber.Bomber
import com.didiglobal.driver.dvmbridge.DVMContainerBroadcastReceive
import app.dialog6.JsonUtils
import app.startup3.InitJob

/**
 * Bomber 弹窗引擎初始化模块
 */
@AutoRegistered
class BomberModule : InitJob() {

    override fun getName() = "Bomber"

    override fun init(context: ApplicationHost) {
        initBomber(context.application)
    }

    private fun initBomber(application: Application) {
        // When the flag is off, none of the engine setup runs and no host is set.
        if (!JsonUtils.isXEngineEnabled()) {
            return
        }
        DvmContainerManager.init(application)
        DVMContainerBroadcastReceive.registerEngineReceiver()
        Bomber.getInstance().registerActivityCallbacks(application)
        Bomber.getInstance().setHost(BomberListener())
    }
}
