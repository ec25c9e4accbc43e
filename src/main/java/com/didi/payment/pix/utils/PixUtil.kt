/*
 * Copies text to the clipboard through the application context and shows a success toast; null or
 * empty text copies nothing and shows a failure toast.
 */
package com.didi.payment.pix.utils

import com.didi.payment.pix.R
import android.content.Context
import com.didi.payment.commonsdk.utils.NClipBoardUtil
import com.didi.payment.wallet_ui.WalletToast

fun Context.copyPix(text: String?) {
    if (text.isNullOrEmpty()) {
        WalletToast.toastFail(this, this.getString(R.string.wallet_pix_content_empty_tips))
    } else {
        NClipBoardUtil.setClipboard(applicationContext, text)
        WalletToast.toastSuccess(this, this.getString(R.string.wallet_pix_copyed_to_clipboard))
    }

}
