/*
 * Resolves a string resource in the app's current language. For the latin region, when the user is
 * not logged in and the locale language is en or ru, it reads from a context built for that locale
 * and cached in a SoftReference, and falls back to ViewTextUtils.getStringRes. In every other case
 * it reads through ViewTextUtils from the top activity, or from the application when there is no
 * top activity.
 */
package app.tracking2

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.annotation.StringRes
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.RegionChecker
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didiglobal.driver.util.ViewTextUtils
import app.driver.proxy.LoginFacade
import java.lang.ref.SoftReference

object LocaleStringResolver {

    /**
     * A soft reference lets the locale context be collected under memory pressure; it is rebuilt
     * when cleared or when its locale no longer matches the current one.
     */
    private var cachedContext: SoftReference<Context?>? = null

    fun getLocalizedString(@StringRes stringResId: Int): String {
        val currentLocale = LanguageManager.getInstance().getCurrentLocale()

        if (RegionChecker.isRegion(
                "latin"
            ) && !LoginFacade.getInstance().isLogin()
            && ("en" == currentLocale?.language || "ru" == currentLocale?.language)
        ) {
            var context = cachedContext?.get()
            if (null == context || context.resources.configuration.locale != currentLocale) {
                val configuration: Configuration =
                    Configuration(DriverApplication.getInstance().getResources().getConfiguration())
                // This changes a copy of the application's Configuration before deriving the
                // context.
                configuration.setLocale(currentLocale)

                // On API 24 or higher the locale list is set as well, so that resource lookup sees
                // only this locale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.setLocales(
                    LocaleList(
                        currentLocale
                    )
                )
                context =
                    DriverApplication.getInstance().createConfigurationContext(configuration)
                cachedContext = SoftReference<Context?>(context)
            }
            var localizedString: String? = null
            // The reference is read again because it may have been cleared; a null string falls
            // through to getStringRes.
            if (null != cachedContext) {
                context = cachedContext!!.get()
                if (null != context) {
                    localizedString = context.getString(stringResId)
                }
            }
            if (null == localizedString) {
                localizedString = ViewTextUtils.getStringRes(stringResId)
            }
            return localizedString
        } else { //默认处理方法
            var context: ContextWrapper? = BaseRawActivity.getTopActivity()
            if (null == context) context = DriverApplication.getInstance()
            val localizedString = ViewTextUtils.getStringFromContext(context, stringResId)
            return localizedString
        }
    }
}
