package certification

/**
 * How a verification ended: cancelled, failed (with the SDK's code and message) or passed (with
 * the transaction id that the verify request carries).
 */
interface CertificationCallback {
    fun onCancel()

    fun onFailure(errno: Int?, errmsg: String?)

    fun onSuccess(transId: String?)
}
