/*
 * Theme action that tints an ImageView with one colour on apply and restores the colour filter
 * captured at construction on deactivate.
 */
package app.view.state

import android.widget.ImageView
import androidx.annotation.ColorInt
import app.darkmode.DarkModeManager.ThemeAction
import java.lang.ref.WeakReference

class ColorFilterState(originView: ImageView, @ColorInt private val color: Int) : ThemeAction() {

    private val viewRef = WeakReference(originView)

    /**
     * Null if the view had no filter, so deactivate then clears the tint.
     */
    private var originalColorFilter = viewRef.get()?.colorFilter

    override fun deactivate() {
        viewRef.get()?.colorFilter = originalColorFilter
    }

    override fun apply() {
        viewRef.get()?.setColorFilter(color)
    }

}
