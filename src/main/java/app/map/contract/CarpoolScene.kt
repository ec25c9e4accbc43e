package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the carpool trip's pick-up, wait and drop-off scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class CarpoolScene : NavListenerBase() {
    /** Whether the scene's map toasts are shown. */
    open fun isToastEnabled(): Boolean = false

    /** The car reached or left a passenger's pass point. */
    open fun onArrivePassPoint(peopleName: String?, orderNo: String?) {
    }

    open fun onLeavePassPoint(peopleName: String?, orderNo: String?) {
    }

    /** The distance left on the whole route and to the next point changed. */
    open fun onDistanceChanged(totalDis: Int, carDis: Int) {
    }
}
