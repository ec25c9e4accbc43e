/*
 * Builds the revoke-side requests: the authorization list, the revoke page, a revoke pre-check and
 * the final revoke submit. As in the authorization requests, each method starts from
 * context.getCommonParam(), turns null arguments into empty strings, and forwards the parameters
 * and callback to FinUnAuthRpcService. The submit call reuses FinAuthSubmitModel as its response
 * type.
 */
package com.didi.payment.auth.net

import android.content.Context

import com.didi.payment.auth.net.model.AuthListModel
import com.didi.payment.auth.net.model.FinAuthSubmitModel
import com.didi.payment.auth.net.model.RevokeModel
import com.didi.payment.auth.net.model.RevokePageModel
import com.didi.payment.commonsdk.net.WNetModel
import com.didichuxing.foundation.rpc.RpcCallbacks

import org.json.JSONObject

/** 解约免密.*/
internal class FinUnAuthNetRequest(context: Context) : WNetModel<FinUnAuthRpcService>(context, FinUnAuthRpcService::class.java) {

    /**免密协议列表.*/
    fun getAuthList(callback: RpcCallbacks.ResponseCallback<AuthListModel>?) {
        // Only the common parameters are sent here; no authorization-specific keys are added.
        val params = context.getCommonParam()
        service.getAuthList(params, callback)
    }

    /**获取免密解约页面信息.*/
    fun getRevokePage(
        clientId: String? = null,
        scopeType: String? = null,
        callback: RpcCallbacks.ResponseCallback<RevokePageModel>?
    ) {
        val params = context.getCommonParam().apply {
            put("clientId", clientId ?: "")
            put("scopeType", scopeType ?: "")
        }
        service.getRevokePage(params, callback)
    }

    /**免密解约预校验.*/
    fun postRevoke(
        verifyType: String? = null,
        verifyToken: String? = null,
        scopeType: String? = null,
        sessionId: String? = null,
        clientId: String? = null,
        callback: RpcCallbacks.ResponseCallback<RevokeModel>?
    ) {
        // The pre-check carries the verification fields (verifyType, verifyToken, sessionId) plus
        // the fixed verifySdkVersion "1.4".
        val params = context.getCommonParam().apply {
            put("clientId", clientId ?: "")
            put("scopeType", scopeType ?: "")
            put("verifyType", verifyType ?: "")
            put("verifyToken", verifyToken ?: "")
            put("sessionId", sessionId ?: "")
            put("appInfoDTO", JSONObject().apply { put("verifySdkVersion", "1.4") })
        }
        service.postRevoke(params, callback)
    }

    /**免密解约提交.*/
    fun postRevokeSubmit(
        clientId: String? = null,
        scopeType: String? = null,
        callback: RpcCallbacks.ResponseCallback<FinAuthSubmitModel>?
    ) {
        // The submit sends only clientId, scopeType and the SDK version, with no verification
        // token or session.
        val params = context.getCommonParam().apply {
            put("clientId", clientId ?: "")
            put("scopeType", scopeType ?: "")
            put("appInfoDTO", JSONObject().apply { put("verifySdkVersion", "1.4") })
        }
        service.postRevokeSubmit(params, callback)
    }
}
