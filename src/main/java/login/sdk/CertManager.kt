package login.sdk

import activity.ActivityManager2
import org.json.JSONObject

/**
 * The payment-password checks: each opens the host's CertVerifier over the current page, with the
 * check's parameters as JSON, and hands its answer to the caller's callback.
 */
object CertManager {

    /** The check that verifies the payment password. */
    const val TYPE_VERIFY = "PAY_PASSWORD_VERIFY"

    private const val NO_PAGE = "no_activity"

    /** The status that a check closed by the driver is reported with. */
    private const val CANCELLED = "cancel"

    /**
     * Verifies the payment password for [scene] and [paySessionId]; [displayText] is the text that
     * the check shows (the amount or the brand). The token comes back through [callback].
     */
    fun verify(
        scene: String,
        paySessionId: String,
        displayText: String,
        params: Map<String, Any?>,
        callback: TokenCallback,
        verifier: CertVerifier
    ) {
        val json = JSONObject(params.filterValues { it != null })
            .put("pay_session_id", paySessionId)
            .put("display_text", displayText)
        open(verifier, TYPE_VERIFY, json, scene, { callback.onSuccess(it) }, { status, desc -> callback.onFailure(status, desc) })
    }

    /** Opens the password page [type] (e.g. the setting page before a first payment). */
    fun jump(type: String, params: Map<String, Any?>, verifier: CertVerifier, callback: OrderCallback) {
        val json = JSONObject(params.filterValues { it != null })
        open(verifier, type, json, "", { callback.onSuccess(it) }, { status, desc -> callback.onFailure(status, desc) })
    }

    private fun open(
        verifier: CertVerifier,
        type: String,
        params: JSONObject,
        scene: String,
        onSuccess: (String) -> Unit,
        onFailure: (String, String) -> Unit
    ) {
        val activity = ActivityManager2.getInstance().currentActivity
        if (activity == null) {
            onFailure(NO_PAGE, "")
            return
        }
        verifier.openCert(activity, type, params.toString(), 0, scene, object : CertCallback {
            override fun onStart() {}

            override fun onSuccess(result: String) = onSuccess(result)

            override fun onFailure(code: String, msg: String) = onFailure(code, msg)

            override fun onCancel() = onFailure(CANCELLED, "")
        })
    }
}
