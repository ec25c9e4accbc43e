/*
 * Converts TokenCallback results into JSON replies for an H5 JsCallback. A cancel status gives
 * result_code 6, and the listed failure statuses give 5. Any other failure status sends nothing.
 * On success, result_code is the constructor's type and pay_token is the token. A null callback,
 * or an exception from JSONObject or from the callback, leaves no reply.
 */
package com.didiglobal.driver.gsui.valmerex

import login.sdk.TokenCallback
import app.jsbridge2.JsCallback
import org.json.JSONObject

class ValmeRexCallbackAdapter(private val type: Int, private val callback: JsCallback?) :
    TokenCallback {
    override fun onFailure(status: String, msg: String?) {
        try {
            val jo = JSONObject()
            when (status) {
                "cancel", "face_verify_fail_user_cancel" -> {
                    jo.put("result_code", 6)
                }
                "gatekeeper_failed",
                "face_verify_fail", "face_verify_fail_over_times",
                "gatekeeper_check_type_not_unsupported",
                "gatekeeper_user_verification_params_illegal" -> {
                    jo.put("result_code", 5)
                }
                else -> {
                    // Returning here skips the callback, so the page gets no reply for unlisted
                    // statuses.
                    return
                }
            }
            callback?.callback(jo)
        } catch (e: Exception) {
        }
    }

    override fun onSuccess(token: String) {
        try {
            val jo = JSONObject()
            // For example, when the router builds this adapter with type 4, a success replies with
            // result_code 4.
            jo.put("result_code", type)
            jo.put("pay_token", token)
            callback?.callback(jo)
        } catch (e: Exception) {
        }
    }

}
