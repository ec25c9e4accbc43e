/*
 * Serializable line entry; all three fields default to empty strings.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class DDALine(
    var line: String? = "",
    var subLine: String? = "",
    var lineImgPath: String? = ""
) : Serializable
