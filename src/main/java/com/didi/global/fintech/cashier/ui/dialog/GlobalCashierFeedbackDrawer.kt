/*
 * Shows a bottom drawer where the user types free-text feedback, and reports both its display and
 * the button that closed it to CashierOmegaSDK. initData copies the caller-supplied param into
 * omegaParam and logs the show event, so param must be set before initData runs. trackCK later
 * adds the button and message to that same map. A text watcher keeps the empty-state hint, the OK
 * button's enabled state and a character counter in step with the input. On dismiss, the optional
 * dismissCallback runs after the base handling.
 */
package com.didi.global.fintech.cashier.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDrawer
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.ui.R
import com.didi.payment.wallet_ui.WalletToast

class GlobalCashierFeedbackDrawer : GlobalCashierBaseDrawer() {

    private var closeStartBtn: ImageView? = null

    private var inputET: EditText? = null

    private var okBtn: Button? = null

    private var countTV: TextView? = null

    private var hintTV: TextView? = null

    /**
     * This is read only once, in initData; reassigning it afterwards does not reach the tracked
     * events.
     */
    var param: Map<String, Any> = mutableMapOf()

    /**
     * Holds param plus the click fields, and trackCK writes into this same map, so button_name and
     * message from a click stay in it afterwards.
     */
    private val omegaParam = mutableMapOf<String, Any>()

    var dismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun layout(): Int {
        // The newer layout is chosen whenever themeContext is non-null; initView looks up the same
        // view ids in either layout.
        return if (themeContext != null) R.layout.global_cashier_feedback_new_dialog else R.layout.global_cashier_feedback_dialog
    }

    override fun initData() {
        omegaParam.putAll(param)
        CashierOmegaSDK.trackEvent("fin_feedback_popup_sw", omegaParam)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        closeStartBtn = view.findViewById(R.id.closeStartBtn)
        inputET = view.findViewById(R.id.inputET)
        okBtn = view.findViewById(R.id.okBtn)
        countTV = view.findViewById(R.id.countTV)

        hintTV = view.findViewById(R.id.hintTV)
        context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.global_pay_order_pkg_support_lock)
            // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws nothing without them; the 40 by 40 size is in pixels.
            drawable?.setBounds(0, 0, 40, 40)
            hintTV?.setCompoundDrawables(drawable, null, null, null)
        }

        closeStartBtn?.click {
            // A button_name of 0 marks the close button, and the message is whatever has been
            // typed, possibly empty.
            trackCK(0, inputET?.text.toString())
            dismiss()
        }

        okBtn?.click {
            // A button_name of 1 marks OK, and the success toast is shown before the drawer is
            // dismissed.
            trackCK(1, inputET?.text.toString())
            WalletToast.toastSuccess(context, getString(R.string.fintech_cashier_wallet_feedback_opition_success))
            dismiss()
        }

        inputET?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editText: Editable?) {
                // Null or empty text counts as empty: the hint shows, OK is disabled and the
                // counter reads 0/500. Typing "abc" hides the hint, enables OK and shows 3/500.
                hintTV?.visibility = if (editText?.isEmpty() != false)  View.VISIBLE else View.GONE
                okBtn?.isEnabled = !(editText?.isEmpty() != false)
                if(editText?.isEmpty() != false) {
                    countTV?.text = "0/500"
                } else
                    countTV?.text = "${editText.length}/500"
            }
        })

    }

    private fun trackCK(buttonId: Int, message: String) {
        // apply mutates omegaParam in place and passes it on, so each click overwrites the
        // previous button_name and message.
        CashierOmegaSDK.trackEvent("fin_feedback_popup_ck", omegaParam.apply {
            put("button_name", buttonId)
            put("message", message)
        })
    }

}
