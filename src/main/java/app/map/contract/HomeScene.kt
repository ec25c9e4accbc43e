package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the home page's map scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class HomeScene : NavListenerBase() {
    /** The home business has entered this scene on the map. */
    open fun onEnter() {
    }

    /** Whether the scene stays on the map once entered (the home presenter's scenes say so). */
    open fun isSticky(): Boolean = false
}
