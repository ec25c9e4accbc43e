/*
 * Builds the request parameters for four authorization server calls and passes them to the RPC
 * service supplied by WNetModel. Each method takes context.getCommonParam(), adds its own keys,
 * writes an empty string for any null argument, and hands the parameters and the caller's possibly
 * null callback straight to the matching service method. Nothing is stored between calls.
 */
package com.didi.payment.auth.net

import android.content.Context

import com.didi.payment.auth.net.model.BizVerifyModel
import com.didi.payment.auth.net.model.ConsentPageModel
import com.didi.payment.auth.net.model.FinAuthSubmitModel
import com.didi.payment.auth.net.model.RiskVerifyModel
import com.didi.payment.commonsdk.net.WNetModel
import com.didichuxing.foundation.rpc.RpcCallbacks

import org.json.JSONObject

internal class FinAuthNetRequest(context: Context) : WNetModel<FinAuthRpcService>(context, FinAuthRpcService::class.java) {

    /**
     * 获取免密授权协议页面信息
     */
    fun getConsentPage(
        authState: String? = null,
        scopeType: String? = null,
        clientId: String? = null,
        callback: RpcCallbacks.ResponseCallback<ConsentPageModel>?
    ) {
        // Every null argument becomes "", so each key is always sent. For example,
        // getConsentPage(clientId = null) sends clientId as "".
        val params = context.getCommonParam().apply {
            put("authState", authState ?: "")
            // terminalType is always "SAME_APP"; no argument can change it.
            put("terminalType", "SAME_APP")
            put("scopeType", scopeType ?: "")
            put("clientId", clientId ?: "")
        }
        service.getConsentPage(params, callback)
    }

    /** 提交免密授权申请.*/
    fun postAuthSubmit(
        authState: String? = null,
        scopeType: String? = null,
        clientId: String? = null,
        callback: RpcCallbacks.ResponseCallback<FinAuthSubmitModel>?
    ) {
        val params = context.getCommonParam().apply {
            put("scopeType", scopeType ?: "")
            // authorizedScopes is always this single-item list and is never taken from the caller.
            put("authorizedScopes", listOf("AGREEMENT_PAY"))
            // appInfoDTO is a nested JSON object. The "1.4" literal is repeated in postBizVerify
            // and in the revoke requests, so all copies must change together.
            put("appInfoDTO", JSONObject().apply { put("verifySdkVersion", "1.4") })
            put("authState", authState ?: "")
            put("clientId", clientId ?: "")
        }
        service.postAuthSubmit(params, callback)
    }

    /** 调用后台业务校验接口*/
    fun postBizVerify(
        verifyType: String? = null,
        verifyToken: String? = null,
        authState: String? = null,
        sessionId: String? = null,
        clientId: String? = null,
        callback: RpcCallbacks.ResponseCallback<BizVerifyModel>?
    ) {
        val params = context.getCommonParam().apply {
            put("verifyType", verifyType ?: "")
            put("verifyToken", verifyToken ?: "")
            put("authState", authState ?: "")
            put("sessionId", sessionId ?: "")
            put("clientId", clientId ?: "")
            put("appInfoDTO", JSONObject().apply { put("verifySdkVersion", "1.4") })
        }
        service.postBizVerify(params, callback)
    }

    /** 调用后台风险校验接口*/
    fun postRiskVerify(
        verifyToken: String? = null,
        authState: String? = null,
        sessionId: String? = null,
        clientId: String? = null,
        callback: RpcCallbacks.ResponseCallback<RiskVerifyModel>?
    ) {
        // Unlike postBizVerify, this request sends no verifyType and no appInfoDTO.
        val params = context.getCommonParam().apply {
            put("verifyToken", verifyToken ?: "")
            put("authState", authState ?: "")
            put("sessionId", sessionId ?: "")
            put("clientId", clientId ?: "")
        }
        service.postRiskVerify(params, callback)
    }
}
