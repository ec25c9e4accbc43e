/*
 * Supplies the Flutter channel handler with values and actions from the driver app. Method calls
 * go to ChannelDelegate's handleCall and subscription calls to its handleSubscribe. Init calls
 * open a page through WebUtils. The remaining getters read user, config, locale and city
 * singletons on every call, and some turn blank values into an empty string or zero.
 */
package app.flutter4

import app.driver.proxy.UserInfoFacade
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.locale.GlobalLocaleManager
import com.didiglobal.driver.core.support.util.CityIdUtil
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NetRequest
import app.flutter6.FlutterChannelHandler
import io.flutter.plugin.common.MethodChannel

class DriverNativeBridge : FlutterChannelHandler {

    override fun getParams(): Map<String, Any> {
        // Fetches common params twice: once to test for null, then again to add the
        // request_sources tag to the map that is returned.
        if (NetRequest.getCommonParams(true) == null) {
            return HashMap()
        }
        val commonParams = NetRequest.getCommonParams(true)
        commonParams!!["request_sources"] = "flutter"
        return commonParams
    }

    override fun handleMethod(param: Map<String, Any>, result: MethodChannel.Result) {
        ChannelDelegate.getInstance().handleCall(param, result)
    }

    override fun handleInit(param: Map<String, Any>, result: MethodChannel.Result) {
        // Safe casts give null for missing or mistyped entries; the param cast only checks that
        // the value is a Map.
        val router: String? = param.get("router") as? String
        val h5Url: String? = param.get("h5_url") as? String
        val openPageParams: Map<String?, Any?>? = param.get("param") as? Map<String?, Any?>
        val context = DriverApplication.getInstance().applicationContext
            ?: return
        WebUtils.openPage(context, router, h5Url, openPageParams)
    }

    override fun handleAsyncMethod(param: Map<String, Any>, result: MethodChannel.Result) {
        ChannelDelegate.getInstance().handleSubscribe(param, result)
    }

    override fun getToken(): String {
        return ImConfigPreferences.getInstance().driverTicket
    }

    override fun getAppId(): String {
        return UserInfoFacade.getInstance().phone ?: ""
    }

    override fun getUtcOffset(): Int {
        // A blank offset gives 0; otherwise "-3" gives -3, and a non-integer string makes toInt
        // throw NumberFormatException.
        if (ViewTextUtils.isBlank(CityIdUtil.getInstance().getLocationUtcOffset())) {
            return 0
        }
        val offset = CityIdUtil.getInstance().getLocationUtcOffset()
        return offset.toInt()
    }

    override fun getCountryCode(): String {
        return if (ViewTextUtils.isBlank(GlobalLocaleManager.getCountryCode())) {
            ""
        } else GlobalLocaleManager.getCountryCode()
    }

    override fun getPluginName(): String {
        // Appending an empty string only turns the value into a String.
        return ImConfigPreferences.getInstance().uid2.toString() + ""
    }

    override fun getLanguage(): String {
        return if (ViewTextUtils.isBlank(UserInfoFacade.getInstance().carModel)) {
            ""
        } else UserInfoFacade.getInstance().carModel
    }

    override fun getChannelName(): String {
        return ImConfigPreferences.getInstance().driverPhone
    }

    override fun getPlatform(): String {
        return LanguageManager.getInstance().languageOrDefault
    }
}
