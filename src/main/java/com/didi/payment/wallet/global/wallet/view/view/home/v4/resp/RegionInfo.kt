/*
 * Holds one region's title, type and entrance text; its cards sit in info, a MutableList that can
 * be changed in place.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.resp

import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.TextInfo
import java.io.Serializable

data class RegionInfo(
    val entrance: TextInfo? = null,
    val info: MutableList<CardInfo>? = null,
    val regionTitle: String? = null,
    val regionType: String? = null,
) : Serializable
