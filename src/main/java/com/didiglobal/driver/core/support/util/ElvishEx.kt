/*
 * Wraps the distance formatter for two uses: formatting a distance in meters into a list of
 * strings, and building the locale name the formatter starts with from the app language, the
 * country and the domestic flag. When that locale name is missing or equals es_419, the inputs are
 * reported to the locale tracker. The locale computation is bracketed by trace begin and end
 * calls.
 */
package com.didiglobal.driver.core.support.util

import androidx.annotation.Nullable
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.global.didi.elvish.DistanceStyle
import app.driver.proxy.AppInfo2
import app.driver.proxy.CountryInfo
import formatter.DistanceFormatter
import trace.TraceLogger
import app.context.TrackerProvider

object ElvishEx {


    /**
     * Formats the given distance.
     *
     * @param valueInMeters Distance value, or null.
     */
    @JvmStatic
    @Nullable
    fun formatDistance(valueInMeters: Number?): List<String>?{
        if(valueInMeters == null){
            return null
        }

        return DistanceFormatter.formatter.format(
            valueInMeters.toDouble(),
            DistanceStyle.AUTO,
            if (valueInMeters.toDouble() < 100) {
                0
            } else 1
        )
    }

    @JvmStatic
    fun genElvishInitLocale(): String {
        TraceLogger.begin(
            "com.didiglobal.driver.core.support.util.ElvishEx",
            "genElvishInitLocale"
        )
        val locale = LanguageManager.getInstance().getLocale()
        // A null locale or a null country code becomes an empty string instead of failing.
        val lang = locale?.getLanguage() ?: ""
        val countryCode = CountryInfo.getInstance().getCountryCode() ?: ""
        val isGlobal = !AppInfo2.getInstance().isDomestic()

        val localeInfo = DistanceFormatter.buildLocale(
            DriverApplication.getInstance(), lang, countryCode, isGlobal
        )
        val elvishInitLocale = localeInfo.getLocaleName()
        if (elvishInitLocale == null || elvishInitLocale.isEmpty()) {
            val extra: MutableMap<String, Any> = mutableMapOf(
                "lang" to lang,
                "countryCode" to countryCode,
                "isGlobal" to isGlobal
            )
            val tracker = TrackerProvider.byName("locale")
            tracker.report(
                "local is null",
                "in ElvishEx genElvishInitLocale()",
                extra
            )
        }
        // This check is separate from the one above. In both cases the locale name is still
        // returned, and reporting never changes it.
        if ("es_419" == elvishInitLocale) {
            val extra: MutableMap<String, Any> = mutableMapOf(
                "lang" to lang,
                "countryCode" to countryCode,
                "isGlobal" to isGlobal
            )
            val tracker = TrackerProvider.byName("locale")
            tracker.report(
                "local is es_419",
                "in ElvishEx genElvishInitLocale()",
                extra
            )
        }
        TraceLogger.end(
            "com.didiglobal.driver.core.support.util.ElvishEx",
            "genElvishInitLocale"
        )
        return elvishInitLocale
    }

}
