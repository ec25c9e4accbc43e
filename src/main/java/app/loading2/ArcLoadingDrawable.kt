/*
 * Draws a countdown loader made of a faint full track ring and a bright arc that shrinks from a
 * full circle to nothing. startAnimation builds a linear ValueAnimator running from 1 to 0, and
 * each update invalidates the drawable so that draw reads the new value. The arc appears only
 * while the animator runs; stop discards the animator and leaves just the track. Bounds are
 * squared around their centre so the ring stays circular.
 */
package app.loading2

import android.animation.ValueAnimator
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
import androidx.annotation.ColorInt
import app.ui.util.ScreenUtil
import kotlin.math.min

class ArcLoadingDrawable : Drawable(), Animatable {

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    @ColorInt
    private var arcColor = Color.WHITE

    @ColorInt
    private var trackColor = 0x66FFFFFF

    private val circleBounds = Rect()

    private var trackStrokeWidth = ScreenUtil.dpToPx(5f)
    private var arcStrokeWidth = ScreenUtil.dpToPx(3f)
    private var animator: ValueAnimator? = null
    private var drawableAlpha = 255

    override fun draw(canvas: Canvas) {
        // 绘制轨道圆环
        paint.color = trackColor
        // Alpha is set after color because setting color replaces alpha. The color's own alpha is
        // scaled by the setAlpha value, e.g. 102 * 128 / 255 = 51.
        paint.alpha = Color.alpha(trackColor) * drawableAlpha / 255
        paint.strokeWidth = trackStrokeWidth.toFloat()
        // The radius is inset by half the stroke width, so the stroke's outer edge touches the
        // squared bounds.
        canvas.drawCircle(
            circleBounds.centerX().toFloat(),
            circleBounds.centerY().toFloat(),
            circleBounds.width() / 2 - trackStrokeWidth / 2f,
            paint
        )

        if (!isRunning) {
            return
        }

        // 绘制高亮圆弧
        paint.color = arcColor
        paint.alpha = Color.alpha(arcColor) * drawableAlpha / 255
        paint.strokeWidth = arcStrokeWidth.toFloat()
        // isRunning was true, so animator is non-null here, and its value falls linearly from 1 to
        // 0.
        val value = animator!!.animatedValue as Float
        // The arc starts at 270 degrees, which is twelve o'clock, and sweeps counterclockwise by
        // 360 * value; e.g. value 0.5 gives -180, a half circle.
        canvas.drawArc(
            RectF(
                circleBounds.left + trackStrokeWidth / 2f,
                circleBounds.top + trackStrokeWidth / 2f,
                circleBounds.right - trackStrokeWidth / 2f,
                circleBounds.bottom - trackStrokeWidth / 2f
            ),
            270f,
            -360 * value,
            false,
            paint
        )
    }

    fun setArcColor(@ColorInt color: Int) {
        arcColor = color
        invalidateSelf()
    }

    fun startAnimation(timeInSecond: Long) {
        // Ends any earlier animation first, so a restart begins again from a full circle.
        animator?.end()
        animator = ValueAnimator.ofFloat(1f, 0f)
        animator!!.duration = timeInSecond * 1000
        animator!!.interpolator = LinearInterpolator()
        animator!!.addUpdateListener { invalidateSelf() }
        start()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        circleBounds.set(squareBounds(bounds))
    }

    override fun stop() {
        animator?.end()
        animator = null
    }

    override fun start() {
        animator?.start()
    }

    override fun isRunning(): Boolean {
        return animator?.isRunning == true
    }

    fun pause() {
        animator?.pause()
    }

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }


    fun resume() {
        animator?.resume()
    }

    /**
     * E.g. a 100x60 rect centred at (50,30) gives side 60 and half-side 30, so the result is
     * Rect(20,0,80,60). An odd side loses one pixel to integer division.
     */
    private fun squareBounds(bounds: Rect): Rect {
        val length = min(bounds.width(), bounds.height())
        val x = bounds.centerX()
        val y = bounds.centerY()
        val length1 = length / 2
        return Rect(x - length1, y - length1, x + length1, y + length1)
    }
}
