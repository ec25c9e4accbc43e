/*
 * Builds a row view for an integer view type by matching it against Type entry ordinals, so entry
 * order decides the mapping; unknown types get a payment row.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.view.ViewGroup

object ItemViewFactory {

    enum class Type(value: Int) {
        Title(0),
        Pay(1),
        AddCard(2),
        Info(3)
    }

    fun getInstance(parent: ViewGroup, viewType: Int): BaseItemView {
        return when (viewType) {
            Type.Title.ordinal -> TitleItem(parent)
            Type.AddCard.ordinal -> AddCardItem(parent)
            Type.Info.ordinal -> InfoItem(parent)
            Type.Pay.ordinal -> PayItem(parent)
            else -> PayItem(parent)
        }
    }
}
