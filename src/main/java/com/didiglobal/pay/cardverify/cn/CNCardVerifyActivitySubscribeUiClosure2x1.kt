/*
 * Sends the same popup click event, with the message, error code and service code given as plain
 * strings. Verify type and resource page are read from the activity each time the event is
 * invoked.
 */
package com.didiglobal.pay.cardverify.cn

import tracking.EventBuilder

internal class CNCardVerifyActivitySubscribeUiClosure2x1(
    private val activity: CNCardVerifyActivity,
    private val msg: String,
    private val errorCode: String,
    private val serviceCode: String
) : () -> Unit {

    override fun invoke() {
        EventBuilder("fin_unionpay_cnverify_popup_ck")
            .put("verify_type", activity.verifyType)
            .put("resource_page", activity.resourcePage)
            .put("error_msg", msg)
            .put("error_code", errorCode)
            .put("service_code", serviceCode)
            .send()
    }
}
