/*
 * Holds marketing banner settings: a new-banner switch, resource codes and any marketing data
 * supplied.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.didi.payment.marketing.model.MarketingData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no no-argument constructor, Gson builds this without calling one, so a missing
 * banner_use_new reads false.
 */
data class ResourceLocationSection(
        @SerializedName("banner_use_new")
        val bannerUseNew: Boolean,
        @SerializedName("banner_resource_codes")
        val bannerResourceCodes:List<String>?,
        @SerializedName("resource_location_data")
       val resourceLocationData: List<MarketingData>? = null
) :Serializable
