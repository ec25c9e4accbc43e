/*
 * Shows a drawer dialog where the user enters an amount on a built-in number keyboard, then passes
 * the typed text to the caller's getData callback and leaves the confirm button loading. The
 * caller then hands the server's PixTransferResp to dealData, which stops the loading. If
 * scheduling is enabled, dealData closes the dialog and passes the text on. Otherwise it shows the
 * limit message in red and makes that message open a link. show must run before dealData, because
 * the lateinit views are assigned only in show.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import com.didi.payment.pix.R
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.didi.payment.pix.net.response.PixTransferResp
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.WalletLoadingButton
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil
import com.didi.payment.wallet_ui.edit.watch.WalletMoneyTextWatcherBr
import com.didi.payment.wallet_ui.getActivityContext
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet_ui.keyboard.WalletNumKeyboard

import app.router.RouterFacade

class WalletChangeAmountDialog(
    val context: Context
) {

    private lateinit var etTransferEditCardNumber: EditText
    private lateinit var tvTransferEditError: TextView
    private lateinit var confirmButton: WalletLoadingButton

    private val redColor = ResourcesCompat.getColor(context.resources, R.color.wallet_double_color_020DF1, null)
    private val blackColor = ResourcesCompat.getColor(context.resources, R.color.wallet_black, null)

    /**
     * Null when the context yields no activity; show then returns without doing anything.
     */
    val dialog = context.getActivityContext()?.let { WalletDialog.createDrawer(it, true, true) }

    fun dealData(pixTransferResp: PixTransferResp,callback:(String)->Unit){
        // Ends the loading that the confirm click started, whatever the response says.
        confirmButton.stopLoading()

        val scheduleInfo = pixTransferResp.data?.scheduleInfo
        if (scheduleInfo != null && scheduleInfo.isScheduleEnable) {
            // If the field has no text, this returns early, leaving the dialog open and the
            // callback uncalled.
            val text = etTransferEditCardNumber.text?:return
            dialog?.dismiss()
            callback(text.toString())

        }else{

            // This branch also runs when scheduleInfo is null, so limitContent can be null and the
            // error line is then left empty.
            val limitContent = pixTransferResp.data?.scheduleInfo?.limitContent
            tvTransferEditError.text = limitContent
            tvTransferEditError.setTextColor(redColor)

            // Each failed response sets a new listener, and linkUrl is read only when the message
            // is tapped.
            tvTransferEditError.click {
                val linkUrl = pixTransferResp.data?.scheduleInfo?.linkUrl
                RouterFacade.getRouter(linkUrl).start(context, RouterKtx.WalletRouterCallBack())
            }
        }
    }

    fun show(
        getData: (String) -> Unit
    ) {
        if (dialog == null) return
        val contentBuilder = WalletDrawerContent.Builder()
        contentBuilder.setShowClose(true)
        contentBuilder.setCloseClickListener { dialog.dismiss() }
        contentBuilder.setTitle(getString(R.string.global_pix_manual_transfer_title))
        contentBuilder.setContent(getString(R.string.global_pix_amount_change_tip))
        val insertView = View.inflate(dialog.context, R.layout.global_pix_dialog_use_evidence_input, null)
            ?: return
        contentBuilder.setInsertView(insertView)
        //1. Init
        val tvTransferEditForget = insertView.findViewById<View>(R.id.tvTransferEditForget)
        // Assigning the lateinit fields here is what lets dealData use them later.
        tvTransferEditError =
            insertView.findViewById<TextView>(R.id.tvTransferEditError)
        val tvTransferEditCardTitle =
            insertView.findViewById<TextView>(R.id.tvTransferEditCardTitle)
        confirmButton =
            insertView.findViewById<WalletLoadingButton>(R.id.confirmButton)
        val walletNumKeyboard =
            insertView.findViewById<WalletNumKeyboard>(R.id.walletNumKeyboard)
        etTransferEditCardNumber =
            insertView.findViewById<EditText>(R.id.etTransferEditCardNumber)
        confirmButton.text = getString(R.string.wallet_continue)

        //2. Edit 最最最 重要 初始化
        val walletMoneyTextWatcherBr =
            WalletMoneyTextWatcherBr(etTransferEditCardNumber)

        //3. click
        tvTransferEditForget.click {
            // Clearing the amount also resets the error line to grey and the title and input to
            // black, undoing the red set by dealData.
            etTransferEditCardNumber.setText("")
            tvTransferEditError.setTextColor(Color.parseColor("#B7BAC2"))
            tvTransferEditCardTitle.setTextColor(blackColor)
            etTransferEditCardNumber.setTextColor(blackColor)
        }
        
        dialog.setContentView(contentBuilder.build(dialog.context))

        walletNumKeyboard.bindNumOnlyKeyboard(etTransferEditCardNumber)

        walletNumKeyboard.setSetSelectedMyself(true)
        walletNumKeyboard.changeBindType(
            etTransferEditCardNumber,
            3
        )

        //4. 最最最 重要 初始逻辑
        etTransferEditCardNumber.addTextChangedListener(walletMoneyTextWatcherBr)

        // The button is enabled only for a non-zero amount, so "000" parses to 0 and keeps it
        // disabled.
        walletMoneyTextWatcherBr.setAfterUnit {
            val i = WalletElvishUtil.strToInt(it)
            if (i == 0) {
                confirmButton.isEnabled = false
            } else {
                confirmButton.isEnabled = true
            }
        }

        confirmButton.click {
            // With null text the click does nothing and no loading starts.
            val text = etTransferEditCardNumber.text ?: return@click
            // Loading stays on until dealData calls stopLoading.
            confirmButton.startLoading()
            getData(text.toString())
        }


        dialog.show()
        etTransferEditCardNumber.requestFocus()
        // Set after the listener is attached, so the watcher receives this starting value the same
        // way as typed input.
        etTransferEditCardNumber.setText("000")
    }

}
