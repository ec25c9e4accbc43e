/*
 * Theme action that sets a view's background to the given drawable on apply. On deactivate it
 * shows the optional secondary drawable or, if there is none, restores the background captured at
 * construction.
 */
package app.view.state

import android.graphics.drawable.Drawable
import android.view.View
import app.darkmode.DarkModeManager.ThemeAction
import java.lang.ref.WeakReference

class BackgroundOverlayState(originView: View, res: Drawable, private val secondaryDrawable: Drawable?) : ThemeAction() {

    constructor(originView: View, res: Drawable) : this(originView, res, null)

    private val drawable = res

    private val viewRef = WeakReference(originView)

    /**
     * Captured when the action is built; it is used on deactivate only when secondaryDrawable is
     * null.
     */
    private val originalBackground = viewRef.get()?.background

    override fun deactivate() {
        if (secondaryDrawable != null) {
            viewRef.get()?.background = secondaryDrawable
        } else {
            viewRef.get()?.background = originalBackground
        }
    }

    override fun apply() {
        viewRef.get()?.background = drawable
    }

}
