/*
 * Draws two stroked rings centred in the bounds that keep growing and fading as a pulse. start()
 * builds one AnimatorSet per ring, and each set animates an alpha field and a radius field that
 * draw() reads. The second set starts 250 ms later, and a loop listener restarts each set after it
 * ends. stop() must drop those listeners before ending the sets. setAlpha only scales the ring
 * alphas; it does not replace them.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator
import app.ui.util.ScreenUtil

/**
 * 两个同心圆依次扩散的脉冲动画
 *
 */
class PulseCircleDrawable : Drawable(), Animatable {
    private val paint: Paint = Paint()
    /**
     * The animators write the per-ring alphas, which range from 0 to 60; in draw(), hostAlpha
     * (0–255, set through setAlpha) scales both of them.
     */
    private var alpha = 0
    private var secondAlpha = 0
    private var hostAlpha = 255
    private var radius = 0f
    private var secondRadius = 0f
    private var mainAnimator: Animator? = null
    private var delayedAnimator: Animator? = null

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = -36314
        paint.strokeWidth = ScreenUtil.dpToPx(4f).toFloat()
    }

    private fun createAnimatorSet(isMain: Boolean): Animator {
        // Alpha rises from 20 to 60 and falls back to 0 while the radius grows from 0 to 30 dp
        // over the same 1000 ms, so each ring has faded out by the time it is widest.
        val alphaAnimator = ValueAnimator.ofInt(20, 60, 0)
        alphaAnimator.duration = 1000
        alphaAnimator.interpolator = DecelerateInterpolator()
        // The alpha listener does not invalidate; the radius animator in the same set triggers the
        // redraw on its frames.
        alphaAnimator.addUpdateListener {
            if (isMain) {
                alpha = it.animatedValue as Int
            } else {
                secondAlpha = it.animatedValue as Int
            }
        }
        val radiusAnimator = ValueAnimator.ofFloat(0f, ScreenUtil.dpToPx(30f).toFloat())
        radiusAnimator.duration = 1000
        radiusAnimator.interpolator = DecelerateInterpolator()
        radiusAnimator.addUpdateListener {
            if (isMain) {
                radius = it.animatedValue as Float
            } else {
                secondRadius = it.animatedValue as Float
            }
            invalidateSelf()
        }
        val set = AnimatorSet()
        set.playTogether(alphaAnimator, radiusAnimator)
        set.addListener(PulseLoopListener())
        return set
    }

    class PulseLoopListener: AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Restarting with a 500 ms delay keeps the 250 ms offset between the rings: the main
            // set ends at 1000 ms and restarts at 1500, the delayed one ends at 1250 and restarts
            // at 1750, so each ring pulses every 1500 ms.
            animation.startDelay = 500
            animation.start()
        }
    }

    override fun draw(canvas: Canvas) {
        // One Paint serves both rings, so its alpha is overwritten per circle; the alpha passed to
        // setAlpha is kept separately and scales each ring's alpha.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint.apply {
            // Example: a ring alpha of 60 with a hostAlpha of 128 gives 60 * 128 / 255 = 30 after
            // integer division.
            alpha = this@PulseCircleDrawable.alpha * this@PulseCircleDrawable.hostAlpha / 255
        })
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), secondRadius, paint.apply {
            alpha = this@PulseCircleDrawable.secondAlpha * this@PulseCircleDrawable.hostAlpha / 255
        })
    }

    override fun setAlpha(alpha: Int) {
        hostAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun start() {
        // stop() removes the loop listeners before ending the old sets, so they do not restart
        // alongside the new pair.
        stop()
        mainAnimator = createAnimatorSet(true)
        delayedAnimator = createAnimatorSet(false).apply {
            startDelay = 250
        }
        mainAnimator?.start()
        delayedAnimator?.start()
    }

    override fun stop() {
        mainAnimator?.let {
            it.removeAllListeners()
            it.end()
        }
        delayedAnimator?.let {
            it.removeAllListeners()
            it.end()
        }
        mainAnimator = null
        delayedAnimator = null
    }

    override fun isRunning(): Boolean {
        // Reports true from start() until stop(), including the pauses between pulses.
        return mainAnimator != null && delayedAnimator != null
    }

}
