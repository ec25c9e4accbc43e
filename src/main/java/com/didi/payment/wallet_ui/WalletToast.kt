package com.didi.payment.wallet_ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The wallet's short messages: a success, a failure or a plain text toast, placed where the host's
 * IWalletToastConfig says. Empty messages show nothing. Calls off the main thread are posted to it.
 */
class WalletToast {
    companion object {
        /** The last toast shown, kept so that a new one replaces it. */
        private var last: Toast? = null

        @JvmStatic
        fun toastSuccess(context: Context?, msg: CharSequence?) = show(context, msg)

        @JvmStatic
        fun toastSuccess(msg: CharSequence?) = show(null, msg)

        @JvmStatic
        fun toastFail(context: Context?, msg: CharSequence?) = show(context, msg)

        @JvmStatic
        fun toastFail(msg: CharSequence?) = show(null, msg)

        @JvmStatic
        fun showFailedMsg(context: Context?, msg: CharSequence?) = show(context, msg)

        @JvmStatic
        fun toastText(context: Context?, msg: CharSequence?) = show(context, msg)

        @JvmStatic
        fun toastText(context: Context?, @StringRes resId: Int) {
            val ctx = context ?: WalletUIManager.getContext() ?: return
            show(ctx, ctx.getString(resId))
        }

        private fun show(context: Context?, msg: CharSequence?) {
            if (msg.isNullOrEmpty()) return
            val ctx = (context ?: WalletUIManager.getContext())?.applicationContext ?: return
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler(Looper.getMainLooper()).post { show(ctx, msg) }
                return
            }
            val config = WalletUIManager.getWalletUI().getWalletToastConfig()
            last?.cancel()
            last = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).apply {
                setGravity(config.getGravity(), config.getOffsetX(), config.getOffsetY())
                show()
            }
        }
    }
}
