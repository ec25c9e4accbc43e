/*
 * Singleton that supplies the certification SDK with location, locale, city, language, country and
 * session values read from app-wide singletons. Every String getter turns null into an empty
 * string except getToken, which may return null. getCommonParams builds a fresh map on each call,
 * with driver_id and ticket defaulting to empty strings. getTimeZoneOffset returns 0 on null or on
 * any exception, and getExtraInfo always returns null.
 */
package com.didiglobal.driver.gsui.valmerex

import android.content.Context
import certification.CertParamsProvider
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import app.driver.proxy.CountryInfo
import app.driver.proxy.LocationFacade
import app.driver.proxy.UserSession

object ValmeRexParamsProvider : CertParamsProvider {
    override fun getLat(): Double {
        return LocationFacade.getInstance().latitude
    }

    override fun getLng(): Double {
        return LocationFacade.getInstance().longitude
    }

    override fun getLocale(): String {
        // The elvis fallback keeps the non-null return type when the source value is missing.
        return CountryInfo.getInstance().locale ?: ""
    }

    override fun getCityId(): String {
        return UserSession.getInstance().cityId ?: ""
    }

    override fun getLanguage(): String {
        return LanguageManager.getInstance().languageOrDefault ?: ""
    }

    override fun getToken(): String? {
        // Unlike the ticket in getCommonParams, this value is passed through without an
        // empty-string fallback.
        return UserSession.getInstance().ticket
    }

    override fun getCountry(): String {
        return CountryInfo.getInstance().countryCode ?: ""
    }

    override fun getCommonParams(): Map<String, Any> {
        return HashMap<String, Any>().also {
            val driverId: String = ImConfigPreferences.getInstance().driverId ?: ""
            it["driver_id"] = driverId
            val ticket: String = UserSession.getInstance().ticket ?: ""
            it["ticket"] = ticket
        }
    }

    override fun getTimeZoneOffset(appContext: Context): Int {
        return try {
            // Any exception during the read or the toInt conversion produces 0, the same value as
            // a missing offset.
            CountryInfo.getInstance().utcOffset?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    override fun getExtraInfo(): Map<String, Any>? {
        return null
    }
}
