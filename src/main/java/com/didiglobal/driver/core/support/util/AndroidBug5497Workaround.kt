/*
 * Resizes a content view so that it ends at the bottom of the visible area, for example when the
 * soft keyboard covers part of the window. enable registers a global layout listener and captures
 * the view's layout params. On each layout pass the visible bottom is computed, and when it has
 * changed it is written as the height and a new layout is requested. disable removes the listener,
 * while setEnabled only toggles the flag that the listener checks.
 */
package com.didiglobal.driver.core.support.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * 工具类解决Android软键盘占位问题
 */
class AndroidBug5497Workaround(private val childContent: View) {
    private val layoutListener: () -> Unit = { resizeContent() }
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { layoutListener() }

    /**
     * Captured in enable, so enable must run before any resize can take effect. resizeContent
     * writes its height into this object.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Starts at 0, so the first layout pass after enabling always applies a height.
     */
    private var lastVisibleBottom: Int = 0
    private var enabled: Boolean = false

    fun enable() {
        enabled = true
        childContent.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        originalLayoutParams = childContent.layoutParams
    }

    fun disable() {
        enabled = false
        childContent.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private fun resizeContent() {
        if (!enabled) return

        val visibleBottom = computeVisibleBottom()
        if (visibleBottom != lastVisibleBottom) {
            // The bottom coordinate is used directly as the height. For example, if the bottom
            // moves from 2000 to 1200 when the keyboard opens, the height is set to 1200.
            originalLayoutParams?.height = visibleBottom
            childContent.requestLayout()
            lastVisibleBottom = visibleBottom
        }
    }

    /**
     * Compute the bottom edge of the visible content area.
     * In multi-window mode the global visible rect of the parent (or of the
     * view itself) is used instead of windowVisibleDisplayFrame.
     */
    private fun computeVisibleBottom(): Int {
        var r = Rect()
        if (Build.VERSION.SDK_INT >= 24 && childContent.context is Activity) {
            val isMultiWindow = (childContent.context as Activity).isInMultiWindowMode
            if (isMultiWindow) {
                val parent = childContent.parent
                if (parent != null) {
                    (parent as ViewGroup).getGlobalVisibleRect(r)
                } else {
                    childContent.getGlobalVisibleRect(r)
                }
                return r.bottom
            }
        }
        childContent.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }
}
