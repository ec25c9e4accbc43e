package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the trip's pick-up scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class PassengerPickupScene : NavListenerBase()
