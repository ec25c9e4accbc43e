/*
 * Lays out tag views made by a TagLayoutAdapter in left-to-right rows that wrap, and toggles a
 * tag's selected state when it is tapped. Assigning adapter rebuilds all children. onMeasure then
 * computes each child's rectangle and stores it in tagRects, and onLayout places children from
 * those rectangles and binds click listeners by index. Selection lives on each view's isSelected
 * flag. updateSelection and getCheckedList turn it into positions by walking tagRects in order,
 * which matches child order because measure fills the map child by child after each rebuild.
 */
package com.didi.beatles.im.views.widget.taglayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import taglayout.TagLayoutAdapter
import kotlin.math.max

class MultipleTagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * mutableMapOf keeps insertion order, and re-putting an existing view keeps its slot, so
     * iteration index equals child index.
     */
    private val tagRects = mutableMapOf<View, Rect>()
    private var onItemClickListener: OnItemClickListener? = null
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    // 是否调整标签宽度已进行自适应排列
    private var shrinkToFit = true
    // 是否忽略一行中第一个的左间距
    private var ignoreFirstLeftMargin = true

    /**
     * Must be assigned before any measure pass that takes the shrink branch; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: TagLayoutAdapter

    var adapter: TagLayoutAdapter
        get() = mAdapter
        set(value) {
            mAdapter = value
            rebuildChildren()
        }

    /**
     * Every item gets a fresh view bound to its position, so any previous selection is lost and
     * stale rectangles are dropped.
     */
    private fun rebuildChildren() {
        removeAllViews()
        tagRects.clear()
        val adapter = mAdapter
        val itemCount = adapter.getItemCount()
        for (i in 0 until itemCount) {
            val view = adapter.createTagView(this)
            adapter.bindTagView(view, i)
            addView(view)
        }
    }

    /**
     * Position -1 clears every tag without telling the adapter. Any other position flips only the
     * entry at that index and passes the new state to the adapter. The index advances only in the
     * non -1 case.
     */
    private fun updateSelection(position: Int) {
        var index = 0
        for ((tag, _) in tagRects) {
            if (position == -1) {
                tag.isSelected = false
            } else if (index++ == position) {
                tag.isSelected = !tag.isSelected
                val adapter = mAdapter
                adapter.updateTagState(tag, tag.isSelected)
            }
        }
    }

    /**
     * Returns (new row height, new row width), in that order. Row height is the larger of the
     * current row height and the child height. The left margin is dropped only for child 0 of the
     * whole layout, not for the first tag of later rows.
     */
    private fun placeChild(
        x: Int,
        currentIndex: Int,
        width: Int,
        layoutParams: MarginLayoutParams,
        y: Int,
        height: Int
    ): Pair<Int, Int> {
        var x1 = x + subtractLeftMargin(
            currentIndex == 0 && ignoreFirstLeftMargin, width, layoutParams
        )
        var y1 = max(height, y)
        return Pair(y1, x1)
    }

    fun setOnMultipleCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = listener
    }

    /**
     * Positions come back in child order, for example [0, 2] when the first and third tags are
     * selected.
     */
    fun getCheckedList(): List<Int> {
        var index = 0
        val checkedList = arrayListOf<Int>()
        for ((tag, _) in tagRects) {
            if (tag.isSelected) {
                checkedList.add(index)
            }
            index++
        }
        return checkedList
    }

    /**
     * The left/top arguments are ignored because the stored rectangles already include padding.
     * Listeners are rebound on every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var index = 0
        tagRects.forEach { (tag, rect) ->
            tag.layout(rect.left, rect.top, rect.right, rect.bottom)
            bindClickListener(tag, index)
            index++
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        val selfWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        var currentRowWidth = 0
        var currentRowHeight = 0
        var contentWidth = 0
        var contentHeight = 0
        (0 until childCount).forEach {
            val child = getChildAt(it)
            val layoutParams = child.layoutParams as MarginLayoutParams
            var childWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            val childHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            if (currentRowWidth + childWidth > selfWidth - paddingLeft - paddingRight) {
                if (shrinkToFit) {
                    val minWidth = mAdapter.getTagWidth(child)
                    val availableWidth = selfWidth - currentRowWidth - layoutParams.leftMargin - layoutParams.rightMargin
                    // contentWidth is the widest finished row, so a later row prefers to shrink to
                    // that width when it still beats minWidth.
                    val availableWidth2 = contentWidth - currentRowWidth - layoutParams.leftMargin - layoutParams.rightMargin
                    if (availableWidth > minWidth) {
                        val actualChildWidth = if (availableWidth2 > minWidth) availableWidth2 else availableWidth
                        child.measure(MeasureSpec.makeMeasureSpec(actualChildWidth, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
                        childWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                        val pair = placeChild(currentRowWidth, it, childWidth, layoutParams, currentRowHeight, childHeight)
                        currentRowHeight = pair.first
                        currentRowWidth = pair.second
                    } else {
                        // 换行
                        // 每一行回收父容器的宽度，以最长的那条为准
                        contentWidth = max(contentWidth, currentRowWidth)
                        // 当出现第一个标签就回收一行时，限制最长宽度不得大于限定宽度
                        if (contentWidth >= selfWidth) {
                            contentWidth = selfWidth
                        }
                        // The new row starts with this child's width, less its left margin when
                        // ignoreFirstLeftMargin is set.
                        currentRowWidth = subtractLeftMargin(ignoreFirstLeftMargin, childWidth, layoutParams)
                        contentHeight += currentRowHeight
                        currentRowHeight = childHeight
                    }
                } else {
                    // 换行
                    // 每一行回收父容器的宽度，以最长的那条为准
                    contentWidth = max(contentWidth, currentRowWidth)
                    // 当出现第一个标签就回收一行时，限制最长宽度不得大于限定宽度
                    if (contentWidth >= selfWidth) {
                        contentWidth = selfWidth
                    }
                    currentRowWidth = subtractLeftMargin(ignoreFirstLeftMargin, childWidth, layoutParams)
                    contentHeight += currentRowHeight
                    currentRowHeight = childHeight
                }
            } else {
                val pair = placeChild(currentRowWidth, it, childWidth, layoutParams, currentRowHeight, childHeight)
                currentRowHeight = pair.first
                currentRowWidth = pair.second
            }

            // The left edge is derived from the row's running right edge. For the very first child
            // with its margin ignored, currentRowWidth = childWidth - leftMargin, so l =
            // paddingLeft.
            var l = currentRowWidth - childWidth + layoutParams.leftMargin + paddingLeft
            var r = l + child.measuredWidth
            // 标签大于实际显示范围，强制截断
            if (r > selfWidth - paddingLeft - paddingRight) {
                r = (selfWidth - layoutParams.rightMargin) - paddingRight
            }
            // Rows are top-aligned: every tag in a row uses contentHeight, the summed height of
            // the rows above.
            val t = contentHeight + layoutParams.topMargin + paddingTop
            val b = contentHeight + childHeight - layoutParams.bottomMargin + paddingTop
            val rect = Rect(l, t, r, b)
            tagRects[child] = rect

            // The last child closes the final row, adding its height and width to the content
            // size.
            if (it == childCount - 1) {
                contentWidth = max(currentRowWidth, contentWidth)
                contentHeight += currentRowHeight
            }
        }

        // Only EXACTLY uses the spec size; any other mode reports content plus padding.
        val actualDesiredWidth = if (selfWidthMode == MeasureSpec.EXACTLY)
            selfWidth
        else
            contentWidth + paddingLeft + paddingRight
        val actualDesiredHeight = if (selfHeightMode == MeasureSpec.EXACTLY)
            selfHeight
        else
            contentHeight + paddingTop + paddingBottom

        setMeasuredDimension(max(actualDesiredWidth, contentWidth), actualDesiredHeight)
    }

    /**
     * The Boolean is a plain flag: when it is true, the width loses the left margin, so that
     * margin takes no room in the row.
     */
    private fun subtractLeftMargin(
        currentIndex: Boolean, width: Int, layoutParams: MarginLayoutParams
    ) = if (currentIndex) width - layoutParams.leftMargin else width

    /**
     * The selection toggles before both listeners run, so onCheckedChanged receives the list with
     * this tap already applied.
     */
    private fun bindClickListener(child: View, index: Int) {
        child.setOnClickListener {
            updateSelection(index)
            if (onItemClickListener != null) onItemClickListener?.onItemClick(index, it)
            if (onCheckedChangeListener != null) onCheckedChangeListener?.onCheckedChanged(getCheckedList())
        }
    }

    /**
     * Every path creates MarginLayoutParams, which the cast in onMeasure relies on.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    /**
     * Receives the positions of all selected tags after each tap, not just the one that changed.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkedList: List<Int>)
    }
}
