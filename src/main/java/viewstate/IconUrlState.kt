package viewstate

import android.widget.ImageView
import app.darkmode.DarkModeManager.ThemeAction
import app.image.ImageLoadHelper
import java.lang.ref.WeakReference

/**
 * Shows an icon loaded from its night URL while dark mode is on and from its day URL when it goes
 * off (the settings drawer's rows).
 */
class IconUrlState(originView: ImageView, private val url: String?, private val darkUrl: String?) : ThemeAction() {

    private val viewRef = WeakReference(originView)

    override fun deactivate() {
        load(url)
    }

    override fun apply() {
        load(darkUrl)
    }

    private fun load(iconUrl: String?) {
        val view = viewRef.get() ?: return
        ImageLoadHelper.loadNoAnimation(view.context, view, iconUrl)
    }
}
