/*
 * Holds the data of one wallet home card as Gson reads it: text pieces, amount, button, link,
 * images, colours and log values, with sub-entries nested as WalletCardInfo items, each of which
 * can carry its own WalletCardData.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.resp

import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.Amount
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.ButtonInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.TextInfo
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so keys missing from the JSON stay null, and
 * extraData is filled from either the "extraData" or the "extraInfo" key.
 */
data class WalletCardData(
    val title: TextInfo? = null,
    val amount: Amount? = null,
    val subTitle: TextInfo? = null,
    val tag: TextInfo? = null,
    val labels: List<TextInfo>? = null,
    val button: ButtonInfo? = null,
    val subEntryList: List<WalletCardInfo>? = null,
    @SerializedName(value = "extraData", alternate = ["extraInfo"])
    val extraData:JsonObject? = null,
    val linkUrl: String? = null,
    val iconUrl:String? = null,     //左侧icon 有可能是个URL
    val bgPicUrl:String? = null,     //卡片的背景图片
    val logData: Map<String, Any?>? = null,
    val bgColor:String? = null,                  // 设置背景时使用
    val endBgColor:String? = null,               // 设置背景时使用
    val bgOnRight:Int? = null,
    val cardStatus: Int? = null,
    val hideClose: Boolean? = null,
    val entrance: TextInfo? = null,
) : Serializable
