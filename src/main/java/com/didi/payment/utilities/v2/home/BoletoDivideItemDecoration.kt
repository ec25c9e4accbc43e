/*
 * Leaves a strokeWidth gap below every list item and draws a divider drawable at the bottom of
 * that gap between each pair of neighbouring visible children. The divider is left out when either
 * child of the pair has view type 1. Its horizontal extent comes from the side margins, plus the
 * list padding when the list clips to its padding.
 */
package com.didi.payment.utilities.v2.home

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class BoletoDivideItemDecoration(
    var leftMargin: Int = 0, var rightMargin: Int = 0,   //分割线的左右边距
    var strokeWidth: Int = 0,
    var mDivider: Drawable?,
) : RecyclerView.ItemDecoration() {
    /**
     * This rectangle is reused for every child so that drawing allocates nothing.
     */
    private val mBounds = Rect()//用于获取实际的Item布局的边界，包含Margin

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int
        // When clipping to padding, lines are also kept out of the top and bottom padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + leftMargin
            right = parent.width - parent.paddingRight - rightMargin
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {  //不考虑其他了
            left = leftMargin
            right = parent.width - rightMargin
        }
        //绘制每一个子view相应的分割线
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val nextPosition = parent.getChildAdapterPosition(parent.getChildAt(i + 1))
            //当前项或下一项的类型为1时不绘制
            if (position != RecyclerView.NO_POSITION && nextPosition != RecyclerView.NO_POSITION
                && parent.adapter?.getItemViewType(position) != 1
                && parent.adapter?.getItemViewType(nextPosition) != 1
            ) {
                parent.getDecoratedBoundsWithMargins(child, mBounds)

                // Adding translationY keeps the line attached to items that are animating. For
                // example, a bottom of 200 with strokeWidth 2 gives top 198, so the line fills the
                // gap reserved below.
                val bottom =
                    mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - strokeWidth

                mDivider?.setBounds(left, top, right, bottom)
                mDivider?.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //目前只考虑的为垂直分割 且线条在下方
        outRect[0, 0, 0] = strokeWidth
    }
}
