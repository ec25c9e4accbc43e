/*
 * Builds the shared request map from ImConfigPreferences: driver id, phone, city id (0 when
 * unset), and the ticket only when it is non-null, so that key is left out rather than set to
 * null.
 */
package app.order.support

import com.didiglobal.driver.core.support.config.ImConfigPreferences

object DriverParams {

    fun buildRequestParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["driver_id"] = ImConfigPreferences.getInstance().uid2
        params["phone"] = ImConfigPreferences.getInstance().driverPhone
        val ticket = ImConfigPreferences.getInstance().driverTicket
        if (ticket != null) { params["ticket"] = ticket }
        params["city_id"] = ImConfigPreferences.getInstance().getLong("city_id", 0)
        return params
    }
}
