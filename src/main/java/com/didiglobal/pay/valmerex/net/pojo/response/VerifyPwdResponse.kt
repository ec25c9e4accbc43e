/*
 * Adds a token, an atoDomain object and a failure description to the shared status fields; a
 * status of "verify" is a further outcome besides success.
 */
package com.didiglobal.pay.valmerex.net.pojo.response

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.google.gson.annotations.SerializedName

class VerifyPwdResponse : BaseData() {

    var token: String? = null
        private set

    @SerializedName("atoDomain")
    var atoDomain: RCVAtoDomainResponse? = null
        private set

    @SerializedName("fail_description")
    var failDescription: String? = null
        private set

    fun isVerify(): Boolean {
        return status == "verify"
    }
}
