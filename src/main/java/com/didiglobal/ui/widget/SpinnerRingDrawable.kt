/*
 * A drawable that paints a faint circular track and, while its animator runs, a thicker arc that
 * shrinks from a full ring to nothing. startAnimation builds a ValueAnimator running from 1 to 0,
 * and each update invalidates the drawable. draw reads the animated value to size the arc's sweep.
 * Bounds are reduced to a centered square so the ring stays circular, and one shared Paint is
 * reconfigured for each stroke.
 */
package com.didiglobal.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

@Suppress("WeakerAccess")
class SpinnerRingDrawable(private val strokeWidth: Float, private val activeStrokeWidth: Float) : Drawable(), Animatable {
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * The default colors carry their own alpha in the top byte, and draw combines that alpha with
     * drawAlpha.
     */
    private var activeColor: Int = 0xFF999999.toInt()
    private var trackColor: Int = 0x1E000000
    private val bounds = Rect()
    private var animator: ValueAnimator? = null
    private var drawAlpha: Int = 255

    /**
     * Returns a centered square with the shorter side. For example, 100x60 bounds centered at
     * (50,30) become (20,0,80,60). An odd side loses one pixel to integer halving.
     */
    private fun Rect.toSquare(): Rect {
        val memberWidth = minOf(width(), height())

        return Rect(centerX() - memberWidth / 2, centerY() - memberWidth / 2, centerX() + memberWidth / 2, centerY() + memberWidth / 2)
    }

    override fun isRunning(): Boolean = animator?.isRunning ?: false

    override fun start() {
        animator?.start()
    }

    /**
     * Because the animator is also discarded, a later start() does nothing until startAnimation
     * builds a new one.
     */
    override fun stop() {
        animator?.cancel()
        animator = null
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        bounds?.also {
            this.bounds.set(it.toSquare())
        }
    }

    override fun draw(canvas: Canvas) {
        val trackPaint = paint.apply {
            color = trackColor
            // Alpha is set after color because setting color replaces it. The color's own alpha is
            // scaled by drawAlpha: track alpha 30 with drawAlpha 128 gives 30*128/255 = 15.
            alpha = (trackColor ushr 24) * drawAlpha / 255
            strokeWidth = this@SpinnerRingDrawable.strokeWidth
        }
        with(canvas) {
            // The radius subtracts half the track stroke, so the outer edge of the stroke meets
            // the edge of the square.
            with(bounds) { drawCircle(centerX().toFloat(), centerY().toFloat(), width() / 2 - strokeWidth / 2f, trackPaint) }

        }
        // The arc is drawn only while the animator runs. After stop or a natural finish, only the
        // track remains.
        if (!isRunning) return
        val activePaint = paint.apply {
            color = activeColor
            alpha = (activeColor ushr 24) * drawAlpha / 255
            strokeWidth = activeStrokeWidth
        }

        with(canvas) {
            with(animator) {
                with(RectF(bounds).apply {
                    inset(strokeWidth / 2, strokeWidth / 2)
                }) {
                    // The arc is inset like the track, so the two centerlines match. The sweep is
                    // negative, so the arc runs counterclockwise from the top (270°). At
                    // animatedValue 0.25 it sweeps -90°, a quarter ring.
                    drawArc(this, 270f, -360 * (animator!!.animatedValue as Float), false, activePaint)
                }
            }
        }
    }

    fun startAnimation(duration: Long, onAnimationEnd: (() -> Unit)?) {
        // Cancelling the previous animator triggers its cancel hook first, which suppresses that
        // animator's end callback.
        animator?.cancel()

        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { invalidateSelf() }
            addListener(object : AnimatorListenerAdapter() {
                // This is a per-listener flag. ValueAnimator.cancel reports cancel before end, so
                // clearing the flag keeps onAnimationEnd from running the callback after a cancel,
                // while a natural finish still runs it.
                private var active = true

                override fun onAnimationEnd(animation: Animator?) {
                    if (active) {
                        onAnimationEnd?.invoke()
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    active = false
                }
            })
        }
        start()
    }

    override fun setAlpha(alpha: Int) {
        // drawAlpha is stored separately because draw overwrites paint.alpha with each color's own
        // alpha.
        paint.alpha = alpha
        drawAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    fun getTrackColor():Int{
        return trackColor
    }
    fun getActiveColor():Int{
        return activeColor
    }
}
