/*
 * Serializable holder for an optional session id and token, both nullable.
 */
package com.didi.payment.creditcard.global.model.bean

import java.io.Serializable

data class SignCardParamsExt(
    var sessionId: String? = null,
    var token: String? = null
) : Serializable
