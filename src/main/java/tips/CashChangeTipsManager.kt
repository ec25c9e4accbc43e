package tips

import android.content.Context
import android.view.View
import popup.TipsPopupWindow

/**
 * Shows the tip that points at the trip-end page's "change amount" button.
 */
class CashChangeTipsManager private constructor() {

    /** The tip shown above the anchor, or null when there is no text to show. */
    fun showTips(context: Context, anchor: View, text: String?): TipsPopupWindow? {
        if (text.isNullOrEmpty()) {
            return null
        }
        return TipsPopupWindow(context).apply {
            setTipsText(text)
            setupCloseAction()
            showAbove(anchor, 0, 0)
        }
    }

    companion object {
        private val INSTANCE = CashChangeTipsManager()

        @JvmStatic
        fun getInstance(): CashChangeTipsManager = INSTANCE
    }
}
