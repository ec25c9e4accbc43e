/*
 * Picks the BlueHelper for an activity by country code: a MeterBlueHelper only for "JP", otherwise
 * one shared helper that always reports unavailable.
 */
package app.blue

import androidx.fragment.app.FragmentActivity
import app.driver.proxy.CountryInfo
import com.didiglobal.driver.blue.MeterBlueHelper

object BlueHelperProvider {

    private val noOpHelper = object : BlueHelper {
        override fun isAvailable(bluetoothPermission: Boolean): Boolean {
            return false
        }

        override fun release() {
        }
    }


    @JvmStatic
    fun create(activity: FragmentActivity): BlueHelper {
        val currentCountryCode = CountryInfo.getInstance().countryCode
        if ("JP" == currentCountryCode) {
            return MeterBlueHelper(activity)
        }
        // Every non-JP call gets this same instance, whose release() does nothing.
        return noOpHelper
    }
}
