package com.didi.beatles.im.views.popup

import android.widget.PopupWindow

/** The chat's popups that are showing; the page dismisses them all when it closes. */
object PopupManager {
    private val popups = ArrayList<PopupWindow>()

    @JvmStatic
    fun add(popup: PopupWindow) {
        popups.add(popup)
    }

    @JvmStatic
    fun dismissAll() {
        for (popup in popups) {
            if (popup.isShowing) {
                popup.dismiss()
            }
        }
        popups.clear()
    }
}
