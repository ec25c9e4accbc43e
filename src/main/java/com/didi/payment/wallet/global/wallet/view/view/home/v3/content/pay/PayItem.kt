/*
 * Gson model for one entry in the pay card grid, carrying an icon, rich-text title and
 * description, link, tag, red tip, bubble and logging maps.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.RedTip
import com.didi.payment.wallet_ui.bubble.BubbleInfo

import java.io.Serializable

/**
 * buttonOrder is the only var field and defaults to Int.MAX_VALUE when the JSON omits it.
 */
data class PayItem(
        val type: String? = null,
        val icon: String? = null,
        val title: PayEvleDex? = null,
        val desc: PayEvleDex? = null,
        val linkUrl: String? = null,
        val index: Int? = null,
        val tag: Tag? = null,
        val tipInfo: RedTip? = null,
        val logData: Map<String, Any?>? = null,
        val bizParams: Map<String, Any?>? = null,
        val productLine: String? = null,
        val apolloName: String? = null,
        val bubbleInfo: BubbleInfo? = null,
        var buttonOrder: Int = Int.MAX_VALUE
) : Serializable
