/*
 * Draws a bar chart of up to 24 points along a horizontal axis. It marks the selected point with
 * an indicator line and puts text labels under the points that ask for one. setData stores a copy
 * of the points and the selected index, then asks for a new measure and draw. onMeasure sizes the
 * view from the point count and fixed dp sizes. onDraw places bar centres barSpacing apart from
 * the start padding edge, mirrored for right-to-left layouts, and sets each bar's colour itself.
 */
package com.didiglobal.driver.component.bottomsheet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import av0.getAttrColor
import app.darkmode.DarkModeManager
import kotlin.math.min
import app.hourly.model.CurvePoint
import ui.extensions.dpToPx

/**
 * Description:
 * 直方图
 *
 */
class DemandCurveHistogramView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, set, defStyleAttr) {

    /**
     * 最多只能同时显示24列
     */
    private val maxPoints = 24

    /**
     * 柱状图最大高度
     */
    private val barMaxHeight = dpToPx(this, 77F)

    /**
     * 底部和标签的间距
     */
    private val bottomMargin = dpToPx(this, 12.5F)
    /**
     * barWidth is the stroke width of each bar and barSpacing the distance between neighbouring
     * bar centres, so 24 points span 23 × 12dp = 276dp from the first centre to the last.
     */
    private val barWidth = dpToPx(this, 8F)
    private val barSpacing = dpToPx(this, 12F)

    private val defaultColor: Int = context.getAttrColor(R.attr.demandCurveGraphBar)
    private val highlightColor: Int = context.resources.getColor(R.color.color_FF353A)

    /**
     * Round caps give the bar a rounded top, but a round cap also reaches barWidth/2 past the
     * lower end. onDraw therefore starts this line barWidth/2 above the axis and fills that gap
     * with basePaint, whose butt cap keeps the bottom flat on the axis.
     */
    private var barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        //是否暗黑模式相关
        context.let {
            color = if (DarkModeManager.isDarkActive) it.getAttrColor(R.attr.demandCurveGraphBarSelected)
            else it.getAttrColor(R.attr.demandCurveGraphBar)
        }

