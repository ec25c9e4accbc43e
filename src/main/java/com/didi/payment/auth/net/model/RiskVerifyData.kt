/*
 * Risk verification response holding an optional redirect URL, null when absent.
 */
package com.didi.payment.auth.net.model

data class RiskVerifyData(
        val redirectUrl: String? = null
) : BaseFinAuthResponse()
