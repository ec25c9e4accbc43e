/*
 * Builds the full-guide error list from a NavStateFlags read through the supplier. Each configured
 * element is marked when its flag is false: FullETAEDA with isActive, FullGuideAddress with
 * isRouteReady, FullGuideEDA with isArrived and FullGuideIcon with isFinished.
 */
package com.didi.map.global.component.driveromega.element.checker.outer

import com.didi.map.global.component.driveromega.element.model.OuterCheckElement
import app.nav.flags.FlagMarker
import app.nav.flags.NavStateFlags
import app.nav.flags.NullableSupplier

class FullGuideChecker(
    private val elements: List<OuterCheckElement>?,
    private val detectorGetter: NullableSupplier<FlagMarker?>,
    disappearThreshold: Int
) : BaseOutChecker(elements, disappearThreshold) {


    /**
     * 异常枚举检查
     * @return 检查到的错误元素
     */
    override fun getErrorList(): List<OuterCheckElement>? {
        // A null detector yields null, so the base class skips the round.
        val detector = detectorGetter.get() ?: return null
        val currentErrors = mutableListOf<OuterCheckElement>()
        // Any other FlagMarker type returns an empty list, which the base class treats as every
        // element present: streaks reset to 0 and all flags turn true.
        if (detector is NavStateFlags) {
            // Elements missing from the constructor list are never reported, even when their flag
            // is false.
            elements?.let {
                if (it.contains(OuterCheckElement.FullETAEDA) && !detector.isActive) {
                    currentErrors.add(OuterCheckElement.FullETAEDA)
                }
                if (it.contains(OuterCheckElement.FullGuideAddress) && !detector.isRouteReady) {
                    currentErrors.add(OuterCheckElement.FullGuideAddress)
                }
                if (it.contains(OuterCheckElement.FullGuideEDA) && !detector.isArrived) {
                    currentErrors.add(OuterCheckElement.FullGuideEDA)
                }
                if (it.contains(OuterCheckElement.FullGuideIcon) && !detector.isFinished) {
                    currentErrors.add(OuterCheckElement.FullGuideIcon)
                }
            }
        }
        return currentErrors
    }

}
