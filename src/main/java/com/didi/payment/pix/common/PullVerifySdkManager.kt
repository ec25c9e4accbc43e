/*
 * Decides whether to start an identity-verification flow and, if so, starts it through CertManager
 * with a CertVerifier found by ServiceLocator. The caller's optional callback gets the result
 * string, the session ID from the ato response and a success flag. Failure and cancellation both
 * report null, null and false.
 */
package com.didi.payment.pix.common

import com.didi.payment.ut.log.FinLogUT
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import app.services.ServiceLocator
import certification.CertManager
import certification.CertVerifier
import certification.CertificationCallback as VerifyCallback

class PullVerifySdkManager {

    companion object {

        /**
         * 判断并且拉起认证框
         */
        @JvmStatic
        fun judgeAndPullVerifySdk(
            key: String?,
            ato: RCVAtoDomainResponse?,
            callback: ((String?, String?, Boolean) -> Unit)? = null): Boolean {
            // A null or empty key stops the method before any service lookup, returning false.
            if (key.isNullOrEmpty())
                return false
            //获取对应SDK
            val certVerifier = ServiceLocator.load(CertVerifier::class.java).get() as CertVerifier?
            if (ato == null) {
                // Without an ato response there is nothing to verify, so false tells the caller no
                // flow began.
                return false
            } else {
                FinLogUT.logInfo("verify_sdk_en")
                val context = LinkedHashMap<String, Any>()
                context["from_source"] = ""
                val verifyCallback = object : VerifyCallback {
                    override fun onSuccess(result: String?) {
                        // The session ID is taken from the ato passed in, not from the
                        // verification result.
                        callback?.invoke(result, ato.sessionId, true)
                        FinLogUT.logInfo("verify_sdk_success")
                    }

                    override fun onFailure(errNo: Int?, errMsg: String?) {
                        callback?.invoke(null, null, false)
                    }

                    override fun onCancel() {
                        callback?.invoke(null, null, false)
                    }

                }
                CertManager.startVerify(ato, context, verifyCallback, certVerifier!!)
                // True means only that the flow was started; the outcome comes later through the
                // callback.
                return true
            }
        }
    }
}
