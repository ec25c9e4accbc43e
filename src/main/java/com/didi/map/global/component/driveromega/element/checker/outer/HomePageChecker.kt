/*
 * Reports HomePageMap when the supplied marker is a TripFlags with isReady false and HomePageMap
 * is configured. A null marker returns null, and any other marker returns an empty list.
 */
package com.didi.map.global.component.driveromega.element.checker.outer

import com.didi.map.global.component.driveromega.element.model.OuterCheckElement
import app.nav.flags.FlagMarker
import app.nav.flags.NullableSupplier
import app.nav.flags.TripFlags

class HomePageChecker(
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
        if (detector is TripFlags) {
            // Comparing the null-safe contains result with true treats a null element list as not
            // configured.
            if (!detector.isReady && elements?.contains(OuterCheckElement.HomePageMap) == true) {
                currentErrors.add(OuterCheckElement.HomePageMap)
            }
        }
        return currentErrors
    }

}
