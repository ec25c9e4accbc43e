package cert

/**
 * How a check that the host's verifier (certification.CertVerifier.openCert) ran ended: passed
 * (with the verification's parameters), failed (with a status and a description) or cancelled.
 */
interface CertCallback {
    fun onSuccess(userVerificationParams: String)

    fun onFailure(status: String, desc: String)

    fun onCancel()
}
