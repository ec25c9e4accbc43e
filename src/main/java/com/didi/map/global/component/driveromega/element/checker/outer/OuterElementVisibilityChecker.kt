package com.didi.map.global.component.driveromega.element.checker.outer

import app.nav.flags.VehicleStatus
import com.didi.map.global.component.driveromega.element.model.OuterCheckElement

/**
 * Checks the car and route elements of a trip scene against the scene's vehicle status: the car
 * ("location") is missing while the vehicle is not displayed, the route ("trip_route") while the
 * status is not enabled.
 */
class OuterElementVisibilityChecker(
    private val elements: List<OuterCheckElement>?,
    private val status: VehicleStatus,
    disappearThreshold: Int
) : BaseOutChecker(elements, disappearThreshold) {

    override fun getErrorList(): List<OuterCheckElement>? {
        val currentErrors = mutableListOf<OuterCheckElement>()
        elements?.forEach {
            when (it) {
                OuterCheckElement.LightCar, OuterCheckElement.FullCar ->
                    if (!status.isVehicleDisplayed) currentErrors.add(it)

                OuterCheckElement.LightLine, OuterCheckElement.FullLine ->
                    if (!status.isEnabled) currentErrors.add(it)

                else -> {}
            }
        }
        return currentErrors
    }
}
