/*
 * Base view holder whose bind stores the item and derives drag and availability flags; subclasses
 * set type and extend bind.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The data binding ViewHolder for the item
 */
abstract class BaseItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected abstract val type: ItemViewFactory.Type

    var data: FastPayOrderItem? = null
    var dragable: Boolean = false
    var available: Boolean = true

    open fun bind(data: FastPayOrderItem?, callback: (() -> Unit)? = null) {
        this.data = data
        this.dragable = data?.dragable ?: false
        // Available only for Deduction items flagged available; null data gives false.
        this.available = data?.run { orderType == OrderType.Deduction && available == true } ?: false
    }
}
