/*
 * Row view holder for the add-card entry: it inflates the add-card layout, fills title and
 * subtitle from the item's content and subContent, and runs the callback on any tap of the row.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

class AddCardItem(parent: ViewGroup) : BaseItemView(LayoutInflater.from(parent.context).inflate(R.layout.item_fastpay_addcard, parent, false)) {
    override val type: ItemViewFactory.Type = ItemViewFactory.Type.AddCard
    var title: TextView = itemView.findViewById(R.id.tv_fastpay_addcard_title)
    var subTitle: TextView = itemView.findViewById(R.id.tv_fastpay_addcard_sub_title)
    override fun bind(data: FastPayOrderItem?, callback: (() -> Unit)?) {
        // Records the data and flags first.
        super.bind(data, callback)
        title.text = data?.content
        subTitle.text = data?.subContent
        itemView.setOnClickListener {
            callback?.invoke()
        }
    }
}
