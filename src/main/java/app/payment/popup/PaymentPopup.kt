/*
 * Builds and shows a full-screen popup anchored at the bottom, carrying a message and an optional
 * extra view. Callers set content with setContent before show, because bindContent reads the
 * stored message and view. Show inflates a fresh layout on each call. The PopupWindow itself is
 * reused across calls until dismiss clears it. The confirm button and the close button both just
 * dismiss the popup.
 */
package app.payment.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.didi.payment.commonsdk.R
import com.didi.payment.commonsdk.utils.NViewUtils

class PaymentPopup {

    private var context: Context? = null
    private var message: String? = null
    private var extraView: View? = null
    private var popupWindow: PopupWindow? = null
    private var contentView: View? = null
    private var closeIcon: View? = null
    private var confirmButton: View? = null
    private var dismissButton: View? = null

    private fun bindContent() {
        val textMessage = contentView?.findViewById<TextView>(R.id.pay_tv_content)
        val contentViewLeft = contentView?.findViewById<LinearLayout>(R.id.pay_view_container)
        NViewUtils.setText(textMessage, message)
        // An Android view can have only one parent, so the extra view is detached from any
        // previous container before it is added here.
        if (extraView != null) {
            (extraView?.parent as? ViewGroup)?.removeView(extraView)
            contentViewLeft?.addView(extraView)
        }
    }

    fun dismiss() {
        // The window is released only while showing; calling dismiss on a hidden popup keeps the
        // same PopupWindow for the next show.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }



    fun setContent(message: String?, extraView: View?) {
        this.message = message
        this.extraView = extraView
    }

    private fun onConfirmClick(pop: PaymentPopup, view: View) {
        pop.dismiss()
    }

    private fun onDismissClick(pop: PaymentPopup, view: View) {
        pop.dismiss()
    }

    // Consumes clicks so they do not reach the views behind it
    private fun onNoopClick(view: View) {

    }

    fun show(context: Context, mountView: View): Boolean {
        this.context = context
        // Inflate layout
        val inflater = LayoutInflater.from(context)
        this.contentView = inflater.inflate(R.layout.pay_dialog_base, null, false)
        this.dismissButton = contentView?.findViewById(R.id.pay_iv_colse)
        this.closeIcon = contentView?.findViewById(R.id.pay_layout_content)
        this.closeIcon?.setOnClickListener { onNoopClick(it) }
        this.confirmButton = contentView?.findViewById(R.id.pay_iv_confirm)
        this.confirmButton?.setOnClickListener { onConfirmClick(this, it) }
        this.dismissButton?.setOnClickListener { onDismissClick(this, it) }
        // Create popup window
        if (popupWindow == null) {
            popupWindow = PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
        } else {
            // On repeat calls the existing window receives the newly inflated layout instead of a
            // new window being created.
            popupWindow?.contentView = contentView
        }
        bindContent()
        popupWindow?.let {
            it.isOutsideTouchable = true
            it.isTouchable = true
            it.isFocusable = true
            // With clipping off, the full-screen window is allowed to extend beyond the screen
            // edges.
            it.isClippingEnabled = false
            it.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.pay_bg_rising2))
            // Show the popup

            it.showAtLocation(mountView, Gravity.BOTTOM, 0, 0)
        }
        // The result is true on every path.
        return true
    }
}
