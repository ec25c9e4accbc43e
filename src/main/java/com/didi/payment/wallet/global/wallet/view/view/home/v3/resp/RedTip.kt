/*
 * Describes one tip by optional id, version and operator strings, with showTimes defaulting to
 * zero.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import java.io.Serializable

data class RedTip(
    val tipId: String? = null,
    val version: String? = null,
    val operator: String? = null,
    val showTimes: Int = 0
) : Serializable
