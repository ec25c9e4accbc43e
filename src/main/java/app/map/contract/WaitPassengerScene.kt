package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the trip's wait-for-passenger scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class WaitPassengerScene : NavListenerBase() {
    /** The map's parking area check answered with area 1. */
    open fun onParkingOne() {
    }
}
