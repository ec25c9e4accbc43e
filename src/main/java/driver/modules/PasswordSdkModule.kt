package driver.modules

import android.content.Context
import app.driver.proxy.AppInfo2
import app.router.RouterFacade
import registry.AutoRegistered
import com.didichuxing.driver.sdk.ApplicationHost
import com.didiglobal.driver.gsui.valmerex.ValmeRexParamsProvider
import passwordsdk.NavigationCallback
import passwordsdk.PasswordSdk
import passwordsdk.PasswordSdkConfig
import passwordsdk.PasswordSdkParams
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
        // Missing terminal id or access key are replaced with empty strings, so init always
        // receives non-null values.
        val appToken = AppInfo2.getInstance().getTerminalId().orEmpty()
        val accessKey = AppInfo2.getInstance().getAccessKey().orEmpty()
        PasswordSdk.init(
            context, PasswordSdkParams(appToken, accessKey,
                PasswordSdkConfig,
                ValmeRexParamsProvider, PasswordNavigator())
        )
    }

    /**
     * The password SDK opens its navigation URLs through the app router.
     */
    class PasswordNavigator : NavigationCallback {
        override fun navigate(url: String) {
            RouterFacade.getRouter(url).open()
        }
    }
}
