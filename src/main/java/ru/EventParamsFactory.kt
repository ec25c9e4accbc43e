package ru

import app.driver.proxy.CountryInfo
import com.didiglobal.driver.core.support.config.ImConfigPreferences

/**
 * The parameters that the serving order's events start from: the driver and his country. Each
 * call gives a new map that the caller adds to.
 */
object EventParamsFactory {

    fun createParams(): MutableMap<String, Any?> = hashMapOf(
        "driver_id" to ImConfigPreferences.getInstance().getUid2(),
        "location_country" to CountryInfo.getInstance().getCountryCode()
    )
}
