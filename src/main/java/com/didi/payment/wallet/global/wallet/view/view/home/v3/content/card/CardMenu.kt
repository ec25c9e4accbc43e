/*
 * Holds one menu row of the wallet home card section: left icon, title, tip text, number, link,
 * red-dot tip, bubble and log data, each nullable and defaulting to null.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.RedTip
import com.didi.payment.wallet_ui.bubble.BubbleInfo

import java.io.Serializable

data class CardMenu(
        val type: String? = null,
        val leftIcon: String? = null,       //左侧icon
        val title: PayEvleDex? = null,     //主标题
        val tipText: PayEvleDex? = null,   //副标题
        val number: PayEvleDex? = null,    //数字提示
        val linkUrl: String? = null,        //跳转
        val tipInfo: RedTip? = null,   //红点提示
        val bubbleInfo: BubbleInfo? = null,
        val  logData: @JvmSuppressWildcards Map<String,@JvmSuppressWildcards Any>? = null
): Serializable
