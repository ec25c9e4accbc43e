/*
 * Fills a flow layout with one LabelView per non-empty discount tag of a payment item, and hides
 * the layout when there are no tags.
 */
@file:JvmName("PayTagBinder")

package com.didi.sdk.global.sign.payselect.module

import android.text.TextUtils
import android.view.View
import com.didi.payment.creditcard.global.card.view.LabelView
import com.didi.payment.wallet_ui.layout.FlowLayout
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo

/**
 * 支付标签绑定工具，用于处理支付项的标签展示。
 */
fun bindLabels(tagLayout: FlowLayout?, data: PayMethodItemInfo) {
    if (tagLayout == null) {
        return
    }
    tagLayout.removeAllViews()
    val tags = data.discountTags
    if (tags.isNullOrEmpty()) {
        tagLayout.visibility = View.GONE
    } else {
        tagLayout.visibility = View.VISIBLE
        for (tag in tags) {
            // Empty strings are skipped, so a list of only empty tags leaves the layout visible
            // but with no labels.
            if (!TextUtils.isEmpty(tag)) {
                val labelView = LabelView(tagLayout.context)
                labelView.text = tag
                tagLayout.addView(labelView)
            }
        }
    }
}
