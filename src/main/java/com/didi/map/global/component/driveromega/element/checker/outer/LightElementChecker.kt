/*
 * Builds the light-mode error list from a NavFlags read through the supplier, marking each
 * configured element whose flag is false. A null marker returns null so the base class skips the
 * round, and a marker of another type gives an empty list.
 */
package com.didi.map.global.component.driveromega.element.checker.outer

import com.didi.map.global.component.driveromega.element.model.OuterCheckElement
import app.nav.flags.FlagMarker
import app.nav.flags.NavFlags
import app.nav.flags.NullableSupplier

class LightElementChecker(
    private val elements: List<OuterCheckElement>?,
    private val detectorGetter: NullableSupplier<FlagMarker?>,
    disappearThreshold: Int
) : BaseOutChecker(elements, disappearThreshold) {

    /**
     * 异常枚举检查
     * @return 检查到的错误元素
     */
    override fun getErrorList(): List<OuterCheckElement>? {
        val detector = detectorGetter.get() ?: return null

        val currentErrors = mutableListOf<OuterCheckElement>()
        if (detector is NavFlags) {

            elements?.let {
                // LightAddressInfo and LightDestinationInfo both depend on isStarted. While it is
                // false, both are errors and their streaks rise together.
                if (it.contains(OuterCheckElement.LightAddressInfo) && !detector.isStarted) {
                    currentErrors.add(OuterCheckElement.LightAddressInfo)
                }

                if (it.contains(OuterCheckElement.LightDestinationInfo) && !detector.isStarted) {
                    currentErrors.add(OuterCheckElement.LightDestinationInfo)
                }

                // LightETAEDA follows isActive and LightTurnInfo follows isPaused, each tested on
                // its own.
                if (it.contains(OuterCheckElement.LightETAEDA) && !detector.isActive) {
                    currentErrors.add(OuterCheckElement.LightETAEDA)
                }

                if (it.contains(OuterCheckElement.LightTurnInfo) && !detector.isPaused) {
                    currentErrors.add(OuterCheckElement.LightTurnInfo)
                }

            }

        }
        // The base class only tests membership, so the order of this list does not matter.
        return currentErrors
    }


}
