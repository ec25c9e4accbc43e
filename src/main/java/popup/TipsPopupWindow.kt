package popup

import android.content.Context
import android.view.View
import bubble.BubblePopup
import com.didiglobal.driver.R

/**
 * A dark tip bubble pointing at a view, shown above or below it (the trip-end page's cash-back
 * entry tips).
 */
open class TipsPopupWindow(context: Context) : BubblePopup(context) {

    init {
        setLayoutRes(R.color.tips_popup_bg)
    }

    fun setTipsText(text: String?) {
        setText(text)
    }

    /** A touch on the tip closes it. */
    fun setupCloseAction() {
        setTouchListener(null, true)
    }

    fun showAbove(anchor: View, x: Int, y: Int) {
        showAnchored(anchor, x, y)
    }

    fun showBelow(anchor: View, x: Int, y: Int) {
        showAsDropDown(anchor, x, y)
    }
}
