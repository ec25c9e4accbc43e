/*
 * Builds a bottom-anchored error dialog from an ErrorData response. The initializer runs
 * setupViews, which inflates the layout, applies the configured theme colours, fills in the title
 * and body, and wires each button by its buttonType. The dialog is shown only through setListener,
 * which stores the callback and then calls showIfAlive, so the listener is in place before any
 * click can reach it. A button click either passes the action string to the configured action
 * handler or routes it. It then sends an optional event tagged with entrancePageId, dismisses the
 * dialog and notifies the listener.
 */
package valmerex.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.didiglobal.pay.valmerex.R
import com.didiglobal.pay.valmerex.net.pojo.response.Button
import com.didiglobal.pay.valmerex.net.pojo.response.ErrorData
import valmerex.core.ValmeRexManager
import im.messaging.EventBuilder
import app.router.RouterFacade

class ErrorDialog(
    context: Context,
    private val errorData: ErrorData,
    private val entrancePageId: Int
) : Dialog(context, R.style.pay_secure_transparent_dialog) {

    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var positiveButton: TextView? = null
    private var negativeButton: TextView? = null
    private var closeView: View? = null
    private var listener: PickUpTipsHandler? = null

    init {
        setupViews()
    }

    /**
     * The positive button gets its text and click handler only from a button whose buttonType is
     * "positive". The negative button is made visible only when a "negative" button arrives. If
     * several buttons share a type, the last one wins, because each one overwrites the text and
     * listener.
     */
    private fun setupViews() {
        setContentView(R.layout.pcf_security_error_layout)
        titleView = findViewById(R.id.pcf_error_title_txt)
        messageView = findViewById(R.id.pcf_error_desc_txt)
        positiveButton = findViewById(R.id.pcf_error_positive_btn)
        negativeButton = findViewById(R.id.pcf_error_negative_btn)

        positiveButton?.background = ResourcesCompat.getDrawable(
            context.resources, ValmeRexManager.getConfig().getTheme().getPositiveButtonBackground(), null
        )
        positiveButton?.setTextColor(
            ResourcesCompat.getColor(context.resources, ValmeRexManager.getConfig().getTheme().getPositiveButtonTextColor(), null)
        )
        negativeButton?.background = ResourcesCompat.getDrawable(
            context.resources, ValmeRexManager.getConfig().getTheme().getNegativeButtonBackground(), null
        )
        negativeButton?.setTextColor(
            ResourcesCompat.getColor(context.resources, ValmeRexManager.getConfig().getTheme().getNegativeButtonTextColor(), null)
        )
        closeView?.setOnClickListener { onCloseClick(this, it) }
        titleView?.text = errorData.title
        // The body view is made visible only for a non-empty body. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(errorData.body)) {
            messageView?.visibility = View.VISIBLE
            messageView?.text = errorData.body
        }
        errorData.buttons?.let { buttons ->
            buttons.forEach { button ->
                if (button.buttonType == "positive") {
                    positiveButton?.text = button.text
                    positiveButton?.setOnClickListener { onPositiveClick(button, this, it) }
                } else if (button.buttonType == "negative") {
                    negativeButton?.text = button.text
                    negativeButton?.visibility = View.VISIBLE
                    negativeButton?.setOnClickListener { onNegativeClick(button, this, it) }
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(errorDialog: ErrorDialog, view: View) {
        errorDialog.dismiss()
        listener?.onClose(errorDialog)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPositiveClick(button: Button, errorDialog: ErrorDialog, view: View) {
        // A null or empty action skips navigation entirely. The configured action handler takes
        // priority over the router, so when a handler is set the router never sees the action.
        if (!TextUtils.isEmpty(button.action)) {
            if (ValmeRexManager.getConfig().getActionHandler() != null) {
                ValmeRexManager.getConfig().getActionHandler()!!.onValue(button.action!!)
            } else {
                RouterFacade.getRouter(button.action).start(errorDialog.context)
            }
        }
        if (!TextUtils.isEmpty(button.eventId)) {
            EventBuilder(button.eventId).add("entrance_page_id", errorDialog.entrancePageId).send()
        }
        // The dialog is dismissed before the listener callback runs, so onPositive always receives
        // an already dismissed dialog.
        errorDialog.dismiss()
        listener?.onPositive(errorDialog)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNegativeClick(button: Button, errorDialog: ErrorDialog, view: View) {
        if (!TextUtils.isEmpty(button.action)) {
            if (ValmeRexManager.getConfig().getActionHandler() != null) {
                ValmeRexManager.getConfig().getActionHandler()!!.onValue(button.action!!)
            } else {
                RouterFacade.getRouter(button.action).start(errorDialog.context)
            }
        }
        if (!TextUtils.isEmpty(button.eventId)) {
            EventBuilder(button.eventId).add("entrance_page_id", errorDialog.entrancePageId).send()
        }
        errorDialog.dismiss()
        listener?.onNegative(errorDialog)
    }

    // Skips showing while the host activity is finishing or destroyed.
    private fun showIfAlive() {
        // Only an Activity context can be checked for finishing or destroyed. Any other context
        // goes straight on to show.
        if (context is Activity && isFinishedOrDestroyed(context as Activity)) {
            return
        }
        try {
            super.show()
            // The display event is sent only after super.show returns normally. If show throws,
            // the exception is printed and the event is not sent.
            if (!TextUtils.isEmpty(errorData.eventId)) {
                EventBuilder(errorData.eventId).add("entrance_page_id", entrancePageId).send()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calling this is what shows the dialog. Each call replaces the listener and attempts to show
     * the dialog again.
     */
    fun setListener(listener: PickUpTipsHandler) {
        this.listener = listener
        showIfAlive()
    }

    override fun onStart() {
        super.onStart()
        // Setting the layout and gravity in onStart, once the window exists, makes the dialog full
        // width and content height, pinned to the bottom of the screen.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window!!.attributes = window!!.attributes.also { it.gravity = Gravity.BOTTOM }
    }

    override fun setCancelable(flag: Boolean) {
        // Keeps back-key cancelling and outside-touch cancelling in step with each other.
        super.setCancelable(flag)
        setCanceledOnTouchOutside(flag)
    }

    override fun dismiss() {
        // Any exception from the platform dismiss is swallowed, so the click handlers and callers
        // can dismiss without guarding the call.
        try {
            super.dismiss()
        } catch (t: Exception) {
            // do nothing
        }
    }

    companion object ActivityChecker {
        private fun isFinishedOrDestroyed(activity: Activity) =
            activity.isFinishing || activity.isDestroyed
    }
}
