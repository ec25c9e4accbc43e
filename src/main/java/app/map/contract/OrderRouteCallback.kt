package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the order broadcast's route scene; MapScenePresenter tells the scenes apart by this type.
 * BusinessCreator picks the order business by isV2, then by getDrawAllLine.
 */
abstract class OrderRouteCallback : NavListenerBase() {
    open fun isV2(): Boolean = false

    open fun getDrawAllLine(): Boolean = false
}
