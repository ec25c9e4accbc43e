/*
 * Inits CertManager at startup with the terminal id as app token and the device id as access key.
 * It also passes the cert settings, the params provider and a navigator. The navigator opens each
 * URL it receives through RouterFacade.
 */
package driver.modules

import android.content.Context
import app.driver.proxy.AppInfo2
import app.router.RouterFacade
import registry.AutoRegistered
import com.didichuxing.driver.sdk.ApplicationHost
import com.didiglobal.driver.gsui.valmerex.ValmeRexParamsProvider
import certification.CertManager
import certification.CertParams
import certification.CertSettings
import certification.UrlCallback
import app.startup3.InitJob

/**
 * 密码 SDK 初始化模块
 */
@AutoRegistered
class PasswordSdkModule : InitJob() {

    override fun getName() = "PasswordSdk"

    override fun init(context: ApplicationHost) {
        initPasswordSdk(context.application)
    }

    private fun initPasswordSdk(context: Context) {
        // Null ids are passed as empty strings, so CertParams always receives non-null text.
        val appToken = AppInfo2.getInstance().getTerminalId().orEmpty()
        val accessKey = AppInfo2.getInstance().getDeviceId().orEmpty()
        CertManager.init(
            context, CertParams(appToken, accessKey,
                CertSettings,
                ValmeRexParamsProvider, PasswordNavigator())
        )
    }

    class PasswordNavigator : UrlCallback {
        override fun onUrl(url: String) {
            RouterFacade.getRouter(url).open()
        }
    }
}
