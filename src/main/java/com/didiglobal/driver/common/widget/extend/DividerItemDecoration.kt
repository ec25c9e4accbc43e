/*
 * Draws a Drawable divider after each RecyclerView child and reserves room for it, below items in
 * vertical orientation and to their right otherwise. getItemOffsets adds the divider's intrinsic
 * size to every item's bottom or right edge, and onDraw paints into that strip through
 * drawVertical or drawHorizontal. Both draw passes walk attached children rather than adapter
 * items, and they apply the first-item and last-item flags.
 */
package com.didiglobal.driver.common.widget.extend

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration : RecyclerView.ItemDecoration() {

    // 是否在第一个item前面展示分割线
    var showFirstDivider: Boolean = false

    // 是否为第一个item绘制分割线
    var includeFirstItem: Boolean = false

    // 是否展示最后一个item的底部分割线
    var includeLastItem: Boolean = false

    /**
     * Applies along the divider's length: to left and right in vertical mode, and to top and
     * bottom in horizontal mode.
     */
    var insetStart: Int = 0

    var insetEnd: Int = 0

    var divider: Drawable? = null

    /**
     * Any value other than RecyclerView.VERTICAL is treated as horizontal.
     */
    var orientation: Int = RecyclerView.VERTICAL

    /**
     * Reused for each child's decorated bounds, so drawing allocates no Rect per child per frame.
     */
    private var tempBounds: Rect = Rect()

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        // With clipToPadding the divider spans only the padded height, and the clip hides anything
        // drawn in the padding; otherwise it spans the full height minus the insets.
        if (parent.clipToPadding) {
            top = parent.paddingTop + insetStart
            bottom = parent.height - parent.paddingBottom - insetEnd
            canvas.clipRect(
                parent.paddingLeft, top, parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0 + insetStart
            bottom = parent.height - insetEnd
        }
        // Without includeLastItem the last attached child is skipped, so 5 attached children draw
        // dividers for indices 0 to 3.
        val childCount = if (includeLastItem) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildLayoutPosition(child)
            if (!includeFirstItem && i == 0 && position == 0) {
                continue
            }
            // The leading divider sits at the parent's left edge, and it is drawn only when the
            // first child was not skipped above.
            if (i == 0 && showFirstDivider) {
                divider?.setBounds(0, top, divider?.intrinsicWidth ?: 0, bottom)
                divider?.draw(canvas)
            }
            val layoutManager = parent.layoutManager!!
            layoutManager.getDecoratedBoundsWithMargins(child, tempBounds)
            // The divider ends at the child's decorated right edge, inside the offset reserved by
            // getItemOffsets, and it follows translationX so it moves with item animations.
            val right: Int = tempBounds.right + Math.round(child.translationX)
            val left: Int = right - divider!!.intrinsicWidth
            divider?.run {
                setBounds(left, top, right, bottom)
                draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        if (divider == null) { return }
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft + insetStart
            right = parent.width - parent.paddingRight - insetEnd
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0 + insetStart
            right = parent.width - insetEnd
        }
        val childCount = if (includeLastItem) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildLayoutPosition(child)
            if (!includeFirstItem && i == 0 && position == 0) {
                continue
            }
            if (i == 0 && showFirstDivider) {
                divider?.setBounds(left, 0, right, divider?.intrinsicHeight ?: 0)
                divider?.draw(canvas)
            }
            parent.getDecoratedBoundsWithMargins(child, tempBounds)
            // The divider fills the bottom strip of the decorated bounds, so a bottom of 300 with
            // an intrinsic height of 2 gives a top of 298.
            val bottom: Int = tempBounds.bottom + Math.round(child.translationY)
            val top = bottom - divider!!.intrinsicHeight
            divider?.run {
                setBounds(left, top, right, bottom)
                draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
        } else {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            } else {
                outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) { return }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(canvas, parent)
        } else {
            drawHorizontal(canvas, parent)
        }
    }
}
