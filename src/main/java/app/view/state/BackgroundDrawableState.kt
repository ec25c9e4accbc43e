/*
 * Theme action that swaps a view's background for the given drawable on apply and restores the
 * background captured at construction on deactivate, keeping the view's padding unchanged both
 * ways.
 */
package app.view.state

import android.graphics.drawable.Drawable
import android.view.View
import app.darkmode.DarkModeManager.ThemeAction
import java.lang.ref.WeakReference

class BackgroundDrawableState(originView: View, private val drawable: Drawable?) : ThemeAction() {

    private val viewRef = WeakReference(originView)

    private val originalBackground = viewRef.get()?.background

    override fun deactivate() {
        // Padding is read before the background changes and reapplied afterwards, because setting
        // a background can replace the view's padding with the drawable's own padding.
        val bottom = viewRef.get()?.paddingBottom ?: 0
        val top = viewRef.get()?.paddingTop ?: 0
        val right = viewRef.get()?.paddingRight ?: 0
        val left = viewRef.get()?.paddingLeft ?: 0
        viewRef.get()?.background = originalBackground
        viewRef.get()?.setPadding(left, top, right, bottom)
    }

    override fun apply() {
        val bottom = viewRef.get()?.paddingBottom ?: 0
        val top = viewRef.get()?.paddingTop ?: 0
        val right = viewRef.get()?.paddingRight ?: 0
        val left = viewRef.get()?.paddingLeft ?: 0
        viewRef.get()?.background = drawable
        viewRef.get()?.setPadding(left, top, right, bottom)
    }

}
