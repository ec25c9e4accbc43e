/*
 * Runs the ato step of a multi-step verification chain. If both an ato domain response and a
 * CertVerifier from the service locator are present, it hands them to CertManager and maps the
 * outcome onto the shared callback. On success it stores the token in the result data. A missing
 * domain or verifier skips the step instead of failing it.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction.handler

import com.didi.global.fintech.cashier.base.common.verifyaction.IMultiVerifyCallback
import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse

import certification.CertificationCallback as AtoVerifyCallback
import certification.CertManager
import certification.CertVerifier

import app.services.ServiceLocator

class AtoVerifyItemHandler(
        private val atoDomain: RCVAtoDomainResponse?,
        private val extraParam: Map<String, Any?>?
) : MultiVerifyItemHandler {

    override fun process(resultData: MultiVerifyResultData, callback: IMultiVerifyCallback) {
        if (atoDomain == null) {
            callback.onMultiVerifyContinue()
            return
        }

        // A null verifier skips the step just as a null domain does above.
        val verifier = ServiceLocator.getService(CertVerifier::class.java).get()
        if (verifier == null) {
            callback.onMultiVerifyContinue()
            return
        }

        CertManager.verifyAto(atoDomain, extraParam, object : AtoVerifyCallback {
            override fun onSuccess(token: String?) {
                resultData.verifyToken = token
                callback.onMultiVerifyContinue()
            }

            override fun onCancel() {
                // Cancellation is tagged with this handler's verify type, "atoDomain".
                callback.onMultiVerifyRiskControlCancel(getVerifyType())
            }

            override fun onFailure(errorCode: Int?, message: String?) {
                // A null error code is reported as 0, and the message is passed through unchanged.
                callback.onMultiVerifyRiskControlFail(errorCode ?: 0, message)
            }

        }, verifier)
    }

    override fun getVerifyType(): String = "atoDomain"

    override fun onDestroy() {
        // ignore
    }

}
