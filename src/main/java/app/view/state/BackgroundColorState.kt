/*
 * Theme action that paints a view's background a solid colour on apply. On deactivate it paints
 * the optional tint colour or, if there is none, restores the background captured at construction.
 */
package app.view.state

import android.view.View
import androidx.annotation.ColorInt
import app.darkmode.DarkModeManager.ThemeAction
import java.lang.ref.WeakReference

class BackgroundColorState(originView: View, @ColorInt private val color: Int,
                           @ColorInt private val tintColor: Int?) : ThemeAction() {
    constructor(originView: View, color: Int) : this(originView, color, null)

    private val viewRef = WeakReference(originView)
    /**
     * Captured once, when the action is built, before any apply. The view is held weakly, so every
     * call does nothing once the view is gone.
     */
    private val originalBackground = viewRef.get()?.background

    override fun deactivate() {
        if (tintColor != null) {
            viewRef.get()?.setBackgroundColor(tintColor)
        } else {
            viewRef.get()?.background = originalBackground
        }
    }

    override fun apply() {
        viewRef.get()?.setBackgroundColor(color)
    }

}
