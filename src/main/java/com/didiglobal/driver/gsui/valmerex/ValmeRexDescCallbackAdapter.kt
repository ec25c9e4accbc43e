/*
 * Turns OrderCallback results into the same JSON replies for an H5 JsCallback. Cancel statuses
 * give result_code 6 and the listed failures give 5, while any other status sends nothing. A
 * success echoes the constructor's type together with the token. The desc argument is never used,
 * a null callback means no reply, and every exception is swallowed.
 */
package com.didiglobal.driver.gsui.valmerex

import login.sdk.OrderCallback
import app.jsbridge2.JsCallback
import org.json.JSONObject

/**
 * Same status mapping as ValmeRexCallbackAdapter, but for OrderCallback; the two must be kept in
 * step.
 */
class ValmeRexDescCallbackAdapter(private val type: Int, private val callback: JsCallback?) :
    OrderCallback {
    override fun onFailure(status: String, desc: String) {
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
                    // An unlisted status returns before the callback, so the H5 side gets no reply
                    // at all.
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
            // For example, with type 2 or 3 from the router, a success replies with that same
            // number as result_code.
            jo.put("result_code", type)
            jo.put("pay_token", token)
            callback?.callback(jo)
        } catch (e: Exception) {
        }
    }
}
