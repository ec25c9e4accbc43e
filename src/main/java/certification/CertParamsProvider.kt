package certification

import android.content.Context

/**
 * What the verification SDK asks the host for when it builds a request: where the driver is, the
 * session and the region settings, and extra parameters sent with each request.
 */
interface CertParamsProvider {
    fun getLat(): Double

    fun getLng(): Double

    fun getLocale(): String

    fun getCityId(): String

    fun getLanguage(): String

    fun getToken(): String?

    fun getCountry(): String

    fun getCommonParams(): Map<String, Any>

    fun getTimeZoneOffset(appContext: Context): Int

    fun getExtraInfo(): Map<String, Any>?
}
