/*
 * The click handler fires an optional tracking event first, then routes the banner's link from the
 * hosting activity.
 */
package com.didi.payment.utilities.v2.result

import android.view.View
import app.router.RouterFacade
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.base.tracker.FinOmegaSDK

/**
 * Banner click: reports the click and opens the banner link.
 */
internal class BoletoOrderResultActivityHandleBannerClosure(
    private val bannerData: ResourceStateData,
    private val activity: BoletoOrderResultActivity
) :  Function1<View, Unit> {

    override fun invoke(it: View) {
        // The event is sent only when logData is non-null and non-empty; navigation happens either
        // way.
        bannerData.logData?.also {
            if (it.isNotEmpty()) {
                FinOmegaSDK.trackEvent("fin_payment_success_banner_ck", bannerData.logData)
            }
        }
        RouterFacade.getRouter(bannerData.link).open(activity)
    }
}
