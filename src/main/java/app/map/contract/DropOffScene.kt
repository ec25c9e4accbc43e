package app.map.contract

import com.didichuxing.map.quarovan.sdk.NavListenerBase

/**
 * Navigation hooks of the trip's drop-off scene; MapScenePresenter tells the scenes apart by this type.
 */
abstract class DropOffScene : NavListenerBase() {
    /** The navigation's status line and title line changed. */
    open fun onTextUpdate(guid: String?, eda: String?) {
    }

    open fun onTitleUpdate(guid: String?, eda: String?) {
    }

    /** Whether the scene's map toasts are shown. */
    open fun isEnabled(): Boolean = false
}
