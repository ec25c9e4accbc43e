package popup

import android.content.Context
import android.view.View

/**
 * The guide tip over the trip-end page's cash-back button: a [TipsPopupWindow] that closes when
 * touched.
 */
class TipPopup(context: Context) : TipsPopupWindow(context) {

    fun setMessage(text: String?) {
        setTipsText(text)
    }

    fun configure() {
        setupCloseAction()
    }

    fun showAt(anchor: View, x: Int, y: Int) {
        showAbove(anchor, x, y)
    }
}
