/*
 * Serializable pair of optional type and linkUrl strings, both null by default.
 */
package com.didi.payment.wallet.global.wallet.penalty.resp

import java.io.Serializable

data class PenaltyPage(
    var type: String? = null,
    var linkUrl: String? = null
) : Serializable
