/*
 * Tells whether to show the prepaid refund-to-balance window, along with its contents.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so an absent flag
 * stays false.
 */
data class RefundToBalanceWindowResponse(
        @SerializedName("window_info")
        var windowInfo: WindowInfoVo? = null,
        @SerializedName("show_prepay_refund_window")
        var showPrepayRefundWindow: Boolean = false
) : Serializable
