/*
 * Carries three mutable map display flags, all off by default.
 */
package map.settings

data class HeatMapAndTrafficModeSettingAction(
    var isPriceHeatMapOn: Boolean = false,
    var isOrderHeatMapOn: Boolean = false,
    var isTrafficModeOn: Boolean = false
)
