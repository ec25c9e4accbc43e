/*
 * Provides a list row of type Info that inflates the info item layout without attaching it to the
 * parent. It shows the bound item's content in its title view after the base class has done its
 * own binding.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.didi.global.fintech.cashier.lib.ui.kts.content

class InfoItem(parent: ViewGroup) :
    BaseItemView(LayoutInflater.from(parent.context).inflate(R.layout.global_cashier_info_item_layout, parent, false)) {
    override val type: ItemViewFactory.Type = ItemViewFactory.Type.Info

    var title: TextView

    init {
        // The lookup runs once at construction, so each later bind reuses the same TextView.
        title = itemView.findViewById(R.id.mTVTitle)
    }

    override fun bind(item: FastPayOrderItem?, callback: (() -> Unit)?) {
        super.bind(item, callback)
        title.content(item?.content)
    }
}
