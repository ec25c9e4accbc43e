/*
 * Reports banner impressions and clicks under fixed event names, and routes a clicked item to its
 * link.
 */
package com.didi.payment.utilities.v2.result

import android.text.TextUtils
import app.router.RouterFacade
import com.didi.payment.base.tracker.PayTracker
import com.didi.payment.wallet.global.model.resp.model.WalletOperationItem
import com.didi.payment.wallet.global.wallet.contract.WalletOperationBannerContract

/**
 * Tracks the operation banner and opens the clicked item's link.
 */
class BoletoOrderResultActivityInitContentViewClosure : WalletOperationBannerContract.Listener {
    override fun onOperationItemClicked(item: WalletOperationItem) {
        PayTracker.trackEvent("ibt_didipay_topup_success_signup_ck")
        // The click is tracked before this check, so items without a link are still counted but
        // open nothing.
        if (TextUtils.isEmpty(item.linkUrl)) {
            return
        }
        // A null context is passed because this listener holds no activity reference.
        RouterFacade.getRouter(item.linkUrl).open(null)
    }

    override fun onOperationItemShown(item: WalletOperationItem) {
        PayTracker.trackEvent("ibt_didipay_topup_success_signup_sw")
    }
}
