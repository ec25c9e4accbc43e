/*
 * One banner entry: image URL, rich-text title and description, an optional button, plus bizParams
 * and apolloName, which the adapter never reads; it is Serializable.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.mall

import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.ButtonInfo
import java.io.Serializable

data class MallBannerInfo(
    val icon: String? = null,
    val title: PayEvleDex? = null,
    val desc: PayEvleDex? = null,
    val button: ButtonInfo? = null,
    val bizParams: Map<String, Any?>? = null,
    val apolloName: String? = null,
): Serializable
