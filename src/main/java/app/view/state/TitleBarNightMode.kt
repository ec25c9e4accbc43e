package app.view.state

import app.darkmode.DarkModeManager.ThemeAction
import com.didiglobal.ui.widget.GlobalLightTitleBar
import java.lang.ref.WeakReference

/**
 * Puts a title bar in night mode while dark mode is on, and back in day mode when it goes off.
 */
class TitleBarNightMode(titleBar: GlobalLightTitleBar) : ThemeAction() {

    private val titleBarRef = WeakReference(titleBar)

    override fun apply() {
        titleBarRef.get()?.setAppBarNightMode(true)
    }

    override fun deactivate() {
        titleBarRef.get()?.setAppBarNightMode(false)
    }
}
