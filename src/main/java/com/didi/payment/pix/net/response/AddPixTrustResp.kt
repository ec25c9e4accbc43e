/*
 * Extends WBaseResp with an optional payload that Gson fills from the JSON "data" object.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddPixTrustResp : WBaseResp() {

    @SerializedName("data")
    var data: Data? = null

    /**
     * The JSON key "continueButton" fills the confirmButton property, so match this field by its
     * key, not its name.
     */
    data class Data(
        @SerializedName("addTrustTitle") val addTrustTitle: String? = null,
        @SerializedName("addTrustSubTitle") val addTrustSubTitle: String? = null,
        @SerializedName("payeeListTitle") val payeeListTitle: String? = null,
        @SerializedName("payeeList") val payeeList: List<Payee>? = null,
        @SerializedName("continueButton") val confirmButton: String? = null,
    ) : Serializable

}
