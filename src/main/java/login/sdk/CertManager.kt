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

    /** The flow that turns on paying without the password. */
    const val TYPE_OPEN_NO_AUTH = "OPEN_NO_AUTH"

    /** The flow that confirms a change of the no-password payment (e.g. turning automatic debit off). */
    const val TYPE_NO_AUTH_CONTROL = "NO_AUTH_CONTROL"

    /** The flow that turns on paying with no deposit. */
    const val TYPE_ZERO_DEPOSIT = "ZERO_DEPOSIT"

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
    ) = tokenFlow(TYPE_VERIFY, scene, paySessionId, displayText, params, callback, verifier)

    /**
     * Turns on paying with no deposit for [scene]: the same parameters as [verify], and the token
     * comes back through [callback].
     */
    fun zeroDeposit(
        scene: String,
        paySessionId: String,
        displayText: String,
        params: Map<String, Any?>,
        callback: TokenCallback,
        verifier: CertVerifier
    ) = tokenFlow(TYPE_ZERO_DEPOSIT, scene, paySessionId, displayText, params, callback, verifier)

    /** Turns on paying without the password for [scene]. */
    fun openNoAuth(scene: String, params: Map<String, Any?>, verifier: CertVerifier, callback: OrderCallback) =
        orderFlow(TYPE_OPEN_NO_AUTH, scene, params, verifier, callback)

    /** Confirms a change of the no-password payment for [scene]. */
    fun noAuthControl(scene: String, params: Map<String, Any?>, verifier: CertVerifier, callback: OrderCallback) =
        orderFlow(TYPE_NO_AUTH_CONTROL, scene, params, verifier, callback)

    /** Opens the password page [type] (e.g. the setting page before a first payment). */
    fun jump(type: String, params: Map<String, Any?>, verifier: CertVerifier, callback: OrderCallback) =
        orderFlow(type, "", params, verifier, callback)

    private fun tokenFlow(
        type: String,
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
        open(verifier, type, json, scene, { callback.onSuccess(it) }, { status, desc -> callback.onFailure(status, desc) })
    }

    private fun orderFlow(type: String, scene: String, params: Map<String, Any?>, verifier: CertVerifier, callback: OrderCallback) {
        val json = JSONObject(params.filterValues { it != null })
        open(verifier, type, json, scene, { callback.onSuccess(it) }, { status, desc -> callback.onFailure(status, desc) })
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

            override fun onSuccess(result: String) = onSuccess.invoke(result)

            override fun onFailure(code: String, msg: String) = onFailure.invoke(code, msg)

            override fun onCancel() = onFailure.invoke(CANCELLED, "")
        })
    }
}
