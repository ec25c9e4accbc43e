/*
 * Parsed banner block made of an optional title and the banner entries, which are read from the
 * JSON key "entryList" into bannerList.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.banner

import com.didi.payment.base.finResource.ResourceStateData
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BannerData(
    val title: String? = null,
    @SerializedName("entryList")
    var bannerList: List<ResourceStateData>? = null
) : Serializable
