/*
 * Draws a vertical rounded progress bar with four parts: a shadowed background, a traffic layer of
 * colored road segments clipped to an inner rounded rectangle, a car-colored fill from the car
 * position down to the bottom, and a car icon centered on that position. All geometry and both
 * layer bitmaps are built in onLayout, so data from setRoadList or setBarAlpha reaches the screen
 * only after the next layout pass. onDraw only composites the two bitmaps and the icon. onBarShow
 * folds carRatio into remainHeight or revisionProgress, which shrinks the span that later layouts
 * map ratios onto. Every method here except setHighlighted and the private drawing helpers returns
 * early while the ApolloToggle status-bar switch is off.
 */
package com.didi.map.sdk.sharetrack.external.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.debug2.DebugLog
import app.device.DensityUtil
import app.traffic.model2.TrafficStatusData
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper
import nav.skin.TrafficStatusBar
import app.mapdriver.ApolloToggle

/**
 * 车辆进度条View
 */
class TrafficStatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), TrafficStatusBar {

    private val logTag = "TrafficStatusBarView"

    //背景圆角
    private var cornerRadius = DensityUtil.dpToPx(context, 10f).toFloat()

    //边缘内偏移 即状态图离背景的距离
    private var padding = DensityUtil.dpToPx(context, 3f)

    //阴影尺寸
    private var shadowRadius = DensityUtil.dpToPx(context, 10f).toFloat()

    //view的宽度
    private var defaultHeight = DensityUtil.dpToPx(context, 48f)

    //背景离view边缘的距离
    private var margin = DensityUtil.dpToPx(context, 16f).toFloat()

    //剩余高度
    private var remainHeight = -1f

    //车辆剩余百分比
    private var carRatio = 0f //0..1

    //车辆进度条图标高度
    private var iconSizeDp = 30f

    //进度条图标上偏移
    private var iconTop = 0f

    //进度条左偏移
    private var iconLeft = 0f

    /**
     * Fraction of the route already consumed in revision mode; onBarShow grows it and onLayout
     * then sets remainHeight to validHeight * (1 - revisionProgress).
     */
    private var revisionProgress = 0f // 基于预估线路走完比例

    //  是否为正常态 如果不是交通态 就是 无交通态
    private var normalMode = true

    //背景Paint
    private var bgPaint = Paint()

    //背景绘制区域
    private var bgRect = RectF()

    //路况层Paint
    private var trafficPaint = Paint()

    //路况绘制区域
    private var innerRect = RectF()
    /**
     * Car-colored area from the car position, remainHeight * (1 - carRatio) below the inner top,
     * down to the inner bottom; it is set in onLayout.
     */
    private var carRect = RectF()

    //车辆的颜色
    private var carPaint = Paint()

    //状况颜色map
    private var colorMap = HashMap<Int, Int>()

    //需要绘制的路
    private var segments = ArrayList<TrafficStatusData>()

    //绘制时的路况层BB 背景层bitmap
    private var trafficBitmap: Bitmap? = null
    /**
     * Each canvas wraps the bitmap declared just above it, and onLayout replaces both pairs
     * together.
     */
    private var trafficCanvas: Canvas? = null
    private var bgBitmap: Bitmap? = null
    private var bgCanvas: Canvas? = null

    //view的宽高
    private var viewWidth = 0
    private var viewHeight = 0

    //进度条车辆icon
    private var normalIcon: Bitmap? = null
    private var alternateIcon: Bitmap? = null
    private var highlightIcon: Bitmap? = null
    /**
     * Selects highlightIcon over normalIcon, but only while normalMode is true.
     */
    private var highlighted = false

    private var dataLoaded = false

    /**
     * Drawable span of the inner area: viewHeight minus margin and padding at both ends. For
     * example, a 200 px height with 16 + 3 px insets gives 162.
     */
    private var validHeight = 0f;

