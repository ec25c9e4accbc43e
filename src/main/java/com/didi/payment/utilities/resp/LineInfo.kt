/*
 * Serializable row with required line text (empty by default) and an optional subline and image
 * path.
 */
package com.didi.payment.utilities.resp

import java.io.Serializable

class LineInfo(
    var line: String = "",
    var subLine: String? = null,
    var lineImgPath: String? = null
) : Serializable
