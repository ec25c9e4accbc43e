/*
 * Holds a Gson-deserialised, Serializable next-step instruction: an action, its data and a
 * redirect URL. Each predicate compares action exactly, so null or other values match none.
 */
package com.didi.payment.base.sign.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NextStepData: Serializable {
    @SerializedName("action")
    var action: String? = null

    @SerializedName("action_data")
    var actionData: ActionData? = null

    @SerializedName("redirect_url")
    var redirectUrl: String? = null

    fun isRedirectAction() = action == "app_to_app_redirect"

    fun isInnerAppRedirectAction() = action == "inner_app_redirect"

    fun isVerifyAction() = action == "verify"
}
