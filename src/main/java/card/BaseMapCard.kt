package card

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didiglobal.driver.R

/**
 * A card laid over the bottom of the map in the host activity: the subclass's view on top, a
 * close and a go button below. Go tells the navigate listener and marks the card as navigating
 * until it closes; closing tells the dismiss listener.
 */
open class BaseMapCard(val context: Context) {

    lateinit var cardView: View
        private set

    private var frame: LinearLayout? = null
    private var navigateListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    private var navigating = false

    fun setCardView(view: View) {
        cardView = view
    }

    fun setOnNavigateListener(listener: () -> Unit) {
        navigateListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun isNavigating(): Boolean = navigating

    protected fun isShowing(): Boolean = frame != null

    open fun show() {
        onShow()
    }

    open fun dismiss() {
        if (isShowing()) {
            onClose()
        }
    }

    /** Adds the card to the activity's content; without an activity nothing is shown. */
    protected open fun onShow() {
        if (isShowing()) {
            return
        }
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val close = Button(context).apply {
            setText(R.string.maps_card_close)
            setOnClickListener { dismiss() }
        }
        val go = Button(context).apply {
            setText(R.string.maps_scheduling_go)
            setOnClickListener {
                navigating = true
                navigateListener?.invoke()
            }
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(close, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(go, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        (cardView.parent as? ViewGroup)?.removeView(cardView)
        frame = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(cardView)
            addView(buttons)
        }
        content.addView(frame, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /** Takes the card off the screen, ends its navigating state and tells the dismiss listener. */
    protected open fun onClose() {
        frame?.let { (it.parent as? ViewGroup)?.removeView(it) }
        frame = null
        navigating = false
        dismissListener?.invoke()
    }
}
