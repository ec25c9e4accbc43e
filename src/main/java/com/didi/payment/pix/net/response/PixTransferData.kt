/*
 * Groups limit results for immediate and scheduled transfers with the pay button's market info,
 * each nullable and read from matching JSON keys.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PixTransferData(
    /**转账模式相关配置**/
    @SerializedName("immediateInfo")
    val immediateInfo: LimitResult? = null,
    @SerializedName("scheduleInfo")
    val scheduleInfo: LimitResult? = null,
    @SerializedName("payButtonMarketInfo")
    val payButtonMarketInfo: ButtonMarketInfo? = null //市场化转账按钮文案信息
): Serializable
