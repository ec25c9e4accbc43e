package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the order broadcast's route scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class OrderRouteCallback : NavListenerBase()
