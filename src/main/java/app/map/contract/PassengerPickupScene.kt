package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the trip's pick-up scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class PassengerPickupScene : NavListenerBase() {
    /** How long, in ms, the scene waits before it starts navigating (a booking order's time left). */
    open fun getStartDelay(): Long = 0

    /** The map's parking area check answered with area 0 or 1. */
    open fun onParkingZero() {
    }

    open fun onParkingOne() {
    }

    /** The navigation's status line and title line changed. */
    open fun onTextUpdate(guid: String?, eda: String?) {
    }

    open fun onTitleUpdate(guid: String?, eda: String?) {
    }

    /** Whether the scene's map toasts are shown. */
    open fun isEnabled(): Boolean = false
}
