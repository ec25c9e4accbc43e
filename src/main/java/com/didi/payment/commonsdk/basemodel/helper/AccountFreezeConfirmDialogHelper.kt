package com.didi.payment.commonsdk.basemodel.helper

import android.app.Activity
import app.router.RouterFacade
import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

/**
 * The confirm dialog of a frozen account: the positive button opens the page that lifts the
 * freeze, the negative one closes the dialog.
 */
object AccountFreezeConfirmDialogHelper {

    @JvmStatic
    fun showAccountFrozenConfirmDialog2(activity: Activity?, data: AccountFreezeData.DialogData?) {
        if (activity == null || activity.isFinishing || data == null) return
        val dialog = WalletDialog.createDrawer(activity)
        val content = WalletDrawerContent.Builder()
            .setTitle(data.title)
            .setContent(data.content)
            .setFirstBtnText(data.btnPos)
            .setFirstClickListener {
                dialog.dismiss()
                if (!data.landingUrl.isNullOrEmpty()) RouterFacade.getRouter(data.landingUrl).start(activity)
            }
            .setSecondBtnText(data.btnNeg)
            .setSecondClickListener { dialog.dismiss() }
            .build(activity)
        dialog.setContentView(content)
        dialog.show()
    }
}
