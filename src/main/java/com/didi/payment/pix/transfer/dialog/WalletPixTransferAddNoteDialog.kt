package com.didi.payment.pix.transfer.dialog

import com.didi.payment.pix.R
import android.content.Context
import android.widget.EditText
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.getString

/** The transfer's note: a drawer with the note typed so far; OK hands the new one to [confirm]. */
class WalletPixTransferAddNoteDialog(val context: Context, val confirm: (String) -> Unit) {

    fun show(note: String?) {
        val input = EditText(context).apply {
            setText(note ?: "")
            hint = getString(R.string.wallet_pix_transfer_add_note)
            setSingleLine(true)
        }
        var drawer: WalletDialog? = null
        drawer = WalletDialog.configDrawer(context, WalletDrawerContent.Builder().apply {
            setTitle(getString(R.string.wallet_pix_transfer_add_note))
            setInsertView(input)
            setShowClose(true)
            setCloseClickListener { drawer?.dismiss() }
            setFirstBtnText(getString(R.string.common_ok))
            setFirstClickListener {
                confirm(input.text.toString().trim())
                drawer?.dismiss()
            }
        })
        drawer.show()
    }
}
