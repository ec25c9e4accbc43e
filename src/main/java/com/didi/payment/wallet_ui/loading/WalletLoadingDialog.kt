package com.didi.payment.wallet_ui.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A blocking loading dialog: a spinner in the middle of the screen over a clear background, that
 * back presses do not close.
 */
class WalletLoadingDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context).apply { isIndeterminate = true })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    companion object {
        /** A loading dialog over the given (top) activity. */
        @JvmStatic
        fun createTop(context: Context): WalletLoadingDialog = WalletLoadingDialog(context)
    }
}
