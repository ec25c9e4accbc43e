package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

/**
 * @description:免费还价推荐价格
 */
data class FreeBargainPopupInfo(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("currency_symbol")
        val currency_symbol: String? = null,
        @SerializedName("close_btn_text")
        val closeButtonText: String? = null,
        @SerializedName("offer_btn_text")
        val offerButtonText: String? = null,
        @SerializedName("ttl")
        val autoDismissCountdownTime: Int? = -1,
        @SerializedName("timeout_toast")
        val timeoutToast: String? = null
)
