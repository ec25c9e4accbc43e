/*
 * Sets spacing around each RecyclerView item by adapter position: leading spacing before the first
 * item, inner spacing after every item but the last, and trailing spacing after the last. The
 * spacing goes on left and right or on top and bottom, depending on orientation.
 */
package com.didiglobal.driver.common.widget.extend

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * The default 0 is not RecyclerView.VERTICAL, so items are spaced horizontally.
     */
    private var orientation = 0

    private var innerSpacing = 0

    private var leadingSpacing = 0

    private var trailingSpacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount <= 0) {
            return
        }
        val pos: Int = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no spacing.
        if (pos == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        var right = 0
        var bottom = 0
        var left = 0
        var top = 0
        // A single item gets both leading and trailing spacing.
        if (pos == 0 && pos == itemCount - 1) {
            if (orientation != RecyclerView.VERTICAL) {
                left = leadingSpacing
                right = trailingSpacing
            } else {
                top = leadingSpacing
                bottom = trailingSpacing
            }
        } else {
            when (pos) {
                0 -> {
                    if (orientation != RecyclerView.VERTICAL) {
                        left = leadingSpacing
                        right = innerSpacing
                    } else {
                        top = leadingSpacing
                        bottom = innerSpacing
                    }
                }
                // The gap before the last item comes from the previous item's inner spacing. For
                // example, vertical with leading 8, inner 4, trailing 12 and three items gives
                // item 0 top 8 and bottom 4, item 1 bottom 4, and item 2 bottom 12.
                itemCount - 1 -> {
                    if (orientation != RecyclerView.VERTICAL) {
                        right = trailingSpacing
                    } else {
                        bottom = trailingSpacing
                    }
                }
                else -> {
                    if (orientation != RecyclerView.VERTICAL) {
                        right = innerSpacing
                    } else {
                        bottom = innerSpacing
                    }
                }
            }
        }
        outRect.set(left, top, right, bottom)
    }
}
