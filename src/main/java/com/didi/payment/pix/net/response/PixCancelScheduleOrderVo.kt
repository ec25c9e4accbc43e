package com.didi.payment.pix.net.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.didi.payment.wallet.global.model.resp.NoticeInfoVo
import com.didi.payment.wallet.global.model.resp.PaymentPasswordInfoVo

import java.io.Serializable

/**
 * 取消预约的返回
 *
 */
@Keep
data class PixCancelScheduleOrderVo (
    @SerializedName("toastText")
    var toastText: String? = null,
    @SerializedName("noticePanelInfo")
    var noticeInfo: NoticeInfoVo? = null,
    @SerializedName("paymentPasswordInfo")
    var paymentPasswordInfo: PaymentPasswordInfoVo? = null,
    @SerializedName("cancelPopUp")
    var cancelPopUp: CancelPopUp
) : Serializable
