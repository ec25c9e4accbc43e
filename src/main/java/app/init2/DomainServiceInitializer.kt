/*
 * Startup job that does three things in order. It exports DomainModule to FusionEngine under the
 * class's simple name. It gives the Application to AppHolder. It then attaches a
 * LocationReportListener to LocationFacade. That listener only records the first location report
 * and then removes itself, so it does not stay registered for the life of the app.
 */
package app.init2

import android.app.Application
import app.startup3.InitJob
import com.didi.onehybrid.FusionEngine
import com.didiglobal.domainprocessor.module.DomainModule
import com.didichuxing.driver.sdk.ApplicationHost
import compass.AppHolder
import app.driver.proxy.LocationFacade
import registry.AutoRegistered

/**
 * 域服务模块初始化器
 *
 * 负责注册域服务模块和设置位置上报监听器
 */
@AutoRegistered
class DomainServiceInitializer : InitJob() {
    override fun getName(): String = "DomainService"

    override fun init(context: ApplicationHost) {
        val app = context.application
        setupDomainModule(app)
    }

    private fun setupDomainModule(application: Application) {
        // 注册域服务模块
        FusionEngine.export(DomainModule::class.java.simpleName, DomainModule::class.java)

        // 初始化 AppHolder
        AppHolder.getInstance().setApplication(application)

        // 注册位置上报监听器
        val listener = LocationReportListener(application)
        // A new listener instance is created on each call, so running this job twice would
        // register two independent listeners.
        LocationFacade.getInstance().addLocationListener(listener)
    }
}
