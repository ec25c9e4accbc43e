/*
 * Gson-mapped response for a trust check, where the base response wrapper carries a nullable data
 * payload whose fields are all optional and default to null.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PixTrustCheckResp : WBaseResp() {
    @SerializedName("data")
    var data: Data? = null
        /**
         * Outside code can only read data, and Gson fills the field by reflection.
         */
        private set

    data class Data(
        val atoDomain: RCVAtoDomainResponse? = null,
        val addTrustConPage: AddTrustConPage? = null,
        val eventLinkId: String? = null,
        val notExistLabel: String? = null
    ) : Serializable
}
