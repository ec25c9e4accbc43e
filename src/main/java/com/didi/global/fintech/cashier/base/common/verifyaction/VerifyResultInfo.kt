/*
 * Serializable holder for a verification session id, token and 3DS result; every field defaults to
 * null.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction

import com.didi.global.fintech.cashier.base.common.model.Result3DSModel

import java.io.Serializable

class VerifyResultInfo(
    var sessionId: String? = null,
    var token: String? = null,
    var result3Ds: Result3DSModel? = null
) : Serializable
