/*
 * Shows a drawer dialog with a numeric keyboard for entering a transfer amount, checks the amount
 * against a per-user limit and hands the entered text to the confirm callback. show builds the
 * content view and attaches the keyboard and a money text watcher to the EditText. On each watcher
 * update, checkSingleLimit decides whether confirm is enabled and whether the description and
 * texts use the normal or the error color. Close and confirm both send a click trace and dismiss
 * the dialog. Parameters given to setOmgParams are merged into every trace, so they need to be set
 * before show.
 */
package com.didi.payment.pix.transfer.dialog

import com.didi.payment.pix.R
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.router.RouterFacade
import com.didi.payment.base.utils.MathUtil
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.PixSingleLimitResp
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil
import com.didi.payment.wallet_ui.edit.watch.WalletMoneyTextWatcherBr
import com.didi.payment.wallet_ui.keyboard.WalletNumKeyboard
import com.didi.payment.wallet_ui.getActivityContext
import com.didi.payment.wallet_ui.getString

class WalletInputAmountDialog(val context: Context, val confirm: (String) -> Unit) {

    private val redColor = ResourcesCompat.getColor(context.resources, R.color.wallet_transfer_text_error_color, null)

    val blackColor = ResourcesCompat.getColor(context.resources, R.color.wallet_base_text_primary_color, null)

    /**
     * Null when getActivityContext finds no activity for the context, and then show returns
     * without doing anything.
     */
    val dialog = getActivityContext(context)?.let { WalletDialog.createDrawer(it, true, true) }

    var mEtTransferEditCardNumber: EditText? = null

    /**
     * Stays 0 until the watcher callback runs once; it is reported as if_input in both click
     * traces.
     */
    var ifInput = 0

    /**
     * Extra trace parameters: the popup show event and every click and error trace include them.
     */
    val mapOmg = mutableMapOf<String, Any>()

    /**
     * Returns 1 for an empty or zero amount, 2 when the amount exceeds the single limit, otherwise 0.
     */
    private fun checkSingleLimit(it: String?, limitResp: PixSingleLimitResp.PixSingleLimit?): Int {
        if (it == null) {
            return 1
        }
        val amount = WalletElvishUtil.strToInt(it)
        if (amount == 0) {
            return 1
        }
        // When no user limit is present the ceiling falls back to 5000000, so for example 6000000
        // gives 2 and 4000000 gives 0.
        return if (amount > (limitResp?.userPerLimitInfo?.userLimitAmount ?: 5000000)) {
            2
        } else {
            0
        }
    }

