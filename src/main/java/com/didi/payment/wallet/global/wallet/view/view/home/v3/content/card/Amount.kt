/*
 * Serializable amount model for a home card: symbol and value strings, colors, a hide flag with
 * its own color, a link and flags, each with a default.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

import java.io.Serializable

data class Amount(
    val symbol: String? = null,
    val value: String? = null,
    val symbolAfterValue: String? = "0",
    val textColor: String? = null,
    val needHidden: Boolean = false,
    val hiddenColor: String? = null,
    val linkUrl: String? = null,
    val judRedDot: Boolean? = null,
    val amountNumberFlag: Int? = 0
) : Serializable
