package com.didi.payment.wallet.global.wallet.view.view.home.v3.route

import android.app.Activity
import app.router.RouterFacade
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.wallet.global.wallet.view.view.home.WalletAccount
import com.didi.payment.wallet.global.wallet.view.view.home.v2.resp.BtnItem
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

/**
 * The wallet home's notice that the account will be blocked (KYC pre-block): the account's
 * disposal dialog as the last home answer gave it, each button opening its link; nothing when the
 * account has no pre-block.
 */
@Router(scheme = ".*", host = "one", path = "/ddw_kyc_preblock")
class HomeKycPreBlockHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val disposal = WalletAccount.account.disposalInfo ?: return
        if (!disposal.hasPreBlock) return
        val activity = request.context as? Activity ?: UiUtils.getValidTopActivity() ?: return
        if (activity.isFinishing) return
        val dialog = WalletDialog.createDrawer(activity)
        fun open(button: BtnItem?) {
            dialog.dismiss()
            val link = button?.link
            if (!link.isNullOrEmpty()) RouterFacade.getRouter(link).start(activity)
        }
        val content = WalletDrawerContent.Builder()
            .setTopImageUrl(disposal.icon)
            .setTitle(disposal.title)
            .setContent(disposal.desc)
            .setFirstBtnText(disposal.confirmBtn?.label)
            .setFirstClickListener { open(disposal.confirmBtn) }
            .setSecondBtnText(disposal.cancelBtn?.label)
            .setSecondClickListener { open(disposal.cancelBtn) }
            .build(activity)
        dialog.setContentView(content)
        dialog.show()
    }
}
