package hummer

import android.content.Context
import android.os.Bundle
import android.view.View
import app.media.control.PlaybackListener
import app.soltetix.hummer.HummerSolteTixRender
import app.soltetix.hummer.RenderListener
import com.didiglobal.biz.soltetix.view.SolteTixRenderType

/**
 * The broadcast order card drawn by a Hummer page: it renders the order through
 * [HummerSolteTixRender] and turns the card's commands into the page's functions.
 */
class HummerOrderView(context: Context, renderType: SolteTixRenderType) {

    private val render = HummerSolteTixRender(context)

    init {
        require(render.supportsRenderType(renderType)) { "no Hummer render for $renderType" }
    }

    fun render(data: Bundle, callback: RenderListener, listener: PlaybackListener) =
        render.renderUI(data, callback, listener)

    fun getRootView(): View = render.getView()

    fun destroy() = render.destroy()

    fun setFailText(text: String) = render.setSource(text)

    fun setButtonEnabled(enabled: Boolean) = render.setLooping(enabled)

    fun showLoading() = render.prepare()

    fun hideLoading() = render.reset()

    /** Starts the card's countdown. */
    fun resume() = render.show()

    /** Shows the card's no-strive state. */
    fun release() = render.hide()

    fun setLandscape(landscape: Boolean) = render.setMuted(landscape)

    fun pauseRender() = render.close()

    fun resumeRender() = render.stop()
}
