/*
 * Serializable repeat-check payload; both fields default to null when absent.
 */
package com.didi.payment.pix.net.response

import java.io.Serializable

data class PixRepeatInfo(
    var lastDay: String? = null,
    var subTaskSum: Int? = null
):Serializable
