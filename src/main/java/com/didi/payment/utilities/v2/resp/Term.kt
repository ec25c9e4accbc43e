/*
 * Serializable text with a link; unlike the other response types here, both fields default to
 * empty strings.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class Term(
    var text: String? = "",
    var linkUrl: String? = ""
):Serializable
