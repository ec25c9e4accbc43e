/*
 * Holds the shared status fields of an API reply and sorts resultCode into three exclusive
 * outcomes: success, verification needed, or error.
 */
package com.didi.payment.auth.net.model

import java.io.Serializable

/**
 * 接口请求公共返回参数
 */
data class FinAuthRequestResult(
    val resultStatus: String? = null,
    val resultCode: String? = null,
    val resultMessage: String? = null
) : Serializable {
    fun success(): Boolean {
        return resultCode == "SUCCESS"
    }

    fun verify(): Boolean {
        return resultCode == "NEED_VERIFY"
    }

    /**
     * A null resultCode, or any code other than the two above, counts as an error.
     */
    fun error(): Boolean {
        return !success() && !verify()
    }
}
