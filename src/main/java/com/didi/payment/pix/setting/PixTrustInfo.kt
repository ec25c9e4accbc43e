/*
 * Serializable pair of a nullable, mutable key and an integer status.
 */
package com.didi.payment.pix.setting

import java.io.Serializable

data class PixTrustInfo(
    var key: String?,
    var status: Int?
) : Serializable
