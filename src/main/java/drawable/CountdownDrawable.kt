package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

/**
 * The ring behind a countdown's number: it empties over [duration] seconds, starting when the
 * duration is set.
 */
class CountdownDrawable : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = 0xFFFF7F41.toInt()
    }
    private val oval = RectF()
    private var startTime = 0L

    var duration: Long = 0L
        set(value) {
            field = value
            start()
        }

    override fun draw(canvas: Canvas) {
        val elapsed = if (startTime == 0L) 0L else SystemClock.uptimeMillis() - startTime
        val total = duration * 1000
        val left = if (total <= 0) 0f else ((total - elapsed).coerceAtLeast(0L)).toFloat() / total
        val inset = paint.strokeWidth / 2
        oval.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        canvas.drawArc(oval, -90f, 360f * left, false, paint)
        if (isRunning) {
            invalidateSelf()
        }
    }

    override fun start() {
        startTime = SystemClock.uptimeMillis()
        invalidateSelf()
    }

    override fun stop() {
        startTime = 0L
        invalidateSelf()
    }

    override fun isRunning(): Boolean =
        startTime != 0L && SystemClock.uptimeMillis() - startTime < duration * 1000

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
