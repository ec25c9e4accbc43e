/*
 * Holds the display content of one wallet home card: title, subtitle, amount, tag, button,
 * background picture URL, link target, red-dot tip, bubble and log data.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.RedTip
import com.didi.payment.wallet_ui.bubble.BubbleInfo

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a field missing from the data stays null.
 * Java serialization of an instance also needs each non-null nested value to be serializable.
 */
data class CardInfo(
        val type: String? = null,           //卡片类型
        val title: TextInfo? = null,        //主标题
        val subTitle: TextInfo? = null,     //副标题
        val amount: Amount? = null,         //金额
        val tag: TagInfo? = null,
        val button: ButtonInfo? = null,
        val bgPicUrl: String? = null,       //bg url
        val linkUrl: String? = null,        //跳转
        val tipInfo: RedTip? = null,   //红点提示
        val logData: Map<String,Any>? = null,
        val bubbleInfo: BubbleInfo? = null  //气泡
):Serializable
