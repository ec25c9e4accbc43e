/*
 * Connects the app to the UpgradeSDK singleton. Building an UpgradeManager initializes the SDK
 * with the application context and a new UpgradeCallback, then sets the SDK's debug flag from the
 * app's debuggable state. The init block runs on every construction, so each instance initializes
 * the shared SDK again. showUpgradeUi asks the SDK to check for an upgrade with the caller's
 * context. Through AppHostHolder.AppHost, UpgradeCallback gives the SDK the language, city,
 * country, phone, uid and top activity from app-wide singletons, and it sends event logging to
 * OmegaSDKAdapter.
 */
package app.update

import android.app.Activity
import android.content.Context
import app.driver.proxy.CountryInfo
import app.driver.proxy.UserInfoFacade
import app.driver.proxy.UserSession
import app.host.AppHostHolder
import app.host.CameraHelper
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didichuxing.upgrade.UpgradeSDK
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

class UpgradeManager {

    init {
        val upgradeSDK = UpgradeSDK.getInstance()
        upgradeSDK.initialize(DriverApplication.getInstance().applicationContext, UpgradeCallback())
        UpgradeSDK.getInstance().setDebug(DriverApplication.getInstance().isDebuggable)
    }

    fun showUpgradeUi(context: Context) {
        UpgradeSDK.getInstance().checkUpgrade(context);
    }

    /**
     * The internal constructor limits construction to this module; UpgradeManager's init block
     * creates one instance.
     */
    class UpgradeCallback internal constructor()  : AppHostHolder.AppHost {

        override fun getLanguage(): String? {
            return LanguageManager.getInstance().getLanguageOrDefault();
        }

        override fun getCityId(): String? {
            return UserSession.getInstance().getCityId();
        }

        override fun getCountryCode(): String? {
            return CountryInfo.getInstance().getCountryCode();
        }

        override fun getPhone(): String? {
            return UserSession.getInstance().getPhone();
        }

        override fun getUid(): String? {
            return UserSession.getInstance().getUserId();
        }

        override fun getTopActivity(): Activity? {
            return BaseRawActivity.findLaunchedActivity();
        }

        /**
         * Returns a fixed store-testing address prefix followed by the application's package name,
         * not a version number.
         */
        override fun getAppVersion(): String {
            return "https://play.google.com/apps/testing/" + DriverApplication.getInstance().getApplicationContext().packageName
        }

        override fun setSessionToken(token: String?) {
            WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(), token, false);
        }

        override fun logEvent(event: String?, params: Map<String, Any>?) {
            OmegaSDKAdapter.trackEvent(event, params);
        }

        /**
         * Ignores every argument and always reports false.
         */
        override fun startLogin(birthday: String?, phone: String?, signature: String?, captchaType: String?, debug: Boolean, captcha: CameraHelper?): Boolean {
            return false;
        }

        override fun getSessionToken(): String {
            return UserInfoFacade.getInstance().getOmegaUpgradeBaseUrl();
        }
    }
}
