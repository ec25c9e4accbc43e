package map.settings

/**
 * Event posted on the EventBus: what the home map shows, the price and order heat maps and the
 * traffic layer.
 */
class MapDisplaySettings {
    var priceHeatMapOn = false
    var orderHeatMapOn = false
    var trafficModeOn = false
}
