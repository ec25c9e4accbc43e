/*
 * Holds the rich-text label and link URL for the pay card's header entrance.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

import com.didi.payment.base.view.PayEvleDex

import java.io.Serializable

data class Entrance(val text: PayEvleDex? = null,
                    val linkUrl: String? = null) : Serializable
