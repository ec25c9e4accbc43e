@file:JvmName("BottomPopupUtils")

package com.didi.gsui.orderflow.tripendv2.utils

import com.didiglobal.ui.popup.GlobalBottomPopupWindow

/**
 * Toggle the visibility of the given [GlobalBottomPopupWindow].
 * Exceptions thrown by the window are ignored.
 *
 * @param window The target popup window.
 * @param callback The operation passed on to the window's hide or show call.
 */
fun toggle(window: GlobalBottomPopupWindow, callback: (() -> Unit)? = null) {
    try {
        // A showing window is hidden through commit, so a second toggle reverses the first.
        if (window.isShowing) window.commit(callback)
        else window.showWithAnimation(callback)
    } catch (e: Exception) {
    }
}

/**
 * Dismiss the popup, ignoring any exception thrown by the window.
 *
 * @param window The target popup window.
 * @param callback The operation passed on to the window's dismiss call.
 */
fun dismiss(window: GlobalBottomPopupWindow, callback: (() -> Unit)? = null) {
    // Any exception from the window is swallowed, so the callback may never run if dismissal
    // fails.
    try {
        window.dismissWindow(callback)
    } catch (e: Exception) {
    }
}
