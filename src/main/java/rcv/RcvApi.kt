/*
 * Sends verification trigger and confirm requests through an RPC service built once from the
 * certificate manager's host and the wallet base URL. Each request starts from the shared common
 * params, adds its own step fields and sets domainId to 1. Only when the domain response resolves
 * to domainId 2 are that domain's domainId and passportToken merged over those values. The
 * callback wrappers forward results to the caller's callback unchanged, and the trigger wrapper
 * also logs each outcome.
 */
package rcv

import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.rcv.net.response.RCVConfirmResponse
import com.didiglobal.pay.rcv.net.response.RCVResponse
import com.didiglobal.pay.rcv.net.response.RCVTriggerResponse
import app.net.config.WalletConfig2
import certification.CertManager
import logging.PayLogger
import java.io.IOException

object RcvApi {

    /**
     * Built when the object is first accessed, so CertManager and WalletConfig2 must be ready
     * before any call.
     */
    private val api = RpcServiceFactory(CertManager.getHost()).newRpcService(
        RcvService::class.java, WalletConfig2.instance.baseUrl
    )

    /**
     * The LinkedHashMap keeps insertion order. The passportToken here is always the current
     * session token, and later puts can overwrite it.
     */
    private fun commonParams(): MutableMap<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        params["verifySdkVersion"] = "1.4"
        params["model"] = "android"
        params["passportToken"] = CertManager.getConfig().getSession().token
        return params
    }

    /**
     * A null response gives an empty map, so domainId lookups return null and callers keep their
     * defaults. The token is logSession when it is non-empty and the session token otherwise.
     * domainId falls back to 1 when extraData or its domainId is null.
     */
    private fun domainParams(response: RCVAtoDomainResponse?): Map<String, Any?> {
        if (response == null) return emptyMap()
        val token = if (response.extraData?.logSession.isNullOrEmpty()) {
            CertManager.getConfig().getSession().token
        } else {
            response.extraData?.logSession
        }
        val params = mutableMapOf<String, Any?>()
        params["domainId"] = response.extraData?.domainId ?: 1
        params["passportToken"] = token
        return params
    }

    /**
     * The response is non-null here, so the key is always present, and the result is empty only
     * when the chosen token is null.
     */
    fun getPassportToken(response: RCVAtoDomainResponse): String {
        return domainParams(response)["passportToken"]?.toString() ?: ""
    }

    fun verifyConfirm(
        domainResponse: RCVAtoDomainResponse,
        verifyType: String?,
        currentVerifyType: String?,
        answer: String?,
        sessionId: String?,
        triggerId: String?,
        gatekeeperCallback: RpcCallbacks.ResponseCallback<RCVResponse<RCVConfirmResponse>>
    ) {
        val params = commonParams()
        params["verifyType"] = verifyType
        params["currentVerifyType"] = currentVerifyType
        params["sessionId"] = sessionId
        params["answer"] = answer
        params["triggerId"] = triggerId
        params["domainId"] = 1
        val domainParams = domainParams(domainResponse)
        // With extraData domainId 2 and logSession "abc", the request is sent with domainId 2 and
        // passportToken "abc". With domainId 3, nothing is merged and the request keeps domainId 1
        // and the session token.
        if (domainParams["domainId"] == 2) {
            params.putAll(domainParams)
        }
        api.postVerifyConfirm(params, ConfirmCallback(gatekeeperCallback))
    }

    fun verifyTrigger(
        response: RCVAtoDomainResponse,
        verifyType: String?,
        currentVerifyType: String?,
        sessionId: String?,
        gatekeeperCallback: RpcCallbacks.ResponseCallback<RCVResponse<RCVTriggerResponse>>
    ) {
        val params = commonParams()
        params["verifyType"] = verifyType
        params["currentVerifyType"] = currentVerifyType
        params["sessionId"] = sessionId
        params["domainId"] = 1
        val domainParams = domainParams(response)
        // Same merge rule as verifyConfirm: domain values replace the defaults only when domainId
        // equals 2.
        if (domainParams["domainId"] == 2) {
            params.putAll(domainParams)
        }
        api.postVerifyTrigger(params, TriggerCallback(gatekeeperCallback))
    }

    /**
     * Logs the outcome of the trigger call, then passes the value or exception straight through to
     * the caller's callback.
     */
    class TriggerCallback(private val callback: RpcCallbacks.ResponseCallback<RCVResponse<RCVTriggerResponse>>) :
        RpcCallbacks.ResponseCallback<RCVResponse<RCVTriggerResponse>> {
        override fun onSuccess(value: RCVResponse<RCVTriggerResponse>) {
            PayLogger.log("postVerifyTrigger success")
            callback.onSuccess(value)
        }

        override fun onFailure(e: IOException?) {
            PayLogger.log("postVerifyTrigger fail")
            callback.onFailure(e)
        }
    }

    /**
     * Passes the confirm result through to the caller without logging.
     */
    class ConfirmCallback(private val callback: RpcCallbacks.ResponseCallback<RCVResponse<RCVConfirmResponse>>) :
        RpcCallbacks.ResponseCallback<RCVResponse<RCVConfirmResponse>> {
        override fun onSuccess(value: RCVResponse<RCVConfirmResponse>) {
            callback.onSuccess(value)
        }

        override fun onFailure(e: IOException?) {
            callback.onFailure(e)
        }
    }
}
