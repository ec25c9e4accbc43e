/*
 * Click handler that opens the PaySection's per-transaction limit link through the router from the
 * detail activity, the same as BoletoDetailActivityLimitAmountClosure1x1.
 */
package com.didi.payment.utilities.v2.order

import android.view.View
import app.router.RouterFacade
import com.didi.payment.utilities.v2.resp.PaySection
import com.didi.payment.wallet.global.exts.RouterKtx

/**
 * 单笔限额链接点击事件
 */
internal class BoletoDetailActivityShowSchedulePayClosure1x1(
    private val payMode: PaySection,
    private val activity: BoletoDetailActivity
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // The view argument is unused; a null perLimitTextInfo leaves the link null.
        RouterFacade.getRouter(payMode.perLimitTextInfo?.link).start(activity, RouterKtx.WalletRouterCallBack())
    }
}
