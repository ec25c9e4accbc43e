/*
 * Spaces the income card list and draws a divider under each card. The divider is inset 18dp from
 * each side of the list. CardBindable items get room below for the divider plus 12dp. The first
 * item gets top padding and the last item gets a boundary margin.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import component.CardBindable
import app.ui.util.ScreenUtil

class IncomeCardSubComponentDecoration constructor(
    private val context: Context,
    dividerRes: Int
) : RecyclerView.ItemDecoration() {

    private val spacing = ScreenUtil.dpToPx(12f)
    private val divider = ContextCompat.getDrawable(context, dividerRes)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Without a drawable, no offsets are applied at all, not even the first and last paddings.
        val dividerItem = this.divider ?: return
        if (view is CardBindable && position >= 0) {
            // For example, a 1px divider with 12dp spacing at density 2 gives a bottom offset of
            // 25px.
            outRect.bottom = dividerItem.intrinsicHeight + spacing
        }
        // Replaces any divider offset on the last item, so a single placeholder row gets both the
        // top padding and the boundary margin.
        if (position == parent.adapter!!.itemCount - 1) {
            outRect.bottom = context.resources.getDimension(R.dimen.income_boundary).toInt()
        }
        if (position == 0) {
            outRect.top = context.resources.getDimension(R.dimen.income_top_padding).toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = ScreenUtil.dpToPx(18f)
        val right = parent.width - ScreenUtil.dpToPx(18f)
        // Subtracting one means the last attached child never gets a divider drawn.
        val childCount = parent.childCount - 1
        val divider = this.divider ?: return
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (child is CardBindable) {
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts at the child's bottom margin edge, inside the space reserved
                // by getItemOffsets.
                val top = child.bottom + layoutParams.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
