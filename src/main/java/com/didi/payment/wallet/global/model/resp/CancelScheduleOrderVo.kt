/*
 * Holds the cancel-order result, mapping the JSON key noticePanelInfo to noticeInfo; both fields
 * default to null.
 */
package com.didi.payment.wallet.global.model.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CancelScheduleOrderVo(
    @SerializedName("noticePanelInfo")
    var noticeInfo: NoticeInfoVo? = null,
    @SerializedName("paymentPasswordInfo")
    var paymentPasswordInfo:PaymentPasswordInfoVo? = null
) : Serializable
