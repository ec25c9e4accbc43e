/*
 * Parsed banner section: an optional title and the list read from the entryList key.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.mall

import com.google.gson.annotations.SerializedName

data class MallBannerData(
    val title: String? = null,
    @SerializedName("entryList")
    val mallBannerList: List<MallBannerInfo>? = null,
)
