@file:JvmName("BottomPopupUtils")

package com.didi.gsui.orderflow.tripendv2.utils

import com.didiglobal.ui.popup.GlobalBottomPopupWindow

/**
 * Toggle the visibility of this [GlobalBottomPopupWindow].
 * Exceptions thrown by the window are ignored.
 *
 * @param callback The operation passed on to the window's hide or show call.
 */
fun GlobalBottomPopupWindow.toggle(callback: (() -> Unit)? = null) {
    val window = this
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
 * @param callback The operation passed on to the window's dismiss call.
 */
fun GlobalBottomPopupWindow.dismiss(callback: (() -> Unit)? = null) {
    val window = this
    // Any exception from the window is swallowed, so the callback may never run if dismissal
    // fails.
    try {
        window.dismissWindow(callback)
    } catch (e: Exception) {
    }
}

/**
 * Closes the popup at once, with no callback: for a host that goes away while the popup may still
 * be showing.
 */
fun GlobalBottomPopupWindow.dismissPopup() {
    dismiss(null)
}
