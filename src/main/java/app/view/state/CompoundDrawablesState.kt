/*
 * Theme action that replaces a TextView's four compound drawables on apply and restores the
 * drawables captured at construction on deactivate. Any null argument clears that side.
 */
package app.view.state

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.darkmode.DarkModeManager.ThemeAction
import java.lang.ref.WeakReference

class CompoundDrawablesState(originView: TextView,
                             private val leftDrawable: Drawable?,
                             private val topDrawable: Drawable?,
                             private val rightDrawable: Drawable?,
                             private val bottomDrawable: Drawable?)
    : ThemeAction() {

    private val viewRef = WeakReference(originView)

    /**
     * compoundDrawables lists left, top, right and bottom at indices 0 to 3; each side is captured
     * separately for restoring.
     */
    private val originalLeftDrawable = viewRef.get()?.compoundDrawables?.get(0)
    private val originalTopDrawable = viewRef.get()?.compoundDrawables?.get(1)
    private val originalRightDrawable = viewRef.get()?.compoundDrawables?.get(2)
    private val originalBottomDrawable = viewRef.get()?.compoundDrawables?.get(3)

    /**
     * Activating applies the replacement drawables at once.
     */
    override fun activate() {
        apply()
    }

    override fun deactivate() {
        // Restored drawables get their intrinsic sizes as bounds, the same as on apply.
        viewRef.get()?.setCompoundDrawablesWithIntrinsicBounds(originalLeftDrawable, originalTopDrawable,
                originalRightDrawable, originalBottomDrawable)
    }


    override fun apply() {
        viewRef.get()?.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable,
                rightDrawable, bottomDrawable)
    }
}
