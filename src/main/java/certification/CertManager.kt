package certification

import android.app.Activity
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.cardverify.cn.VerifyCallback

/**
 * Plain stand-in for the identity-verification SDK's entry (a sign-in service, not rebuilt here):
 * no verification service is reachable, so each verification ends as failed, which the callers
 * handle as they handle a failed check.
 */
object CertManager {

    const val ERRNO_UNAVAILABLE = -1

    @JvmStatic
    fun certify(nextStep: Any?, params: Map<String, String>, callback: CertificationCallback, verifier: CertVerifier?) {
        callback.onFailure(ERRNO_UNAVAILABLE, "verification service not available")
    }

    /** The sign flow's form of [certify]: verifies the session that [atoDomain] names, with [ext]. */
    @JvmStatic
    fun startVerify(atoDomain: Any?, ext: Map<String, Any>, callback: CertificationCallback, verifier: CertVerifier?) {
        callback.onFailure(ERRNO_UNAVAILABLE, "verification service not available")
    }

    /** The risk-control (ato) check of a payment. */
    @JvmStatic
    fun verifyAto(atoDomain: RCVAtoDomainResponse, extraParam: Map<String, Any?>?, callback: CertificationCallback, verifier: CertVerifier?) {
        callback.onFailure(ERRNO_UNAVAILABLE, "verification service not available")
    }

    /** The card holder's identity check (name and id number) of a card payment. */
    @JvmStatic
    fun verify(activity: Activity, verifyType: Int, titles: Map<String, String?>, sessionId: String, extraParam: Map<String, Any?>?, callback: VerifyCallback) {
        callback.onFailure(ERRNO_UNAVAILABLE, "verification service not available", null)
    }
}
