package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the carpool trip's pick-up, wait and drop-off scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class CarpoolScene : NavListenerBase()
