/*
 * Shows a bottom drawer where the user types a bill amount on an in-app numeric keyboard. It
 * checks the amount against the min and max limits in ZeroAmountView on each change, and hands the
 * typed text to confirm when the confirm view is tapped. The dialog is created once per instance
 * from the activity behind context. show() builds a fresh content view on each call and does
 * nothing if there is no dialog or it is already showing. checkSingleLimit returns a status code,
 * and the watcher callback uses that code to set the error text, the red or black colors and
 * whether confirm is enabled.
 */
package com.didi.payment.utilities.v2.order

import com.didi.payment.utilities.R
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.didi.payment.base.widget.click
import com.didi.payment.utilities.v2.resp.ZeroAmountView
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil
import com.didi.payment.wallet_ui.edit.watch.WalletMoneyTextWatcherBr
import com.didi.payment.wallet_ui.getActivityContext
import com.didi.payment.wallet_ui.keyboard.WalletNumKeyboard
import com.didi.payment.wallet_ui.visibilityOrGone
import java.util.HashMap

class WalletBoletoDetailDialog(val context: Context, val confirm: (String) -> Unit,) {
    private val redColor = ResourcesCompat.getColor(context.resources, R.color.wallet_ui_color_ffff343f, null)
    private val blackColor = ResourcesCompat.getColor(context.resources, R.color.wallet_ui_color_212121, null)
    /**
     * Null when no activity can be found from context, in which case every show() call returns at
     * once.
     */
    val dialog: WalletDialog? = kotlin.run {
        context.getActivityContext()?.let {
            WalletDialog.createDrawer(it, true, true)
        }
    }

    /**
     * Returns 0 within limits, 1 for null input or below the minimum, 2 above the maximum and -1
     * for zero. For example, with no ZeroAmountView a value of 6_000_000 exceeds the 5_000_000
     * default, giving 2.
     */
    private fun checkSingleLimit(input: String?, ze: ZeroAmountView?): Int {
       if (input == null) return 1
       val money = WalletElvishUtil.strToInt(input)
       if (money == 0) return -1
       // Each default applies when ze or that field is null, and compares in whatever unit
       // WalletElvishUtil.strToInt returns.
       val maxLimit = ze?.maxBillAmountLimit ?: (5_000_000) // default max limit
       val minLimit = ze?.minBillAmountLimit ?: (1) // default min limit
       return when {
           money > maxLimit -> 2
           money < minLimit ->1
           else -> 0
          }
    }
    fun show(ze: ZeroAmountView?, input: String? = null) {
       val d = dialog ?: return
       if (d.isShowing) return

        val drawerContentBuilder = WalletDrawerContent.Builder().apply {
            setShowClose(true)
            setCloseClickListener { _ ->
                HashMap<String, String>().put("button_name", "0")
                d.dismiss()
            }
            setTitle(ze?.title)
            setContent(ze?.subTitle)
            val view: View? = View.inflate(d.context, R.layout.wallet_csu_counter_insert_boleto_amount_layout, null)
            view?.apply {
                setInsertView(this)
                val clearView: View = this.findViewById(R.id.v_clear)
                val errorTxv: TextView = this.findViewById(R.id.v_err_tip)
                val amountNoise: TextView = this.findViewById(R.id.v_amount_tip)
                val confirmView: View = this.findViewById(R.id.v_confirm)
                val keyBoard: WalletNumKeyboard = this.findViewById(R.id.keyboard)
                val edAmount: EditText = this.findViewById(R.id.v_amount)
                val moneyWatcher = WalletMoneyTextWatcherBr(edAmount)

                // Clearing resets the error tip and colors directly, so the field is back to its
                // normal look even before the watcher runs.
                clearView.click {
                    edAmount.setText("")
                    errorTxv.visibilityOrGone(false)
                    amountNoise.setTextColor(blackColor)
                    edAmount.setTextColor(blackColor)
                }
                // The dialog is dismissed first, then confirm receives the field text as shown,
                // including any formatting the money watcher applied.
                confirmView.click {
                    d.dismiss()
                    edAmount.text?.apply {
                        confirm(this.toString())
                    }
                }

                // The content is built and set only after the insert view and its click listeners
                // are in place, so the drawer shows a fully wired view.
                d.setContentView(build(d.context))
                keyBoard.bindNumOnlyKeyboard(edAmount)
                keyBoard.setSetSelectedMyself(true)
                keyBoard.changeBindType(edAmount, 3)
                edAmount.addTextChangedListener(moneyWatcher)
                // A status of -1 (zero) hides the error and keeps the colors black but still
                // disables confirm, because only status 0 enables it.
                moneyWatcher.setAfterUnit {
                    val status = checkSingleLimit(it, ze)
                    errorTxv.text = when (status) {
                        1 -> ze?.minAmountText
                        2 -> ze?.maxAmountText
                        else -> ""
                    }
                    errorTxv.visibilityOrGone(status > 0)
                    amountNoise.setTextColor(if (status > 0) redColor else blackColor)
                    edAmount.setTextColor(if (status > 0) redColor else blackColor)
                    confirmView.isEnabled = status == 0
                }
                d.show()
                edAmount.requestFocus()
                // The text is set last, after the watcher is attached and the dialog is shown, so
                // the starting value, "000" when none is given, goes through validation at once.
                edAmount.setText(if (input.isNullOrEmpty()) "000" else input)
            }
        }
    }
}
