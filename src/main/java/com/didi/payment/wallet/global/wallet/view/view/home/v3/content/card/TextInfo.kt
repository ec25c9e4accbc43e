/*
 * Serializable text model for card rows. configSubTitleText masks it when needHidden is set and
 * the card is closed, colors it with hiddenColor, and makes it clickable when linkUrl is
 * non-empty.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

import com.didi.payment.base.view.PayEvleDex
import java.io.Serializable

data class TextInfo(
    val text: PayEvleDex? = null,
    val iconUrl: String? = null,
    val needHidden: Boolean = false,
    val hiddenColor: String? = null,
    val linkUrl: String? = null,
    val bgColor: String? = null,
    val field: String? = null,
    val associatedCardType: String? = null,
    val logData: Map<String, Any?>? = null,
    var profitRedPointId: String? = null,
    var profitIcon: String? = null
) : Serializable