    fun show(limitResp: PixSingleLimitResp.PixSingleLimit?, amount: String? = null, activityType: String = "") {

        // Returning early also blocks a second show while the dialog is already open, so views are
        // never inflated twice.
        if (dialog == null || dialog.isShowing) {
            return
        }

        val builder = WalletDrawerContent.Builder()
        builder.setShowClose(true)
        builder.setCloseClickListener {
            WalletPixOmegaUtil.trace("fin_pix_transfer_payment_amount_popup_ck", HashMap<String, Any>().also { map ->
                map["button_name"] = "0"
                if(activityType.isNotEmpty()){
                    map["activity_type"] = activityType
                }
                // Reports 1 when the field holds a nonzero amount, and 0 when it is blank or
                // converts to zero.
                val ifAmountNull = !(mEtTransferEditCardNumber?.text?.toString() ?: "0").run {
                    isNullOrBlank() || WalletElvishUtil.strToInt(this) == 0
                }
                map["if_amount_null"] = if (ifAmountNull) 1 else 0
                map["if_input"] = ifInput
                map.putAll(mapOmg)
            })
            dialog.dismiss()
        }
        builder.title = dialog.context.getString(R.string.fa_pix_input_amount)

        val parent = View.inflate(dialog.context, R.layout.wallet_pix_layout_transfer_dialog_input_amount, null)
        parent?.let {

            builder.insertView = it
            val clearIv = it.findViewById<View>(R.id.pix_transfer_clear_amount_iv)
            val desTv = it.findViewById<TextView>(R.id.pix_transfer_input_money_tv)
            val balanceTv = it.findViewById<TextView>(R.id.pix_transfer_input_tip_tv)
            val confirmTv = it.findViewById<View>(R.id.do_single_update_btn)
            val numKeyboard = it.findViewById<WalletNumKeyboard>(R.id.pix_transfer_amount_keyboard)
            val etTransfer = it.findViewById<EditText>(R.id.pix_transfer_input_money_et)
            mEtTransferEditCardNumber = etTransfer
            val amountWatcher = WalletMoneyTextWatcherBr(etTransfer)

            // The available amount goes through MathUtil.centToDollar, with 0.0 when absent, and
            // is formatted once here; the clear button and the watcher both reuse the result.
            val singleMaxAmount = MathUtil.centToDollar(limitResp?.userAvailableAmount?.toDouble() ?: 0.0)
            val balanceDes = WalletElvishUtil.formatAmount(singleMaxAmount)
            desTv.text = limitResp?.userPerLimitInfo?.userLimitContent

            desTv.click {
                RouterFacade.getRouter(limitResp?.userPerLimitInfo?.limitDetailPage)
                        .open(dialog.context)
            }

            // Clearing puts back the plain balance description and the non-error colors without
            // rerunning the limit check.
            clearIv.click {
                etTransfer.setText("")
                desTv.setText(balanceDes)
                desTv.setTextColor(Color.parseColor("#B7BAC2"))
                balanceTv.setTextColor(blackColor)
                etTransfer.setTextColor(blackColor)
            }
            // The callback gets the raw field text before the trace is sent and the dialog is
            // dismissed.
            confirmTv.click {
                etTransfer.text?.let { text -> confirm(text.toString()) }
                WalletPixOmegaUtil.trace("fin_pix_transfer_payment_amount_popup_ck", HashMap<String, Any>().also { map ->
                    map["button_name"] = "1"
                    if(activityType.isNotEmpty()){
                        map["activity_type"] = activityType
                    }
                    val ifAmountNull = !(mEtTransferEditCardNumber?.text?.toString() ?: "0").run {
                        isNullOrBlank() || WalletElvishUtil.strToInt(this) == 0
                    }
                    map["if_amount_null"] = if (ifAmountNull) 1 else 0
                    map["if_input"] = ifInput
                    map.putAll(mapOmg)
                })
                dialog.dismiss()
            }

            dialog.setContentView(builder.build(dialog.context))

            numKeyboard.bindNumOnlyKeyboard(etTransfer)
            numKeyboard.isSetSelectedMyself = true

            numKeyboard.changeBindType(etTransfer, 3)
            // The watcher is attached before the initial setText below, so the starting value also
            // goes through it.
            etTransfer.addTextChangedListener(amountWatcher)
            amountWatcher.setAfterUnit {
                ifInput = 1
                val state = checkSingleLimit(it, limitResp)
                // Confirm is enabled only for state 0, so an empty, zero or over-limit amount
                // cannot be submitted.
                confirmTv.isEnabled = state == 0
                if (state == 2) {
                    desTv.text = limitResp?.userPerLimitInfo?.userLimitContent
                    // An error trace is sent on each update that stays over the limit, not just
                    // the first one.
                    WalletPixOmegaUtil.trace("fin_pix_transfer_payment_amount_popup_errror_sw", HashMap<String, Any>().also {
                        it["error_msg"] = limitResp?.userPerLimitInfo?.userLimitContent ?: ""
                        it["block_reason"] = limitResp?.userPerLimitInfo?.userLimitContent ?: ""
                        it.putAll(mapOmg)
                    })
                } else {
                    desTv.text = String.format(getString(R.string.fa_pix_transfer_input_amount), balanceDes)
                }
                desTv.setTextColor(if (state == 2) redColor else Color.parseColor("#B7BAC2"))
                balanceTv.setTextColor(if (state == 2) redColor else blackColor)
                etTransfer.setTextColor(if (state == 2) redColor else blackColor)
            }

            dialog.show()
            etTransfer.requestFocus()
            // An empty or null amount falls back to "000".
            etTransfer.setText(amount?.takeIf { !it.isNullOrEmpty() } ?: "000")

            WalletPixOmegaUtil.trace("fin_pix_transfer_payment_amount_popup_sw", mapOmg)
        }
    }

    /**
     * Entries build up across calls, and a repeated key replaces the earlier value.
     */
    fun setOmgParams(map: Map<String, Any>) {
        mapOmg.putAll(map)
    }


}
