/*
 * Click handler, usable as a (View?) -> Unit, that opens the PaySection's monthly limit link
 * through the router from the detail activity.
 */
package com.didi.payment.utilities.v2.order

import android.view.View
import app.router.RouterFacade
import com.didi.payment.utilities.v2.resp.PaySection
import com.didi.payment.wallet.global.exts.RouterKtx

/**
 * 月限额链接点击事件
 */
internal class BoletoDetailActivityShowSchedulePayClosure3x1(
    private val payMode: PaySection,
    private val activity: BoletoDetailActivity
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // The clicked view is unused; when monthLimitTextInfo is null, a null link is passed to
        // getRouter.
        RouterFacade.getRouter(payMode.monthLimitTextInfo?.link).start(
            activity,
            RouterKtx.WalletRouterCallBack()
        )
    }

}
