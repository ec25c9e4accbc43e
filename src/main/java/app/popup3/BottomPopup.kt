package app.popup3

import android.content.Context
import android.view.View
import card.BaseMapCard

/**
 * The map card under the names the home map's scheduling popup uses: its content view, the go
 * (navigate) and close listeners, and whether it is showing.
 */
open class BottomPopup(context: Context) : BaseMapCard(context) {

    val maskView: View
        get() = cardView

    val isPopupShowing: Boolean
        get() = isShowing()

    fun setContentView(view: View) {
        setCardView(view)
    }

    fun setOnNavigateClickListener(listener: () -> Unit) {
        setOnNavigateListener(listener)
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        setOnDismissListener(listener)
    }
}
