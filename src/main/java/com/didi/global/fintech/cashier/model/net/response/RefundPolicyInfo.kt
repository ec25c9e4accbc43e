/*
 * Holds refund agreement display settings parsed by Gson from a cashier response: visibility,
 * text, agree checkbox and refusal toast.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so a missing key yields null rather than false, and each flag
 * check must handle null.
 */
data class RefundPolicyInfo(
        @SerializedName("need_show")
        var needShow: Boolean? = null, // 是否需要显示退款协议
        @SerializedName("need_show_agree_button")
        var showAgreeButton: Boolean? = null, // 是否需要显示同意退款的必选按钮
        @SerializedName("content")
        var content: String? = null, // 退款协议内容
        @SerializedName("default_check")
        var defaultCheck: Boolean? = null,
        @SerializedName("not_agree_tip")
        var notAgreeTip: String? = null, // 用户不同意退款协议toast提示
        @SerializedName("policy_info")
        var policyInfo: RefundPolicyData? = null // 退款定格弹窗参数
) : Serializable
