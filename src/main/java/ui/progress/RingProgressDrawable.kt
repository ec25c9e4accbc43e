/*
 * Draws a faint track circle inside a square centred in the drawable's bounds. While its animator
 * runs, it also draws an arc in the ring colour that starts at the top and shrinks
 * counterclockwise from a full circle to nothing. startLoop builds a one-pass animator from 1 to
 * 0, and each animation frame calls invalidateSelf so that draw reads the current value. stop ends
 * the animator and drops it, after which isRunning is false and only the track is drawn.
 * onBoundsChange keeps ringBounds as the square that every drawing step uses.
 */
package ui.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.math.min

class RingProgressDrawable(private val context: Context) : Drawable(), Animatable {
    private val defaultColor = Color.parseColor("#5082FF")
    /**
     * Added to every dp-to-px result, so 4dp at density 2 gives 8.5px.
     */
    private val pxOffset = 0.5f

    private var animator: ValueAnimator? = null

    private val ringBounds = Rect()
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val ringStrokeWidth = dpToPx(4f)
    private val progressStrokeWidth = dpToPx(2.5f)

    private var currentColor = defaultColor
    private var drawAlpha = 255

    /**
     * duration is in seconds and is multiplied by 1000 for the animator, so 3 gives 3000 ms;
     * negative values are ignored. Any previous animator is ended before it is replaced, and no
     * repeat count is set.
     */
    fun startLoop(duration: Long) {
        if (duration < 0) {
            return
        }
        animator?.end()
        val ms = duration*1000
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            setDuration(ms)
            interpolator = LinearInterpolator()
            addUpdateListener {
                invalidateSelf()
            }
        }
        this.start()
    }

    override fun draw(canvas: Canvas) {
        // The track colour carries alpha 0x33 (51), which is then scaled by drawAlpha; with
        // drawAlpha 128 that gives 51*128/255 = 25.
        paint.color = Color.parseColor("#335082FF")
        paint.alpha = paint.alpha * drawAlpha / 255
        paint.strokeWidth = ringStrokeWidth
        // 由于 Paint 中画笔宽度的特性，我们需要往里偏移 strokeWidth/2f 个像素。
        // 例如 strokeWidth = 4f ，画笔会有 2f + 2f 的区域，其中 2f 的半径是画圆的区域。
        canvas.drawCircle(
            ringBounds.centerX().toFloat(), ringBounds.centerY().toFloat(),
            ringBounds.width() / 2 - (ringStrokeWidth / 2f), paint
        )

        // The track is always drawn, but the progress arc appears only while the animator is
        // running.
        if (!isRunning) {
            return
        }

        paint.color = currentColor
        paint.alpha = paint.alpha * drawAlpha / 255
        paint.strokeWidth = progressStrokeWidth
        // 计算当前扫形角度
        val percent = animator!!.animatedValue as Float
        val angle = 270f
        val sweepAngle = 360 * percent

        canvas.drawArc(
            RectF().apply {
                // 唯一 -> 由于 Paint 中画笔宽度的特性，我们需要往里偏移 strokeWidth/2f 个像素。
                left = ringBounds.left + ringStrokeWidth / 2f
                top = ringBounds.top + ringStrokeWidth / 2f
                right = ringBounds.right - ringStrokeWidth / 2f
                bottom = ringBounds.bottom - ringStrokeWidth / 2f
            },
            angle, -sweepAngle,
            false, paint
        )
    }

    /**
     * Setting paint.color in draw resets the paint's alpha, so drawAlpha is kept separately and
     * reapplied as a scale factor on every frame.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        drawAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun start() {
        animator?.start()
    }

    /**
     * Clearing the animator makes isRunning false, so draw returns before reaching animator!!.
     */
    override fun stop() {
        animator?.end()
        animator = null
    }

    override fun isRunning(): Boolean {
        return animator?.isRunning == true
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // 取最小的边长,切割成正方形
        ringBounds.set(bounds.toSquare())
    }

    // 辅助方法 dp 转 px  外加一个偏移量
    fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density + pxOffset
    }

    // 辅助方法 rect 转 正方形 rect
    private fun Rect.toSquare(): Rect {
        val size = min(width(), height())
        val centerX = centerX()
        val centerY = centerY()
        val halfSize = size / 2
        return Rect(
            centerX - halfSize, centerY - halfSize,
            centerX + halfSize, centerY + halfSize
        )
    }

    /**
     * Changes only the progress arc's colour; the track colour stays fixed.
     */
    fun setRingColor(color: Int) {
        currentColor = color
        invalidateSelf()
    }
}
