package certification

/**
 * How a verification ended: cancelled, failed (with the SDK's code and message) or passed (with
 * the transaction id that the verify request carries).
 */
interface CertificationCallback : app.callback4.ResultCallback2 {
    override fun onCancel()

    override fun onFailure(errno: Int?, errmsg: String?)

    override fun onSuccess(transId: String?)
}
