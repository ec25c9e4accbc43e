/*
 * Shows a bottom-drawer confirmation with a title, a text body and two buttons, built on
 * WalletDialog. The drawer is created once, at construction, from the activity resolved from the
 * given context. If no activity resolves, dialog is null and show does nothing. Each show call
 * rebuilds the drawer content, and each button dismisses before running its callback.
 */
package com.didi.payment.pix.repeatpay.detail.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import com.didi.payment.pix.R
import com.didi.payment.wallet_ui.dp2pxInt
import com.didi.payment.wallet_ui.getActivityContext
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import java.lang.ref.WeakReference

class WalletDoubleConfirmDialog(val context: Context) {
    private var weakContext: WeakReference<Context>? = WeakReference(context)

    /**
     * Evaluated once per instance; null when getActivityContext returns null for the referenced
     * context.
     */
    val dialog: WalletDialog? = run {
        var ctx: Context? = null
        val activityContext = getActivityContext(weakContext?.get())
        if (activityContext != null) {
            ctx = activityContext
        }

        ctx?.let {
            return@run WalletDialog.createDrawer(it, true, true)
        }

        return@run null
    }

    fun show(titleStr: String, contentStr: String,
             firstBtnStr: String = getString(R.string.common_cancel),
             secondBtnStr: String = getString(R.string.com_wallet_dialog_default_confirm),
             firstClick: () -> Unit = {}, secondClick: () -> Unit = {}) {
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                return
            }
            val drawerBuilder = WalletDrawerContent.Builder()
            drawerBuilder.setShowClose(false)
            drawerBuilder.setTitle(titleStr)

            val tv = TextView(weakContext?.get())
            tv.text = contentStr
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // Gives 30 dp left and right, 15 dp on top and no bottom padding.
            val horizontalPadding = 30f.dp2pxInt()
            tv.setPadding(horizontalPadding, 15f.dp2pxInt(), horizontalPadding, 0)
            tv.setTextColor(Color.BLACK)

            drawerBuilder.setInsertView(tv)

            drawerBuilder.setFirstBtnText(firstBtnStr)
            drawerBuilder.setFirstClickListener {
                // Dismissing first means the callback runs with the drawer already closed.
                dialog.dismiss()
                firstClick()
            }

            drawerBuilder.setSecondBtnText(secondBtnStr)
            drawerBuilder.setSecondClickListener {
                dialog.dismiss()
                secondClick()
            }
            // If the reference has been cleared, no content view is set, yet show is still called.
            weakContext?.get()?.let {
                dialog.setContentView(drawerBuilder.build(it))
            }
            dialog.show()
        }

    }

}
