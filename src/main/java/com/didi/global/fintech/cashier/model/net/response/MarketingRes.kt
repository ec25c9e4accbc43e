/*
 * Holds a picture, a link and a plan id from a response; Gson fills planId from the JSON key
 * plan_id.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketingRes(
    @SerializedName("pic") var pic: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("plan_id") var planId: String? = null
) : Serializable
