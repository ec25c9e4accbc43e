/*
 * Serializable button model: text, link URL and color strings, each nullable and null by default.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

import java.io.Serializable

data class ButtonInfo(
    val text: String? = null,
    val linkUrl: String? = null,
    val bgColor: String? = null,
    val textColor: String? = null
) : Serializable
