/*
 * Inflates a payment channel row showing an icon, content text and a drag handle. Binding runs the
 * base bind first, then loads the icon, arms the handle's touch listener and dims title and icon
 * to half opacity whenever the inherited available flag is false.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.kts.load

class PayItem(parent: ViewGroup) : BaseItemView(
    LayoutInflater.from(parent.context).inflate(R.layout.item_fpd_channel_bottom, parent, false)
) {

    var title: TextView
    var icon: ImageView
    var drag: ImageView
    override val type: ItemViewFactory.Type = ItemViewFactory.Type.Pay

    init {
        title = itemView.findViewById(R.id.tv_channel_content)
        icon = itemView.findViewById(R.id.img_channel_icon)
        drag = itemView.findViewById(R.id.imgMenu)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(item: FastPayOrderItem?, callback: (() -> Unit)?) {
        super.bind(item, callback)
        icon.load(item?.icon)
        // A down or pointer-down press on the handle sets the inherited dragable flag; nothing in
        // this listener clears it again.
        drag.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    dragable = true
                }
                else -> {
                }
            }
            // Returning false leaves the event unconsumed, so the handle's own touch handling
            // still runs.
            return@setOnTouchListener false
        }
        title.content(item?.content)
        title.alpha = if (available) 1f else 0.5f
        icon.alpha = if (available) 1f else 0.5f
    }


}
