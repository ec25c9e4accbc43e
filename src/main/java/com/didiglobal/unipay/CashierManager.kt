/*
 * Connects JSON launch requests, and the app's session, device and location data, to
 * CashierFacade.instance. initialize registers a proxy that applies the app's chosen language to
 * contexts, picks a theme from the region and supplies an init config whose getters read app
 * singletons. The two launch methods copy four string entries from the JSON into a CashierParam
 * and pass it to launchForResult with the caller's request code.
 */
package com.didiglobal.unipay

import android.app.Activity
import android.app.Application
import android.content.Context
import app.driver.proxy.AppInfo2
import app.driver.proxy.CountryInfo
import app.driver.proxy.LocationFacade
import app.driver.proxy.UserInfoFacade
import app.driver.proxy.UserSession
import com.didi.global.fintech.cashier.user.facade.CashierConfigurationProxy
import com.didi.global.fintech.cashier.user.facade.CashierFacade
import com.didi.global.fintech.cashier.user.facade.CashierInitConfig
import com.didi.global.fintech.cashier.user.facade.CashierLaunchListener
import com.didi.global.fintech.cashier.user.model.CashierParam
import com.didi.global.fintech.cashier.user.theme.ThemeType
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didiglobal.driver.util.ViewTextUtils
import device.DeviceIds
import org.json.JSONObject

class CashierManager private constructor() {

    companion object {
        /**
         * The lazy delegate with SYNCHRONIZED mode builds the instance on first access under a
         * lock, so threads that race on that first access still share one CashierManager.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CashierManager() }

        val instance: CashierManager get() = instanceHolder.value
    }

    /**
     * launch cashier
     *
     * @param activity activity for context and activity result.
     * @param params json format params.
     * @param requestCode activity result request code.
     * @param callback callback to notice result
     */
    fun startCashier(activity: Activity, params: JSONObject, requestCode: Int, callback: CashierLaunchListener) {
        val cashierParam = CashierParam()
        // optString returns "" for an absent key. Each field becomes null whenever isBlank reports
        // the looked-up string blank, and otherwise takes that string; for example {"sign":"abc"}
        // gives sign "abc" and the other three fields null.
        cashierParam.sign = if (ViewTextUtils.isBlank(params.optString("sign"))) null else params.optString("sign")
        cashierParam.signType = if (ViewTextUtils.isBlank(params.optString("signType"))) null else params.optString("signType")
        cashierParam.bizContent = if (ViewTextUtils.isBlank(params.optString("bizContent"))) null else params.optString("bizContent")
        // The trade id is read from the snake_case key "out_trade_id", while the other three keys
        // are camelCase.
        cashierParam.outTradeId = if (ViewTextUtils.isBlank(params.optString("out_trade_id")))  null else params.optString("out_trade_id")

        CashierFacade.instance.launchForResult(activity, requestCode, cashierParam, callback)
    }

    /**
     * This builds the same CashierParam as startCashier but passes a null listener, so any result
     * can only come back through the activity result for requestCode.
     */
    fun launchWithoutCallback(activity: Activity, params: JSONObject, requestCode: Int) {
        val cashierParam = CashierParam()
        cashierParam.sign = if (ViewTextUtils.isBlank(params.optString("sign"))) null else params.optString("sign")
        cashierParam.signType = if (ViewTextUtils.isBlank(params.optString("signType"))) null else params.optString("signType")
        cashierParam.bizContent = if (ViewTextUtils.isBlank(params.optString("bizContent"))) null else params.optString("bizContent")
        cashierParam.outTradeId = if (ViewTextUtils.isBlank(params.optString("out_trade_id"))) null else params.optString("out_trade_id")
        CashierFacade.instance.launchForResult(activity, requestCode, cashierParam, null)
    }
    
    /**
     * cashier init method.
     */
    fun initialize(context: Application) {
        // When the cashier supplies a context, its resources take the configuration of the
        // localized context built by LanguageManager together with its own display metrics;
        // nothing changes when createLocalizedContext returns null.
        CashierFacade.instance.updateConfigurationProxy(object : CashierConfigurationProxy {
            override fun updateConfiguration(ctx: Context?) {
                val localizedContext = LanguageManager.getInstance().createLocalizedContext(ctx)
                localizedContext?.let {
                    ctx!!.resources.updateConfiguration(it.resources.configuration, ctx.resources.displayMetrics)
                }
            }
        })

        var theme = ThemeType.THEME_GLOBAL_DRIVER
        // Kotlin's == is null-safe here: only the exact region "brazil" selects THEME_99_DRIVER,
        // and any other value, including null, keeps THEME_GLOBAL_DRIVER.
        if (AppInfo2.getInstance().getRegion() == "brazil") {
            theme = ThemeType.THEME_99_DRIVER
        }

        // The getters read the singletons each time they are called rather than capturing values
        // at init, and every String getter turns null into "".
        CashierFacade.instance.init(context, theme, object : CashierInitConfig {
            override fun getCityId(): String {
                return UserSession.getInstance().cityId ?: ""
            }

            override fun getExtraInfo(): Map<String, Any>? {
                return null
            }

            override fun getDeviceId(): String {
                return DeviceIds.getDeviceId() ?: ""
            }

            override fun getLanguage(): String {
                return LanguageManager.getInstance().languageOrDefault ?: ""
            }

            // Latitude and longitude are passed through unchanged, with no null-to-default
            // mapping.
            override fun getLat(): Double {
                return LocationFacade.getInstance().latitude
            }

            override fun getLng(): Double {
                return LocationFacade.getInstance().longitude
            }

            override fun getLocale(): String {
                return CountryInfo.getInstance().locale ?: ""
            }

            override fun getSUUID(): String {
                return DeviceIds.getSuuid() ?: ""
            }

            override fun getTerminalID(): String {
                return AppInfo2.getInstance().terminalId ?: ""
            }

            override fun getToken(): String {
                return UserInfoFacade.getInstance().token ?: ""
            }

            override fun getUUID(): String {
                return DeviceIds.getUuid() ?: ""
            }

            override fun getUid(): String {
                return UserSession.getInstance().userId ?: ""
            }

        })
    }
}
