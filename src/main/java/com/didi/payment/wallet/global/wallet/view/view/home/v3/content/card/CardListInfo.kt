package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Wallet 首页3.0版本数据返回信息 卡片部分
 */
data class CardListInfo(
        @SerializedName("entryList") val cardList: List<CardInfo>? = null,   //卡片信息
        val menuList: List<CardMenu>? = null
):Serializable
