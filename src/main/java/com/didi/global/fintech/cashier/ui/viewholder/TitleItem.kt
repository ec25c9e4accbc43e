/*
 * Shows a title row in the fast-pay list. The header layout is inflated without attaching it to
 * the parent, its TextView is found once in init, and bind writes the item's content, or null when
 * there is no item.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

class TitleItem(parent: ViewGroup) : BaseItemView(
    LayoutInflater.from(parent.context).inflate(R.layout.gcashier_layout_popular_title, parent, false)
) {
    override val type: ItemViewFactory.Type = ItemViewFactory.Type.Title
    var title: TextView


    init {
        title = itemView.findViewById(R.id.tv_super_popular)
    }


    override fun bind(item: FastPayOrderItem?, actionPresenter: (() -> Unit)?) {
        super.bind(item, actionPresenter)
        title.text = item?.content
    }

}
