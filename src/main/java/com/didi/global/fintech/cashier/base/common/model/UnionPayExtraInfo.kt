/*
 * Holds the card details for display as nullable strings that Gson fills from snake_case JSON
 * keys. Each field defaults to null, so a key absent from the JSON leaves its field null.
 */
package com.didi.global.fintech.cashier.base.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so it can be carried by Java serialization inside
 * UnionPayVerifyModel.extraInfo.
 */
data class UnionPayExtraInfo (
    //卡序号
    @SerializedName("card_index") var cardIndex: String? = null,
    //卡号前缀
    @SerializedName("card_prefix") var cardPrefix: String? = null,
    //卡号前4
    @SerializedName("card_prefix4")  var cardPrefix4: String? = null,
    //卡号后缀
    @SerializedName("card_suffix") var cardSuffix: String? = null,
    //卡 ICON
    @SerializedName("card_icon") var cardIcon: String? = null,
    //卡 掩码
    @SerializedName("card_mask") var cardMask: String? = null
):Serializable
