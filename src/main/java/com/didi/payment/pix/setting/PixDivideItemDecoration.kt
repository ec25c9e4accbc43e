package com.didi.payment.pix.setting

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class PixDivideItemDecoration(
    var leftMargin: Int = 0,
    var rightMargin: Int = 0,
    var strokeWidth: Int = 0,
    var mDivider: Drawable?
) : RecyclerView.ItemDecoration() {
    private val mBounds = Rect()

    /** A divider of [size] pixels across the whole width, as the trust confirm page draws it. */
    constructor(size: Int, drawable: Drawable?) : this(strokeWidth = size, mDivider = drawable)

    /** A divider of [dividerHeight] pixels from [leftMargin] to the right edge, as the trust list draws it. */
    constructor(leftMargin: Int, dividerHeight: Int, drawable: Drawable?) :
        this(leftMargin = leftMargin, strokeWidth = dividerHeight, mDivider = drawable)

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The clip set below is undone by the matching restore at the end, so it cannot leak into
        // later drawing.
        c.save()
        val left: Int
        val right: Int

        // With clipToPadding, dividers stay inside the padding box as well as the margins;
        // otherwise they span from the raw edges minus the margins.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + leftMargin
            right = parent.width - parent.paddingRight - rightMargin
            c.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = leftMargin
            right = parent.width - rightMargin
        }
        // no divider is drawn below the last child
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adding translationY keeps the divider attached to a child that is animating.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            // The divider fills the strokeWidth gap reserved at the bottom of each item by
            // getItemOffsets.
            val top = bottom - strokeWidth
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(c)
        }
        c.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Sets left=0, top=0, right=rightMargin, bottom=strokeWidth; the last item also gets the
        // bottom gap even though onDraw paints nothing there.
        outRect[0, 0, rightMargin] = strokeWidth
    }

}
