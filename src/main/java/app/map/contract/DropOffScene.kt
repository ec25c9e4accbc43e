package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the trip's drop-off scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class DropOffScene : NavListenerBase()
