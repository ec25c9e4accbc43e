/*
 * Supplies the LocationProvider values from the driver app's singletons: country code and locale
 * from GlobalLocaleManager, UTC offset from CityIdUtil, city id from UserSession and coordinates
 * from LocationFacade.
 */
package app.location3

import app.driver.proxy.LocationFacade
import app.driver.proxy.UserSession
import app.location.channel.LocationProvider
import com.didiglobal.driver.core.support.locale.GlobalLocaleManager
import com.didiglobal.driver.core.support.util.CityIdUtil
import com.didiglobal.driver.util.ViewTextUtils

open class DriverLocaleInfo : LocationProvider {
    override fun getCountryCode(): String {
        // A blank code is not passed through, and the manager is read a second time for the value
        // returned.
        return if (ViewTextUtils.isBlank(GlobalLocaleManager.getCountryCode())) {
            ""
        } else {
            GlobalLocaleManager.getCountryCode()
        }
    }

    override fun getUtcOffset(): Long {
        // Only a non-blank offset is parsed, and toLong throws NumberFormatException for text such
        // as 3.5; a blank offset gives 0.
        return if (!ViewTextUtils.isBlank(CityIdUtil.getInstance().locationUtcOffset)) {
            CityIdUtil.getInstance().locationUtcOffset.toLong()
        } else {
            0L
        }
    }

    override fun getCityId(): String {
        return UserSession.getInstance().cityId
    }

    override fun getLatitude(): Double {
        return LocationFacade.getInstance().latitude
    }

    override fun getLocale(): String {
        return GlobalLocaleManager.getInstance().locale
    }

    override fun getLongitude(): Double {
        return LocationFacade.getInstance().getLongitude()
    }
}