    /**
     * The color table and icon bitmaps are loaded once here, before any layout.
     */
    init {
        initColors()
        normalIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_bus_progress)
        alternateIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_bus_progress_alternate)
        highlightIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_bus_progress_highlighted);
    }

    /**
     * Redraws bgBitmap from scratch: it clears the bitmap to transparent, then paints the shadowed
     * rect. The 10dp shadow fits inside the 16dp margin around bgRect.
     */
    private fun drawBackground() {
        val canvas = bgCanvas?:return
        val paint = bgPaint ?:return
        val rect = bgRect?: return
        paint.isAntiAlias = true
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR)
        canvas.drawPaint(paint)
        // bgPaint is reused by onDraw to blit bgBitmap, so the CLEAR mode must not stay on it.
        paint.xfermode = null
        paint.color = resources.getColor(R.color.kf_c_fourth)
        paint.setShadowLayer(shadowRadius, 0f, 0f, resources.getColor(R.color.tsl_progress_bg_cover))
        canvas.drawRoundRect(rect!!, cornerRadius, cornerRadius, paint)
        paint.clearShadowLayer()
    }


    /**
     * When normalMode is false, alternateIcon is always drawn; otherwise highlighted picks
     * highlightIcon or normalIcon. The position comes from iconLeft and iconTop, which onLayout
     * computes.
     */
    private fun drawCarIcon(canvas: Canvas?) {
        try {
            if (normalMode) {
                if (highlighted) {
                    highlightIcon?.run {
                        canvas?.drawBitmap(this, iconLeft, iconTop, null);
                    }
                } else {
                    normalIcon?.let {
                        canvas?.drawBitmap(it, iconLeft, iconTop, null);
                    }
                }
            } else {
                alternateIcon?.let {
                    canvas?.drawBitmap(it, iconLeft, iconTop, null);
                }
            }
        } catch (e: Throwable) {
            // eat it
        }
    }

    private fun drawTraffic() {
        if (segments.size <= 0) {
            return
        }
        // Clears the previous layer, then lays down the type-0 rounded base that the later
        // SRC_ATOP draws are clipped to.
        trafficPaint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR)
        trafficCanvas?.drawColor(0)
        trafficCanvas?.drawPaint(trafficPaint)
        trafficPaint.xfermode = null
        trafficPaint.isAntiAlias = true
        trafficPaint.color = colorOf(0)
        trafficCanvas?.drawRoundRect(innerRect, cornerRadius, cornerRadius, trafficPaint)
        // SRC_ATOP paints only over pixels the base already covers, so segment and car rects keep
        // the rounded corners of innerRect.
        trafficPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        // Segments that have no rect yet are skipped.
        for (ts in segments) {
            val rect = ts.rect ?: continue
            trafficPaint.color = colorOf(ts.colorType)
            trafficCanvas?.drawRect(rect, trafficPaint)
        }
        // Drawn after the segments so it covers any segment below the car position.
        carPaint.color = colorOf(-1)
        carPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        trafficCanvas?.drawRect(carRect, carPaint)
        // Reset because trafficPaint also blits trafficBitmap in onDraw.
        trafficPaint.xfermode = null
        carPaint.xfermode = null
    }

    /**
     * Maps ratios to y positions within remainHeight, with ratio 1 at the inner top and ratio 0 at
     * remainHeight below it. For example, with remainHeight 100 and insets of 19, startRatio 0.2
     * gives y 99 and endRatio 0.5 gives y 69. The rect is stored on the caller's TrafficStatusData
     * object.
     */
    private fun layoutSegments() {
        if (segments.size < 1) {
            return
        }
        val len = segments.size
        for (i in 0.until(len)) {
            val rect = RectF(
                margin + padding,
                (remainHeight * (1 - segments[i].startRatio) + margin + padding).toFloat(),
                viewWidth - margin - padding,
                (remainHeight * (1 - segments[i].endRatio) + margin + padding).toFloat()
            )
            segments[i].rect = rect
        }
    }

    /**
     * Unknown types fall back to the default bar color.
     */
    private fun colorOf(type: Int): Int {
        if (colorMap.containsKey(type)) {
            return colorMap[type]!!
        }
        return resources?.getColor(R.color.tsl_progress_bg_default)!!
    }

    private fun initColors() {
        resources?.let {
            colorMap[0] = it.getColor(R.color.tsl_progress_bg_default)
            colorMap[1] = it.getColor(R.color.tsl_progress_fill_anxious)
            colorMap[2] = it.getColor(R.color.tsl_progress_fill_mid_anxious)
            colorMap[3] = it.getColor(R.color.tsl_progress_fill_comfortable)
            colorMap[4] = it.getColor(R.color.tsl_progress_fill_dark_anxious)
            colorMap[-1] = it.getColor(R.color.tsl_progress_car)
        }
    }

    /**
     * Folds the current carRatio into stored progress, which takes effect at the next onLayout. In
     * revision mode, revisionProgress 0.2 with carRatio 0.5 becomes 0.2 + 0.8 * 0.5 = 0.6.
     * Otherwise, remainHeight 200 with carRatio 0.25 becomes 150.
     */
    override fun onBarShow() {
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        DebugLog.debug(logTag, "traffic data update, valid height: $validHeight,car ratio: $carRatio")
        when {
            HawaiiRevisionHelper.getInstance().isRevision -> {
                revisionProgress += (1 - revisionProgress) * carRatio
            }
            validHeight > 0 && remainHeight > 0 -> {
                remainHeight *= (1 - carRatio)
            }
            else -> {
                // nothing to do
            }
        }
    }

    /**
     * Null or empty lists are ignored, so the previous segments stay. The list itself is copied,
     * but its elements are shared objects whose rect layoutSegments sets.
     */
    override fun setRoadList(roads: MutableList<TrafficStatusData>?) {
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        if (roads == null || roads.isEmpty()) {
            return
        }
        dataLoaded = false
        segments.clear()
        segments.addAll(roads)
        dataLoaded = true
        if (visibility != View.VISIBLE) {
            return
        }
        postInvalidate()
    }

    /**
     * Does not change visibility; it only switches normalMode, and false selects the alternate
     * icon.
     */
    override fun setBarVisible(visible: Boolean) {
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        normalMode = visible
        if (visibility != View.VISIBLE) {
            return
        }
        postInvalidate()
    }

    /**
     * Refuses to show an empty bar. Only visibility changes here, so geometry waits for the next
     * layout.
     */
    fun show() {
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        if (segments.size <= 0) {
            DebugLog.debug(logTag, "try show but data empty")
            return
        }
        visibility = View.VISIBLE
    }

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
        invalidate()
    }

    /**
     * Resets progress so the next layout starts from a full bar, because remainHeight -1 triggers
     * reinitialization. Segments, bitmaps and the highlight flag are kept.
     */
    override fun destroy() {
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        DebugLog.debug(logTag, "destroy")
        remainHeight = -1f
        carRatio = 0f
        revisionProgress = 0f
        iconTop = 0f
        normalMode = true
    }

    /**
     * The argument is stored as carRatio, and only while the view is visible. onLayout clamps it
     * and applies it to geometry, and onBarShow folds it into progress.
     */
    override fun setBarAlpha(alpha: Float) {
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        if (visibility != View.VISIBLE) {
            DebugLog.debug(logTag, "not update not visible")
            return
        }
        DebugLog.debug(logTag, "car ratio is: $alpha")
        carRatio = alpha
        postInvalidate()
    }

    override fun hide() {
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        visibility = View.GONE
    }

    /**
     * Only composites the prepared layers; the paints carry no xfermode here because the draw
     * helpers reset them.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        bgBitmap?.let {
            canvas?.drawBitmap(it, 0f, 0f, bgPaint)
        }
        trafficBitmap?.let {
            canvas?.drawBitmap(it, 0f, 0f, trafficPaint)
        }
        drawCarIcon(canvas);
    }

    /**
     * Rebuilds all geometry and both layers in a fixed order: viewHeight, then bgRect and the
     * background, then validHeight and remainHeight, then innerRect and carRect, then segment
     * rects and the traffic layer, and finally the icon position.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!ApolloToggle.isHawaiiRoadStatusBarEnabled()) return
        // The width is fixed at 48dp regardless of the laid-out width.
        viewWidth = defaultHeight
        val height = bottom - top
        if (viewWidth <= 0 || height <= 0) {
            return
        }
        // Outside revision mode the first positive height is kept, so later layouts with another
        // height do not resize the bar.
        if (HawaiiRevisionHelper.getInstance().isRevision) {
            viewHeight = height
        } else if (viewHeight <= 0) {
            viewHeight = height
        }
        bgRect.set(margin, margin, viewWidth - margin, viewHeight - margin)
        bgBitmap?.takeIf { !it.isRecycled }?.let {
            it.recycle()
        }
        try {
            bgBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        bgCanvas = Canvas(bgBitmap!!)
        drawBackground()
        trafficBitmap?.takeIf { !it.isRecycled }?.let {
            it.recycle()
        }
        validHeight = viewHeight - 2.0f * (margin + padding)
        // Revision mode recomputes remainHeight from revisionProgress on every layout. Otherwise
        // remainHeight is set only while it is negative, that is, initially or after destroy.
        if (HawaiiRevisionHelper.getInstance().isRevision) {
            remainHeight = validHeight * (1 - revisionProgress);
        } else if (remainHeight < 0) {
            remainHeight = validHeight
        }
        try {
            trafficBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        trafficCanvas = Canvas(trafficBitmap!!)
        innerRect.set(
            margin + padding,
            margin + padding,
            viewWidth - margin - padding,
            viewHeight - margin - padding
        )
        carRect.set(
            margin + padding,
            margin + padding + remainHeight * (1 - carRatio),
            viewWidth - margin - padding,
            viewHeight - margin - padding
        )
        // Segment rects are computed once per set of rect-less segments, using this pass's
        // remainHeight.
        if (segments.size > 0 && segments[0].rect == null) {
            layoutSegments()
        }
        drawTraffic()
        // Centers the icon horizontally, assuming it is iconSizeDp wide: at density 1 this gives
        // 48 / 2 - 15 = 9 px.
        iconLeft = -DensityUtil.dpToPx(context, iconSizeDp / 2f).toFloat() + viewWidth / 2
        // Clamped after carRect is set, so the icon never sits exactly on either end; for example,
        // a ratio of 1 becomes 0.995.
        carRatio = carRatio.coerceIn(0.005f, 0.995f)
        // Centers the icon vertically on the top edge of carRect.
        iconTop = remainHeight * (1 - carRatio) - DensityUtil.dpToPx(context, iconSizeDp / 2f) + padding + margin
    }
}
