package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase
import mapmodel.PointGroup

/**
 * Navigation hooks of the order broadcast's route scene; MapScenePresenter tells the scenes apart by this type.
 * BusinessCreator picks the order business by isV2, then by getDrawAllLine; the order business
 * reads the zone and end point flags (end point mode 1 shows only the car and the recommended zone).
 */
abstract class OrderRouteCallback : NavListenerBase() {
    open fun isV2(): Boolean = false

    open fun getDrawAllLine(): Boolean = false

    open fun isZoneShown(): Boolean = false

    open fun isEndPointHidden(): Boolean = false

    open fun getEndPointMode(): Int = 0

    open fun isCarpoolOrder(): Boolean = false

    /** The points the order's route line runs through, the last one being its end. */
    open fun getLinePoints(): PointGroup? = null
}
