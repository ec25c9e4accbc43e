package themestate

import android.widget.ImageView
import app.darkmode.DarkModeManager.ThemeAction
import app.image.ImageLoadHelper
import java.lang.ref.WeakReference

/**
 * Swaps an icon loaded from a URL between its day and its night picture as dark mode turns on
 * and off.
 */
class ImageTintState(originView: ImageView, private val dayUrl: String?, private val nightUrl: String?) : ThemeAction() {

    private val viewRef = WeakReference(originView)

    override fun deactivate() {
        viewRef.get()?.let { ImageLoadHelper.loadNoAnimation(it.context, it, dayUrl) }
    }

    override fun apply() {
        viewRef.get()?.let { ImageLoadHelper.loadNoAnimation(it.context, it, nightUrl) }
    }
}
