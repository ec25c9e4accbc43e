/*
 * Arranges visible children left to right in rows, starting a new row when the next child, the
 * horizontal spacing and the right padding would overrun the width. onMeasure and onLayout repeat
 * the same row-breaking walk: measure turns it into a size, while layout records each row's views,
 * height and width in parallel lists and then places them. Rows stack top to bottom and are offset
 * horizontally by the alignment value, which starts as centre. Child margins count because every
 * layout-params path yields MarginLayoutParams.
 */
package com.didi.gsui.orderflow.tripendv2.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * 支持右对齐，水平间距的布局管理
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyle : Int = 0) :
    ViewGroup(context, attrs, defStyle) {

    /**
     * Values matched against alignment in onLayout to pick the row's starting x.
     */
    private val alignStart = -1 //左对齐
    private val alignCenter = 0 //居中对齐
    private val alignEnd = 1 //右对齐

    private var alignment = alignCenter

    private var horizontalSpacing: Int = 0
    private var verticalSpacing: Int = 0
    /**
     * Parallel lists indexed by row, rebuilt on every onLayout; a stored row width includes
     * paddingLeft but not paddingRight.
     */
    private var lines = ArrayList<ArrayList<View>>()
    private var lineHeights = ArrayList<Int>()
    private var lineWidths = ArrayList<Int>()
    /**
     * Views of the row being filled; a fresh list is started on each wrap so rows already stored
     * in lines are not changed.
     */
    private var currentLine = ArrayList<View>()

    /**
     * Scratch rectangle reused for each child's bounds during onLayout.
     */
    private val tempRect = Rect()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // With EXACTLY the spec size is a floor; otherwise width grows from 0 to the widest row,
        // though wrapping still compares against the spec size whatever the mode.
        var maxWidth = if (mode == MeasureSpec.EXACTLY) width else 0 //当前layout的最大(至少)宽度
        val count = childCount
        var totalHeight = paddingTop
        var lineWidth = paddingLeft //行宽
        var lineHeight = 0 //行高
        var shouldNewLine = true //是否换行
        for (index in 0 until count) {
            val child = getChildAt(index)
            if (GONE == child.visibility) continue
            // Fills the measured size; the margins read next are added on top of it.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0) //计算子View的上下左右间距
            val childLp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + childLp.leftMargin + childLp.rightMargin
            val childHeight = child.measuredHeight + childLp.topMargin + childLp.bottomMargin
            // Example: paddings 10, spacing 8, width 200, children 80 wide: the first sets
            // lineWidth to 90, the second gives 90+80+10+8=188 and fits (lineWidth 178), the third
            // gives 276 and wraps with lineWidth 90.
            val rowWidth = lineWidth + childWidth + paddingRight + if (shouldNewLine) 0 else horizontalSpacing
            if (shouldNewLine) {
                lineHeight = max(lineHeight, childHeight)
                maxWidth = max(maxWidth, lineWidth + childWidth + paddingRight)
                lineWidth += childWidth
                shouldNewLine = false
            } else if (rowWidth > width) {
                // The wrapping child opens the new row, so only its own width plus both paddings
                // can raise maxWidth here.
                maxWidth = max(maxWidth, childWidth + paddingLeft + paddingRight)
                totalHeight += (lineHeight + verticalSpacing)
                lineWidth = childWidth + paddingLeft
                lineHeight = childHeight
            } else {
                lineWidth += childWidth + horizontalSpacing
                lineHeight = max(lineHeight, childHeight)
                maxWidth = max(lineWidth + paddingRight, maxWidth)
            }
        }
        // 最后一行（最后一个可见子View所在行）
        if (!shouldNewLine) totalHeight += lineHeight + paddingBottom
        // With no visible child, totalHeight is only paddingTop before this floor.
        maxWidth = max(maxWidth, suggestedMinimumWidth)
        totalHeight = max(totalHeight, suggestedMinimumHeight)
        setMeasuredDimension(maxWidth, totalHeight)
    }

    /**
     * Regroups children into rows with the same rules as onMeasure, using the final width r - l,
     * then positions each row.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        with(lines) {
            clear()
        }
        with(lineHeights) {
            clear()
        }
        with(lineWidths) {
            clear()
        }
        // Cleared in place after lines has already been emptied, so dropping the previous pass's
        // last row causes no harm.
        with(currentLine) {
            clear()
        }
        val count = childCount
        val width = r - l
        var lineHeight = 0
        var lineWidth = paddingLeft

        var shouldNewLine = true

        for (index in 0 until count) {
            val child = getChildAt(index)
            if (GONE == child.visibility) continue
            with(child) {
                val childLp = layoutParams as MarginLayoutParams
                val childWidth = measuredWidth + childLp.leftMargin + childLp.rightMargin
                val childHeight = measuredHeight + childLp.topMargin + childLp.bottomMargin
                var rowWidth = lineWidth + childWidth + this@FlowLayout.paddingRight
                if (!shouldNewLine) rowWidth += horizontalSpacing //若不是一行的第一个，要加水平间距
                if (shouldNewLine) {
                    lineWidth += childWidth
                    lineHeight = max(lineHeight, childHeight)
                    currentLine.add(child)
                    shouldNewLine = false
                } else if (rowWidth > width) {
                    // Closes the current row before the overflowing child begins the next one.
                    lineHeights.add(lineHeight)
                    lines.add(currentLine)
                    lineWidths.add(lineWidth)
                    lineWidth = childWidth + this@FlowLayout.paddingLeft
                    lineHeight = childHeight
                    currentLine = arrayListOf()
                    currentLine.add(child)
                } else {
                    lineWidth += childWidth + horizontalSpacing
                    lineHeight = max(lineHeight, childHeight)
                    currentLine.add(child)
                }
            }
        }
        // 最后一行（最后一个可见子View所在行）
        if (!shouldNewLine) {
            lineHeights.add(lineHeight)
            lines.add(currentLine)
            lineWidths.add(lineWidth)
        }

        var left = paddingLeft
        var top = paddingTop
        val lineCount = lines.size
        // Each row starts at the current top; its children are placed left to right from an x
        // chosen by alignment.
        for (l in 0 until lineCount) {
            currentLine = lines[l]
            lineHeight = lineHeights[l]
            lineWidth = lineWidths[l]
            when (alignment) {
                alignStart -> {//左对齐
                    left = paddingLeft
                }
                alignCenter -> {
                    // Example: width 200, paddingLeft 10, lineWidth 178 gives (10+200-178)/2 = 16;
                    // max keeps the row from starting inside the left padding.
                    left = max(paddingLeft, (paddingLeft + width - lineWidth) / 2)
                }
                alignEnd -> {
                    // Subtracts both paddings and the stored row width, which already holds
                    // paddingLeft.
                    left = width - (paddingLeft + lineWidth) - paddingRight
                }
            }

            val childCount = currentLine.size
            for (index in 0 until childCount) {
                with(currentLine) {
                    var view = get(index)
                    var lp = view.layoutParams as MarginLayoutParams
                    // Margins shift only the child's drawn box; the advance below steps over the
                    // full margin box.
                    var lc = left + lp.leftMargin
                    tempRect.left = lc
                    tempRect.top = lp.topMargin + top
                    tempRect.right = lc + view.measuredWidth
                    tempRect.bottom = tempRect.top + view.measuredHeight
                    view.layout(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom)
                    left +=
                        if (index == childCount - 1)
                            // No spacing is added after the row's last child.
                            view.measuredWidth + lp.leftMargin + lp.rightMargin
                        else
                            view.measuredWidth + lp.leftMargin + lp.rightMargin + horizontalSpacing
                }
            }
            // Vertical spacing goes between rows only, not after the last.
            val curLineHeight = if (l == lineCount - 1) lineHeight else lineHeight + verticalSpacing
            top += curLineHeight
        }
    }

    /**
     * These overrides make sure every child carries MarginLayoutParams, so the casts in onMeasure
     * and onLayout succeed.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * A false result makes ViewGroup convert the params through generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams? {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * Only stores the value; it takes effect on the next measure and layout pass.
     */
    fun setHorizontalSpacing(value: Int) {
        horizontalSpacing = value
    }

    fun setVerticalSpacing(value: Int) {
        verticalSpacing = value
    }
}
