/*
 * Item decoration for a linear list that gives every child the same left and right gap, and a
 * bottom gap to every row but the last.
 */
package com.didi.global.fintech.cashier.ui.viewholder.divider

import android.graphics.Rect
import android.view.View

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutGapDecoration(
    @Px private val horizontalGap: Int,
    @Px private val bottomGap: Int
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = horizontalGap
        outRect.left = horizontalGap
        // Every item except the last one gets the bottom gap
        if (parent.adapter?.itemCount?.let { parent.getChildAdapterPosition(view) == (it - 1) } != true) {
            outRect.bottom = bottomGap
        }
    }
}
