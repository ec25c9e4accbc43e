/*
 * Business-verification response data: an optional redirect URL and domain response, plus whatever
 * BaseFinAuthResponse declares.
 */
package com.didi.payment.auth.net.model

import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse

internal data class BizVerifyData(
    val redirectUrl: String? = null,
    val atoDomain: RCVAtoDomainResponse? = null
) : BaseFinAuthResponse()
