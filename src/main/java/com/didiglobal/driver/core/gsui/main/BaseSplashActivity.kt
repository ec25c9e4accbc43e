/*
 * Base splash activity: onCreate clears the inherited needCheckLogin flag and gives the feedback
 * configuration a language provider that reads the system locale. scheduleCustomerIdUpload runs
 * the id upload and a tracking start event on the shared background executor.
 */
package com.didiglobal.driver.core.gsui.main

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import app.channel.ConfigStore
import app.feedback.FeedbackConfig
import app.services.ServiceLocator
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.EventTracker2
import app.concurrent.BackgroundExecutor
import pay.AnalyticsApi
import omega.KeyValueStore
import trace.TraceLogger

open class BaseSplashActivity : RawActivity() {

    private val customerIdUploader: AnalyticsApi = ServiceLocator.of(AnalyticsApi::class.java).get()

    private fun uploadCustomerId() {
        // Reading the id can throw. In that case an empty string is passed on, so the upload and
        // the tracking call still run.
        val omegaId = try { KeyValueStore.getOmegaIdSafety() } catch (e: Exception) { "" }
        customerIdUploader.delayUploadCustomerId(DriverApplication.getInstance(), omegaId)
        EventTracker2.trackAppsFlyerStart(omegaId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls use the same class and method names so that the two trace points
        // pair up around the body.
        TraceLogger.begin("com.didiglobal.driver.core.gsui.main.BaseSplashActivity", "onCreate")
        super.onCreate(savedInstanceState)
        needCheckLogin = false
        FeedbackConfig.applyConfig(SystemLocaleProvider())
        TraceLogger.end("com.didiglobal.driver.core.gsui.main.BaseSplashActivity", "onCreate")

    }

    private class SystemLocaleProvider : ConfigStore.LanguageProvider {
        override fun getLanguage(): String {
            // Locale lists exist only from API 24 (N). Older versions fall back to the single,
            // deprecated locale field.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Resources.getSystem().configuration.locales[0]!!
            else
                Resources.getSystem().configuration.locale!!
            val language = locale.language
            val country = locale.country.lowercase()
            // The country is lowercased first, so a locale with language "pt" and country "BR"
            // maps to "pt-BR". Any other pair, such as "pt" with "PT", maps to "en-US".
            return when {
                "pt" == language && "br" == country -> "pt-BR"
                "es" == language && "mx" == country -> "es-MX"
                else -> "en-US"
            }
        }
    }

    fun scheduleCustomerIdUpload() {
        BackgroundExecutor.getInstance().execute(Runnable { uploadCustomerId() })
    }
}
