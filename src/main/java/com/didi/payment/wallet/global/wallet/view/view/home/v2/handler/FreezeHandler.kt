/*
 * Handles the "/freeze/dialog" route by turning serialized AccountFreezeData into a freeze
 * confirmation dialog. The positive button text comes from the "positive_button" extra or falls
 * back to a default string resource. The negative text is always a fixed resource. The context is
 * passed to the helper only when it is an Activity.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler

import com.didi.payment.wallet.R
import android.app.Activity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.payment.commonsdk.basemodel.account.AccountFreezeData
import com.didi.payment.commonsdk.basemodel.helper.AccountFreezeConfirmDialogHelper
import com.didi.sdk.util.ResourceUtils

@Router(path = "/freeze/dialog", scheme = ".*", host = "one")
class FreezeHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        // A missing or differently typed "key" extra yields null, which is handed to the builder
        // as is.
        val accountFreezeData = request.getSerializable("key") as? AccountFreezeData
        var continueText = request.getString("positive_button")
        if (continueText == null) {
            continueText = ResourceUtils.getString(
                request.context, R.string.ddw_wallet_kyc_acct_continue_btn)
        }
        val dialogBuilder = AccountFreezeData.Builder.from(accountFreezeData)
        dialogBuilder.btnPos(continueText)
        dialogBuilder.btnNeg(
            ResourceUtils.getString(request.context,
            R.string.ddw_wallet_kyc_acct_let_it_go)
        )
        val dialogData = dialogBuilder.build()
        val context = request.context
        // Stays null when the request context is not an Activity, and the helper then receives
        // null.
        var activity: Activity? = null
        if (context is Activity) {
            activity = context
        }
        AccountFreezeConfirmDialogHelper.showAccountFrozenConfirmDialog2(activity, dialogData)
    }
}
