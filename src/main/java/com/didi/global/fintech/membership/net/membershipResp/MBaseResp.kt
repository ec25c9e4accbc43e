/*
 * Base for Gson-mapped server responses that exposes the error message and treats the response as
 * successful only when errno equals 0; subclasses may override isSuccess.
 */
package com.didi.global.fintech.membership.net.membershipResp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class MBaseResp : Serializable {
    companion object {
        private var defaultText = ""
    }

    @SerializedName("errmsg")
    private var errmsg: String? = null

    @SerializedName("errno")
    private var errno: Int = -900

    fun getErrmsg(): String? {
        return errmsg
    }

    open fun isSuccess(): Boolean {
        return errno == 0
    }
}
