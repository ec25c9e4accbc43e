package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc

import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet_ui.bubble.BubbleInfo
import java.io.Serializable

/**
 * 认证信息
 */
data class KycData(
        val hitNewDisplay: Boolean? = null,
        val backgroundUrl: String? = null,
        val linkIcon: String? = null,
        val highlightInfo: BubbleInfo? = null,
        val title: PayEvleDex? = null,
        val subTitle: PayEvleDex? = null,
        val color: String? = null,
        val linkUrl: String? = null,
        val iconUrl: String? = null,
        val logData: Map<String, Any>? = null,
        val bgColor: String? = null,
        val logoUrl: String? = null
) : Serializable
