package app.soltetix.hummer

import android.os.Bundle
import android.view.View
import app.darkmode.DarkModeManager
import app.media.control.PlaybackListener
import com.didiglobal.biz.soltetix.view.SolteTixRenderType

/**
 * A renderer of the broadcast order card: it draws the order in [getView] and passes the card's
 * actions to the [PlaybackListener].
 */
abstract class SolteTixRender {

    /** The card's skin: 1 in dark mode, 0 otherwise. */
    protected val themeColor: Int
        get() = if (DarkModeManager.isDarkActive) 1 else 0

    abstract fun renderUI(bundle: Bundle, callBack: RenderListener, businessCallBack: PlaybackListener)

    abstract fun supportsRenderType(renderType: SolteTixRenderType): Boolean

    abstract fun getView(): View

    abstract fun destroy()
}
