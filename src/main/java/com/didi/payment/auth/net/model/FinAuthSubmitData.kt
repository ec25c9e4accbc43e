/*
 * Carries the verification type, session id and verification SDK payload for submitting a
 * verification result.
 */
package com.didi.payment.auth.net.model

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse

/**
 * 提交验证结果
 */
data class FinAuthSubmitData(
    val verifyType: String? = null,
    val sessionId: String? = null,
    val verifySdkInfoDTO: RCVAtoDomainResponse? = null
) : BaseFinAuthResponse(){

    companion object{

        /**
         * Known values for verifyType.
         */
        const val METHOD_PSW = "PASSWORD_SDK"
        const val METHOD_VRF = "VERIFY_SDK"

    }
}
