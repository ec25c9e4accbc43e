package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the gift cards of a horizontal list: [gap] before every card and after the last one, the
 * (count + 1) gaps that GiftCenterUtil leaves when it sizes the cards.
 */
class GiftCenterItemGapDecoration(private val gap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = gap
        outRect.right = if (position == state.itemCount - 1) gap else 0
    }
}
