/*
 * Serializable value holding a tag's background color string, text, link and red-tip info; every
 * field is nullable and defaults to null.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.RedTip
import java.io.Serializable

data class Tag(
    val bgColor: String? = null,
    val text: PayEvleDex? = null,
    val linkUrl: String? = null,
    val tipInfo: RedTip? = null
) : Serializable