        strokeWidth = barWidth.toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    private var basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        context.let {
            color = if (DarkModeManager.isDarkActive) it.getAttrColor(R.attr.demandCurveGraphBarSelected)
            else it.getAttrColor(R.attr.demandCurveGraphBar)
        }
        strokeWidth = barWidth.toFloat()
        strokeCap = Paint.Cap.BUTT
    }

    private var labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.color_808080)
        isAntiAlias = true
        textSize = dpToPx(this@DemandCurveHistogramView, 10.8F).toFloat()
        typeface = Typeface.createFromAsset(context.assets, "fonts/DiDiSans-Pro-Regular.ttf")
    }

    private var axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.color_C4C4C4)
        strokeWidth = dpToPx(this@DemandCurveHistogramView, 0.45F).toFloat()
    }

    private var tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.color_BBBBBB)
        strokeWidth = dpToPx(this@DemandCurveHistogramView, 2F).toFloat()
    }

    private var indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = if (DarkModeManager.isDarkActive) Color.parseColor("#E3E3E3") else context.resources.getColor(R.color.color_FF7E00)
        strokeWidth = dpToPx(this@DemandCurveHistogramView, 2.25F).toFloat()
    }

    private var points = arrayListOf<CurvePoint>()
    private var selectedIndex = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * 计算直方图高度
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        // With no points the height is 0 even under an EXACTLY spec, because this check comes
        // first.
        if (points.size == 0) {
            return 0
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode == MeasureSpec.EXACTLY) {
            return heightSize
        }
        val labelHeight = dpToPx(this, 7.2F)
        // With zero padding this comes to 77 + 7.2 + 12.5, about 96.7dp.
        val contentHeight = paddingTop + paddingBottom + barMaxHeight + labelHeight + bottomMargin
        return when (heightMode) {
            MeasureSpec.AT_MOST -> min(contentHeight, heightSize)
            else -> contentHeight
        }
    }

    /**
     * 宽度 = paddingLeft+paddingRight+（points.size - 1）*barSpacing
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            return widthSize
        }
        // Only the distance between bar centres is counted, so half a bar width at each end falls
        // into the padding.
        val contentWidth = paddingLeft + paddingRight + (points.size - 1) * barSpacing
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                return min(contentWidth, widthSize)
            }
            else -> {
                return contentWidth
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //RTL布局时从右往左绘制
        val isLtr = layoutDirection == LAYOUT_DIRECTION_LTR
        val startX = (if (isLtr) paddingLeft else (width - paddingRight)).toFloat()
        // The axis sits 12.5dp plus 7.2dp above the bottom padding edge, which leaves room for the
        // labels, whose baseline is drawn on that padding edge.
        val baseY = height - paddingBottom - bottomMargin - dpToPx(this, 7.2F)
        //坐标轴默认有半格的留白
        canvas.drawLine(
            paddingLeft - barWidth / 2F,
            baseY.toFloat(),
            width.toFloat() - paddingRight,
            baseY.toFloat(),
            axisPaint
        )

        // Bar i is centred at startX plus i × barSpacing in LTR and minus it in RTL, so with zero
        // padding bar 3 sits 36dp from the start edge; bars before selectedIndex take
        // highlightColor and the rest take defaultColor.
        for (i in points.indices) {
            var barHeight = barMaxHeight * points[i].value
            //如果value值为0，则绘制border
            if (i < selectedIndex) {
                barPaint.color = highlightColor
                basePaint.color = highlightColor
            } else {
                barPaint.color = defaultColor
                basePaint.color = defaultColor

            }
            // Small values are raised to barWidth/2 so that the bar line never runs below its own
            // start; a value of 0 leaves only a zero-length line above the base segment.
            if (barHeight < barWidth / 2F) barHeight = barWidth / 2F

            //计算偏移量
            val x = startX + barSpacing * i * if (isLtr) 1 else -1

            //直方图
            canvas.drawLine(
                x, baseY - barWidth / 2F, x, baseY.toFloat() - barHeight,
                barPaint
            )
            //底边
            canvas.drawLine(x, baseY.toFloat(), x, baseY - barWidth / 2F, basePaint)

            // The indicator runs the full barMaxHeight up from the axis, and a barWidth/2 segment
            // with a round cap is drawn above it. The cap stays set on indicatorPaint, so on later
            // draws the full-height line is round-capped as well.
            if (selectedIndex == i) {
                //选中线
                canvas.drawLine(x, baseY.toFloat(), x, (baseY - barMaxHeight).toFloat(), indicatorPaint)
                indicatorPaint.strokeCap = Paint.Cap.ROUND
                canvas.drawLine(
                    x, (baseY - barMaxHeight).toFloat(), x, baseY - barMaxHeight - barWidth / 2F,
                    indicatorPaint
                )

            }
            
            // A 3dp tick marks the axis under each label. The startX terms cancel, so the text
            // starts at x minus half its width and is centred on the bar.
            if (points[i].isShowLabel) {
                val textWidth = labelPaint.measureText(points[i].label)
                //文字下面对应刻度线
                canvas.drawLine(x, baseY.toFloat(), x, (baseY - dpToPx(this@DemandCurveHistogramView, 3F)).toFloat(), tickPaint)
                // 绘制居中的文本
                canvas.drawText(
                    points[i].label, startX - textWidth / 2F + x - startX, height.toFloat() - paddingBottom, labelPaint

                )
            }
        }
    }

    /**
     * Lists that are empty or hold more than 24 points are ignored, keeping the previous data. The
     * list is copied, so later changes by the caller are not seen. A relayout is requested, so the
     * measured size follows the new point count.
     */
    fun setData(points: ArrayList<CurvePoint>, selIndex: Int = 0) {
        // selIndex is not checked against the size. A value of 0 highlights no bar, while a value
        // at or above the size highlights every bar and draws no indicator.
        if (points.size <= maxPoints && points.size > 0) {
            this.points = ArrayList(points)
            selectedIndex = selIndex
            requestLayout()
            invalidate()
        }
    }
}
