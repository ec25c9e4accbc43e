package com.didi.payment.commonsdk.widget

import android.content.Context
import com.didi.payment.wallet_ui.WalletToast

/** The payment pages' success and failure messages, shown through the UI kit's WalletToast. */
object WalletToastNew {
    @JvmStatic
    fun showSuccessMsg(context: Context?, msg: CharSequence?) = WalletToast.toastSuccess(context, msg)

    @JvmStatic
    fun showFailedMsg(context: Context?, msg: CharSequence?) = WalletToast.toastFail(context, msg)
}
