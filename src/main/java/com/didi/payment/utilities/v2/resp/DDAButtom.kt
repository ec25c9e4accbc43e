/*
 * Serializable button model: the label defaults to an empty string, the url to null.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class DDAButtom(
    var button: String? = "",
    var url: String? = null
) : Serializable
