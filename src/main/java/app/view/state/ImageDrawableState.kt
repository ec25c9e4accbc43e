/*
 * Theme action that shows the given drawable in an ImageView on apply and restores the drawable
 * captured at construction on deactivate; a null drawable clears the image.
 */
package app.view.state

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.darkmode.DarkModeManager.ThemeAction
import java.lang.ref.WeakReference

class ImageDrawableState(originView: ImageView, private val drawable: Drawable?) : ThemeAction() {

    private val viewRef = WeakReference(originView)

    private val originalDrawable = viewRef.get()?.drawable

    override fun deactivate() {
        viewRef.get()?.setImageDrawable(originalDrawable)
    }

    override fun apply() {
        viewRef.get()?.setImageDrawable(drawable)
    }
}
