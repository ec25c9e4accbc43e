/*
 * Turns a coupon-response callback into a call to the activity's handleH5Data, passing the
 * response on unchanged, including null.
 */
package com.didi.payment.utilities.v2.order

import com.didi.payment.utilities.resp.CsCouponResp

internal class BoletoDetailActivityShowCouponViewClosure1x1(private val activity: BoletoDetailActivity) : (CsCouponResp?) -> Unit {
    override fun invoke(it: CsCouponResp?) {
        activity.handleH5Data(it)
    }

}
