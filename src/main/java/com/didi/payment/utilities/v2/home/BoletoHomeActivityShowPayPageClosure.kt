/*
 * Handles a click on a home pay-page entry. It fires a trigger event when the parent is the
 * activity's scan or input row, then routes to the page's route with the activity's sku resource
 * id. Last, it tracks an analytics event with the DDA status, an unpaid-order flag, the resource
 * id and the route.
 */
package com.didi.payment.utilities.v2.home

import android.view.View
import android.widget.LinearLayout
import app.router.RouterFacade
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.trigger.TriggerUtil
import com.didi.payment.utilities.base.CsBaseActivity
import com.didi.payment.utilities.v2.resp.PayPage
import com.didi.payment.wallet.global.exts.RouterKtx

internal class BoletoHomeActivityShowPayPageClosure(
    private val parent: LinearLayout,
    private val activity: BoletoHomeActivity,
    private val page: PayPage?
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Parents other than the scan and input rows fire no trigger event but still route and
        // track.
        when (parent) {
            activity.llScan -> TriggerUtil.getInstance(activity)
                .triggerEvent("boleto_homepage_scan_ck")
            activity.llInput -> TriggerUtil.getInstance(activity)
                .triggerEvent("boleto_homepage_input_ck")
        }
        // A null page passes a null route to the router.
        RouterFacade.build(page?.route)
            .putExtra(CsBaseActivity.PARAM_SKU_RES_ID, activity.boletoResource.skuResId4UT)
            .start(activity, RouterKtx.WalletRouterCallBack())

        val map = mutableMapOf<String, Any?>()
        // This is null while the home model has not loaded.
        map["dda_status"] = activity.vm.homeModel.value?.data?.ddaLocationPage?.ddaActiveStatus
        // This is 1 only for a non-empty unpaid list, and 0 when the list is empty or missing.
        map["unpaid_order"] = if (activity.vm.homeModel.value?.data?.unPaidList?.isNotEmpty() == true) 1 else 0
        map["resource_id"] = activity.boletoResource.skuResId4UT
        map["url"] = page?.route

        FinOmegaSDK.trackEvent("fin_boleto_home_page_inlet_ck",map)
    }
}
