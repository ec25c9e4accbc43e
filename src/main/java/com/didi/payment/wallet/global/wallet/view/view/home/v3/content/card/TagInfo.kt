/*
 * Serializable tag model whose background color, text and link URL all default to null.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

import com.didi.payment.base.view.PayEvleDex
import java.io.Serializable

data class TagInfo(
    val bgColor: String? = null,
    val text: PayEvleDex? = null,
    val linkUrl: String? = null
) : Serializable
