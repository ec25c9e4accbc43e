package com.didi.payment.commonsdk.ui.helper

import android.app.Activity
import android.content.Context
import app.router.RouterFacade
import com.didi.payment.commonsdk.net.PixQrCodeQueryResp
import com.didi.payment.wallet.R
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

/** Offers to pay a Pix QR code that the driver copied: paying opens the Pix transfer with it. */
object NQRDetectedDialogHelper {

    @JvmStatic
    fun showDialog(context: Context?, data: PixQrCodeQueryResp.QRCodeData?) {
        val activity = context as? Activity ?: return
        if (data == null || activity.isFinishing) return
        val dialog = WalletDialog.createDrawer(activity)
        val content = WalletDrawerContent.Builder()
            .setTitle(activity.getString(R.string.wallet_home_qr_detected_title))
            .setContent(data.name)
            .setFirstBtnText(activity.getString(R.string.wallet_home_qr_detected_pay))
            .setFirstClickListener {
                dialog.dismiss()
                RouterFacade.getRouter("wallet://one/pix_transfer").putExtra("detected_qrcode", data).start(activity)
            }
            .setSecondBtnText(activity.getString(R.string.wallet_home_qr_detected_cancel))
            .setSecondClickListener { dialog.dismiss() }
            .build(activity)
        dialog.setContentView(content)
        dialog.show()
    }
}
