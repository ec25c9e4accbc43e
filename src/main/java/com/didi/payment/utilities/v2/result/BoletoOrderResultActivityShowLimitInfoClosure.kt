/*
 * Click listener for the limit text on the order-finish page. It opens the limit link when one is
 * set and reports a click event with fixed page, business and product parameters plus the stored
 * KYC tag.
 */
package com.didi.payment.utilities.v2.result

import android.text.TextUtils
import android.view.View
import app.router.RouterFacade
import com.didi.payment.base.tracker.PayTracker
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.wallet.global.utils.WalletSecuritySPUtils
import java.util.HashMap

/**
 * Opens the limit link and tracks the click.
 */
class BoletoOrderResultActivityShowLimitInfoClosure(
    private val limitLink: String,
    private val activity: BoletoOrderResultActivity
) : DoubleCheckOnClickListener() {
    override fun doClick(v: View) {
        if (!TextUtils.isEmpty(limitLink)) {
            RouterFacade.getRouter(limitLink).open(activity)
        }
        // Tracking runs even when limitLink is empty, so a click with no navigation is still
        // reported.
        val omegaParams: MutableMap<String, Any> = HashMap()
        omegaParams["pub_page"] = "order_finish"
        omegaParams["pub_target"] = "text"
        omegaParams["pub_biz"] = "fintech"
        omegaParams["product_line"] = 606
        omegaParams["text_theme"] = "verify"
        omegaParams["button_name"] = "text"
        // The tag is read at click time, so the event carries whatever value is stored when the
        // user taps.
        omegaParams["kyc_tag"] = WalletSecuritySPUtils.getKycTag()
        PayTracker.trackEvent("ibt_fintech_passenger_text_ck", omegaParams)
    }
}
