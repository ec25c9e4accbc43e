package com.didi.map.sdk.trafficreport.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * A countdown ring behind a button: a full circle (the ring colour) with an arc over it (the track
 * colour) that shrinks from a whole turn to nothing over the countdown, then calls back once.
 */
class CountdownRingDrawable(ringWidth: Float, trackWidth: Float) : Drawable() {

    var ringColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            ringPaint.color = value
            invalidateSelf()
        }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.TRANSPARENT
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = trackWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()
    private var remaining = 1f
    private var animator: ValueAnimator? = null

    fun setTrackColor(color: Int) {
        trackPaint.color = color
        invalidateSelf()
    }

    /** Runs the countdown over [durationMs]; [onEnd] runs when it ends, not when it is stopped. */
    fun startCountdown(durationMs: Long, onEnd: () -> Unit) {
        stop()
        remaining = 1f
        val anim = ValueAnimator.ofFloat(1f, 0f)
        anim.duration = durationMs
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener {
            remaining = it.animatedValue as Float
            invalidateSelf()
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    animator = null
                    onEnd()
                }
            }
        })
        animator = anim
        anim.start()
    }

    fun isRunning(): Boolean = animator?.isRunning == true

    fun stop() {
        val anim = animator
        animator = null
        anim?.cancel()
    }

    override fun draw(canvas: Canvas) {
        val inset = maxOf(ringPaint.strokeWidth, trackPaint.strokeWidth) / 2
        oval.set(bounds)
        oval.inset(inset, inset)
        canvas.drawOval(oval, ringPaint)
        canvas.drawArc(oval, -90f, 360f * remaining, false, trackPaint)
    }

    override fun setAlpha(alpha: Int) {
        ringPaint.alpha = alpha
        trackPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ringPaint.colorFilter = colorFilter
        trackPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
