/*
 * Sends the click event for the verification error popup. The event is tagged with the activity's
 * verify type and resource page, the shown error text, and the errno and service code from the
 * response.
 */
package com.didiglobal.pay.cardverify.cn

import com.didiglobal.pay.cardverify.net.CardVerifyBaseResponse
import com.didiglobal.pay.cardverify.net.CardVerifyResponse

import tracking.EventBuilder

internal class CNCardVerifyActivitySubscribeUiClosure1x2(
    private val activity: CNCardVerifyActivity,
    private val errContent: String,
    private val resp: CardVerifyBaseResponse<CardVerifyResponse>
) : () -> Unit {

    override fun invoke() {
        val builder = EventBuilder("fin_unionpay_cnverify_popup_ck")
            .put("verify_type", activity.verifyType)
            .put("resource_page", activity.resourcePage)
            .put("error_msg", errContent)
            .put("error_code", resp.errno)
        // service_code is sent as null when the response carries no data.
        builder.put("service_code", resp.data?.serviceCode).send()
    }
}
