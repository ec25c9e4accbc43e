/*
 * Serializable response holder whose status defaults to -1; the toast, guide and popup fields
 * default to null.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class DDAData(
    var status: Int? = -1,
    var toast: String? = null,
    var ddaGuide: DDAGuide? = null,
    var popup: DDAPopup? = null

) : Serializable
