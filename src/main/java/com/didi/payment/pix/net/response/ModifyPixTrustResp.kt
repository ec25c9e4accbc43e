/*
 * Holds the parsed reply to a Pix trust change: the base response fields plus an optional data
 * object with a success tip and a review landing page.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ModifyPixTrustResp : WBaseResp() {

    @SerializedName("data")
    var data: Data? = null

    /**
     * Every field defaults to null, so a missing JSON key leaves it null; Serializable lets
     * instances go through Java serialization.
     */
    data class Data(
        val successTip: String? = null,
        @SerializedName("reviewLandPage")
        val reviewLandPage: ReviewLandPage? = null
    ) : Serializable


    data class ReviewLandPage(
        @SerializedName("pic")
        val pic: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("okButton")
        val okButton: String? = null
    ) : Serializable
}
