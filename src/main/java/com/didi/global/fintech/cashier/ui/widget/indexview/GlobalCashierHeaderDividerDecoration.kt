/*
 * Draws grouped-list decorations for a RecyclerView whose adapter is a
 * GlobalCashierAbsGroupAdapter. getItemOffsets reserves space above each row: a header strip plus
 * a divider for group heads, and a divider alone for other rows. onDraw paints into those reserved
 * strips. onDrawOver paints a pinned header at the top that shows the section of the first visible
 * item. All sizes come from Config in dp and are converted to pixels once at construction; colors
 * are parsed once in init.
 */
package com.didi.global.fintech.cashier.ui.widget.indexview

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

class GlobalCashierHeaderDividerDecoration(
        private val config: Config
) : RecyclerView.ItemDecoration() {

    private var topHeight = dp2px(config.topHeight) // 吸顶的头的高度
    private var topPaint = Paint()
    private var topTextPaint = Paint()
    private var topTextPadding = dp2px(config.topTextPadding)
    /**
     * Scratch rect reused on every draw, filled by getTextBounds with the pinned title's glyph
     * bounds.
     */
    private var topTextRect = Rect()

    private var headHeight = dp2px(config.headerHeight) // 头的高度
    private var headPaint = Paint()
    private var headTextPaint = Paint()
    private var headTextPadding = dp2px(config.headerTextPadding)
    private var headTextRect = Rect()

    private var dividerPaint = Paint()
    private val dividerHeight = dp2px(config.dividerHeight) // 分割线高度
    private val dividerPadding = dp2px(config.dividerPadding) // 分割线距左边距

    /**
     * Color.parseColor throws on a malformed color string, so a bad Config fails here when the
     * decoration is constructed, not while drawing.
     */
    init {
        topPaint.style = Paint.Style.FILL
        topPaint.color = Color.parseColor(config.topBgColor)
        topTextPaint.color = Color.parseColor(config.topTextColor)
        topTextPaint.style = Paint.Style.FILL
        topTextPaint.isAntiAlias = true
        topTextPaint.textSize = dp2px(config.topTextSize).toFloat()
        topTextPaint.isFakeBoldText = true

        headPaint.style = Paint.Style.FILL
        headPaint.color = Color.parseColor(config.headerBgColor)
        headTextPaint.color = Color.parseColor(config.headerTextColor)
        headTextPaint.style = Paint.Style.FILL
        headTextPaint.isAntiAlias = true
        headTextPaint.textSize = dp2px(config.headerTextSize).toFloat()
        headTextPaint.isFakeBoldText = true

        dividerPaint.isAntiAlias = true
        dividerPaint.style = Paint.Style.FILL_AND_STROKE
        dividerPaint.color = Color.parseColor(config.dividerBgColor)
    }

    /**
     * Uses the system display metrics, not the RecyclerView's context, and truncates: 25dp at
     * density 2.625 gives 65.625, which becomes 65px.
     */
    fun dp2px(value: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * Only the top offset is set, and it must match the strips onDraw paints above each child.
     * With the defaults, a head row gets 50dp+1dp and any other row gets 1dp. Adapters of any
     * other type get no offset.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter is GlobalCashierAbsGroupAdapter<*>) {
            val absGroup = adapter
            val pos = parent.getChildAdapterPosition(view)
            val groupHead = absGroup.isGroupHead(pos)
            if (groupHead) {
                outRect.set(0, headHeight + dividerHeight, 0, 0)
            } else {
                outRect.set(0, dividerHeight, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter
        if (adapter is GlobalCashierAbsGroupAdapter<*>) {
            val absGroup = adapter
            val childCount = parent.childCount
            val startX = parent.paddingLeft
            val endX = parent.width - parent.paddingRight
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val adapterPosition = parent.getChildAdapterPosition(child)
                val groupHead = absGroup.isGroupHead(adapterPosition)
                if (groupHead) {
                    var groupName = absGroup.sectionName(adapterPosition)
                    if (groupName == null) {
                        groupName = ""
                    }
                    // 头view的背景绘制
                    val headRect = Rect(0, child.top - headHeight, endX, child.top)
                    c.drawRect(headRect, headPaint)
                    // 头部上方的分割线的绘制
                    val decorationRect = Rect(dividerPadding, child.top - headHeight - dividerHeight, endX, child.top - headHeight)
                    c.drawRect(decorationRect, dividerPaint)
                    // 头部文字的绘制
                    headTextPaint.getTextBounds(groupName, 0, groupName.length, headTextRect)
                    // Baseline = child.top - (headHeight - textHeight)/2, using integer division.
                    // For headHeight 131px and glyph height 40px, the baseline sits 45px above
                    // child.top, which centres the glyph bounds in the strip.
                    c.drawText(groupName, headTextPadding.toFloat(), (child.top - (headHeight - headTextRect.height()) / 2).toFloat(), headTextPaint)
                } else {
                    // 内容view上方的分割线的绘制
                    val decorationRect = Rect(dividerPadding, child.top - dividerHeight, endX, child.top)
                    c.drawRect(decorationRect, dividerPaint)
                }
            }
        }
    }

    /**
     * Runs after the children are drawn, so the pinned header covers whatever row is scrolled
     * under it.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter
        if (adapter is GlobalCashierAbsGroupAdapter<*>) {
            val absGroup = adapter
            val layoutManager = parent.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val pos = layoutManager.findFirstVisibleItemPosition()
                // With no view holder for that position, nothing is pinned on this frame.
                val child = parent.findViewHolderForAdapterPosition(pos)?.itemView
                val startX = parent.paddingLeft
                val endX = parent.width - parent.paddingRight
                val topY = parent.paddingTop
                if (child != null) {
                    // If the row after the first visible one starts a new group, the pinned header
                    // must give way to that incoming header.
                    val isFirstHead = absGroup.isGroupHead(pos + 1)
                    if (isFirstHead) {
                        // 动态计算切块的大小和top的移动
                        val headClipHeight = min(topHeight, child.bottom - topY)
                        val topYStart = topY + headClipHeight
                        val headRect = Rect(startX, topY, endX, topYStart)
                        c.drawRect(headRect, topPaint)
                        var groupName = absGroup.sectionName(pos)
                        if (groupName == null) {
                            groupName = ""
                        }
                        topTextPaint.getTextBounds(groupName, 0, groupName.length, topTextRect)
                        // 限制绘制区域（超过区域不再绘制）,头部的slide效果
                        c.save()
                        c.clipRect(Rect(startX, topY, endX, topYStart))
                        // The baseline is measured from the shrinking bottom edge, so the text
                        // slides up with the strip, and the clip hides the parts outside it.
                        c.drawText(groupName, (startX + topTextPadding).toFloat(), (topYStart - (topHeight - topTextRect.height()) / 2).toFloat(), topTextPaint)
                        c.restore()
                    } else {
                        // No group boundary follows, so the full-height strip is drawn.
                        val headRect = Rect(startX, topY, endX, topY + topHeight)
                        c.drawRect(headRect, topPaint)
                        var groupName = absGroup.sectionName(pos)
                        if (groupName == null) {
                            groupName = ""
                        }
                        topTextPaint.getTextBounds(groupName, 0, groupName.length, topTextRect)
                        c.drawText(groupName, (startX + topTextPadding).toFloat(), (topY + topHeight - (topHeight - topTextRect.height()) / 2).toFloat(), topTextPaint)
                    }
                }
            }
        }
    }

    /**
     * Sizes are in dp and colors are strings for Color.parseColor. They are read only in the
     * decoration's constructor, so later edits do not affect a decoration already built.
     */
    class Config {
        var topHeight: Int = 50 // 吸顶的头的高度
        var topBgColor: String = "#FFFFFF" // 吸顶的头部view的背景颜色
        var topTextSize: Int = 15 // 吸顶的头部view的文字的大小
        var topTextPadding: Int = 12 // 吸顶的头部view的文字的左边距
        var topTextColor: String = "#000000" // 吸顶的头部view的文字的颜色

        var headerHeight: Int = 50 // 头的高度
        var headerBgColor: String = "#FFFFFF" // 头部view的背景颜色
        var headerTextSize: Int = 15 // 头部view的文字的大小
        var headerTextPadding: Int = 12 // 头部view的文字的左边距
        var headerTextColor: String = "#000000" // 头部view的文字的颜色

        var dividerHeight: Int = 1 // 分割线的高度
        var dividerPadding: Int = 12 // 分割线距左边距
        var dividerBgColor: String = "#1F0A121A" // 分割线颜色
    }

    companion object {
        /**
         * A shared preset whose fields stay mutable, so changing it alters every decoration built
         * from it afterwards.
         */
        val PIX_OPEN_BANK: Config = Config().apply {
            topHeight = 25
            topTextSize = 15
            topTextPadding = 20

            headerHeight = 25
            headerTextSize = 15
            headerTextPadding = 20
        }
    }
}
