/*
 * Serializable button record; each field is nullable, with strings defaulting to empty.
 */
package com.didi.payment.kycservice.platform.response

import java.io.Serializable

data class ButtonDetail(
    var buttonText: String? = "",
    var router: String? = "",
    var type: Int? = null,
    var isGray: Boolean? = null,
):Serializable
