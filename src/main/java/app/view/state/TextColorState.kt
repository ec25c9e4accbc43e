/*
 * Theme action that sets a single text colour on apply. On deactivate it restores the full
 * colour-state list captured at construction, so pressed, disabled and other per-state colours
 * come back too.
 */
package app.view.state

import android.widget.TextView
import androidx.annotation.ColorInt
import app.darkmode.DarkModeManager.ThemeAction
import java.lang.ref.WeakReference

class TextColorState(originView: TextView, @ColorInt private val color: Int) : ThemeAction() {

    private val viewRef = WeakReference(originView)

    private val originalTextColors = viewRef.get()?.textColors

    override fun deactivate() {
        viewRef.get()?.setTextColor(originalTextColors)
    }

    override fun apply() {
        viewRef.get()?.setTextColor(color)
    }

}
