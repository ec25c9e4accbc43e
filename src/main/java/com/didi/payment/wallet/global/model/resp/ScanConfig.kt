/*
 * Immutable serializable pair of optional URLs, both defaulting to null.
 */
package com.didi.payment.wallet.global.model.resp

import java.io.Serializable

data class ScanConfig(
    val pixReceiveUrl: String? = null,
    val pixManualUrl: String? = null
) : Serializable
