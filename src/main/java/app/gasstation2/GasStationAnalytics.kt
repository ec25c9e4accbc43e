/*
 * Sends gas-station map analytics events through AnalyticsSender, building a fresh parameter map
 * for each event. Station events carry the station id and the productType of the
 * GasStationRepository singleton. Fuel-type events carry the string passed in instead, and the
 * reset-position event has no parameters.
 */
package app.gasstation2

import com.didiglobal.driver.main.gasstationmap.repository.GasStationRepository
import analytics.AnalyticsSender

object GasStationAnalytics {

    fun trackFuelBubbleClick(gasStationId: Int, type: Int) {
        val params = HashMap<String, Any>()
        params["gas_stationid"] = gasStationId
        // productType is read at call time, so the event carries the repository's value at the
        // moment of the click, not when the bubble was shown.
        params["product_name"] = GasStationRepository.instance.productType
        // Only the bubble click event carries type, and it is passed through unchanged.
        params["type"] = type
        AnalyticsSender.send("ibt_gd_gas_map_fuel_bubble_ck", params)
    }

    fun trackFuelBubbleShow(gasStationId: Int) {
        val params = HashMap<String, Any>()
        params["gas_stationid"] = gasStationId
        params["product_name"] = GasStationRepository.instance.productType
        AnalyticsSender.send("ibt_gd_gas_map_fuel_bubble_sw", params)
    }

    fun trackFuelCardDetailsClick(gasStationId: Int) {
        val params = HashMap<String, Any>()
        params["gas_stationid"] = gasStationId
        params["product_name"] = GasStationRepository.instance.productType
        AnalyticsSender.send("ibt_gd_gas_map_fuel_card_details_btn_ck", params)
    }

    fun trackFuelCardNavigateClick(gasStationId: Int) {
        val params = HashMap<String, Any>()
        params["gas_stationid"] = gasStationId
        params["product_name"] = GasStationRepository.instance.productType
        AnalyticsSender.send("ibt_gd_gas_map_fuel_card_navigate_btn_ck", params)
    }

    fun trackFuelCardShow(gasStationId: Int) {
        val params = HashMap<String, Any>()
        params["gas_stationid"] = gasStationId
        params["product_name"] = GasStationRepository.instance.productType
        AnalyticsSender.send("ibt_gd_gas_map_fuel_card_sw", params)
    }

    fun trackFuelTypeClick(type: String) {
        val params = HashMap<String, Any>()
        // Here product_name is the caller's string, not the repository's productType, so the two
        // sources can differ between events.
        params["product_name"] = type
        AnalyticsSender.send("ibt_gd_gas_map_fueltype_ck", params)
    }

    fun trackFuelTypeFilterClick(name: String) {
        val params = HashMap<String, Any>()
        params["product_name"] = name
        AnalyticsSender.send("ibt_gd_gas_map_fueltype_filter_icon_ck", params)
    }

    fun trackResetPositionClick() {
        val params = HashMap<String, Any>()
        // The map stays empty, so this event is sent with no parameters.
        AnalyticsSender.send("ibt_gd_gas_map_reset_position_icon_ck", params)
    }
}
