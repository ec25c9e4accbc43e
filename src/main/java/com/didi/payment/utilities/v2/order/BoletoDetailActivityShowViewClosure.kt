/*
 * Click handler for the zero-amount view: when the detail data asks for it, it flags the activity
 * as editing the amount, opens the custom-amount dialog and records a click event.
 */
package com.didi.payment.utilities.v2.order

import android.view.View
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.commonsdk.ut.BoletoUT
import com.didi.payment.utilities.v2.resp.BoletoDetailData
import com.didi.payment.wallet.global.enums.PaymentType

internal class BoletoDetailActivityShowViewClosure(
    private val data: BoletoDetailData?,
    private val activity: BoletoDetailActivity
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // If data is null, needToJumpZeroBill is not true, or zeroAmountView is missing, the click
        // does nothing.
        if (data?.needToJumpZeroBill == true && data.zeroAmountView != null) {
            // The flag is set before showCustomAmountDialog runs, so it is already true while the
            // dialog opens.
            activity.isEditAmount = true
            activity.showCustomAmountDialog()
            //埋点
            val params = mapOf(
                "user_source" to 4,
                "resource_id" to BoletoUT.getResourceId(),
                "coupon_sw" to if (activity.mHasCoupon) 1 else 0,
                "pay_sw" to if (activity.rbPay?.isEnabled == true) 1 else 0,
                "schedule_sw" to if (activity.rbSchedule?.isEnabled == true) 1 else 0,
                "pay_select_type" to if (activity.isSchedulePay == PaymentType.ScheduledPayment) 2 else 1,
                "button_name" to 1
            )
            // Switch params are 1 or 0, taken from mHasCoupon and from whether each radio button
            // is enabled; pay_select_type is 2 for ScheduledPayment and 1 for anything else.
            FinOmegaSDK.trackEvent("fin_boleto_billing_code_details_page_ck", params)
        }
    }
}
