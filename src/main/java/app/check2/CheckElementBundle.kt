/*
 * Holds inner and outer check elements with a vehicle status and a weakly held flag marker. The
 * inner list can grow only through addInnerElement, which creates the list on first use when it is
 * null.
 */
package app.check2

import app.nav.flags.FlagMarker
import app.nav.flags.VehicleStatus
import com.didi.map.global.component.driveromega.element.model.InnerCheckElement
import com.didi.map.global.component.driveromega.element.model.OuterCheckElement
import java.lang.ref.WeakReference

class CheckElementBundle constructor(
    innerElements: MutableList<InnerCheckElement>?,
    val outerElements: List<OuterCheckElement>?,
    listener: FlagMarker?,
    val checkContext: VehicleStatus?
) {
    var innerElements: MutableList<InnerCheckElement>? = innerElements
        private set

    /**
     * Held weakly so the bundle does not keep the marker alive, so readers must check get() for
     * null.
     */
    val listener: WeakReference<FlagMarker>? = listener?.let { WeakReference(it) }

    fun addInnerElement(element: InnerCheckElement) {
        if (innerElements != null) {
            innerElements!!.add(element)
        } else {
            innerElements = mutableListOf(element)
        }
    }
}
