/*
 * Spreads a fixed spacing between grid items so that every column gets the same total horizontal
 * offset. The column is position mod spanCount, and the left and right offsets are fractions of
 * spacing chosen by column. includeEdge decides whether the outer edges also get spacing, and in
 * RTL layouts the left and right values trade places.
 */
package com.didi.gsui.orderflow2.traveldetail.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.RtlUtils

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (includeEdge) {
            if (RtlUtils.isRtl()) {
                outRect.left = (column + 1) * spacing / spanCount
                outRect.right = spacing - column * spacing / spanCount
            } else {
                // With spacing 30 and spanCount 3, column 0 gets left 30 and right 10, column 1
                // gets 20 and 20, and column 2 gets 10 and 30, so each column has 40.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            }
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            if (RtlUtils.isRtl()) {
                outRect.left = spacing - (column + 1) * spacing / spanCount
                outRect.right = column * spacing / spanCount
            } else {
                // With spacing 30 and spanCount 3, the columns get 0/20, 10/10 and 20/0, so each
                // has 20 and the outer sides get none.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }
            // Only rows after the first get top spacing, so there is no gap above the first row or
            // below the last.
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
