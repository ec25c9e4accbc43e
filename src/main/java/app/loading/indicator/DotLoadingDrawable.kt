/*
 * Draws three dots in a row that pulse one after another. Three 250 ms value animators run in
 * turn, and each one grows one dot to maxRadius and full opacity while shrinking the previous dot
 * back to rest. Each frame writes radius and alpha into the Dot objects and invalidates; draw then
 * reads those values and paints circles at the left edge, centre and right edge of the bounds.
 * start tears down any running sequence before building a new one. stop ends the sequence and
 * resets every dot to minRadius and 30% opacity.
 */
package app.loading.indicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.ui.util.ScreenUtil
import com.didiglobal.driver.core.support.util.ColorUtil

class DotLoadingDrawable(private var initialColor: Int) : Drawable(), Animatable {

    /**
     * All three dots start at rest: minRadius and 30% opacity.
     */
    private val dots = (1..3).map {
        Dot(minRadius, 0.30f)
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var color = initialColor
    private var drawAlpha = 255
    /**
     * Holds whichever animator in the sequence is currently running; the end listeners update it,
     * so start, stop and isRunning always act on the live one.
     */
    private var animator: Animator? = null

    // Each animator starts the next one when it ends, so the three dots pulse in a loop.
    private fun createAnimator(): Animator {
        // Each animator grows its first dot and shrinks its second: dot 0 grows while dot 2
        // shrinks, then dot 1 grows while dot 0 shrinks, and so on.
        val animator1 = createDotAnimator(dots[0], dots[2])
        val animator2 = createDotAnimator(dots[1], dots[0])
        val animator3 = createDotAnimator(dots[2], dots[1])

        animator1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator = animator2
                animator2.start()
            }
        })

        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator = animator3
                animator3.start()
            }
        })

        animator3.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator = animator1
                animator1.start()
            }
        })

        return animator1
    }

    private fun createDotAnimator(zoomIn: Dot, zoomOut: Dot): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            addUpdateListener {
                updateDots(zoomIn, zoomOut, it)
            }
        }
    }

    private fun updateDots(zoomIn: Dot, zoomOut: Dot, valueAnimator: ValueAnimator) {
        val r1 = minRadius
        val r2 = maxRadius
        // Both dots interpolate linearly between rest and peak in opposite directions; at
        // animatedValue 0.5 both are halfway between the radii and both have alpha 0.3 + 0.35 =
        // 0.65.
        zoomIn.radius = r1 + (r2 - r1) * valueAnimator.animatedValue as Float
        zoomIn.alpha = 0.3f + 0.7f * valueAnimator.animatedValue as Float
        zoomOut.radius = r1 + (r2 - r1) * (1f - valueAnimator.animatedValue as Float)
        zoomOut.alpha = 0.3f + 0.7f * (1f - valueAnimator.animatedValue as Float)
        invalidateSelf()
    }

    private fun resetDots() = dots.forEach {
        it.alpha = 0.3f
        it.radius = minRadius
    }

    override fun draw(canvas: Canvas) {
        paint.color = dots[0].let { dot -> ColorUtil.INSTANCE.withAlpha(color, dot.alpha.toDouble()) }
        // Scales the alpha that the colour just set by the drawable's own alpha in integer math;
        // for example, drawAlpha 128 roughly halves it.
        paint.alpha = paint.alpha * drawAlpha / 255
        // The outer dots sit maxRadius in from the edges, so even a fully grown dot stays inside
        // the bounds.
        canvas.drawCircle(bounds.left + maxRadius, bounds.exactCenterY(), dots[0].radius, paint)

        paint.color = dots[1].let { dot -> ColorUtil.INSTANCE.withAlpha(color, dot.alpha.toDouble()) }
        paint.alpha = paint.alpha * drawAlpha / 255
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), dots[1].radius, paint)

        paint.color = dots[2].let { dot -> ColorUtil.INSTANCE.withAlpha(color, dot.alpha.toDouble()) }
        paint.alpha = paint.alpha * drawAlpha / 255
        canvas.drawCircle(bounds.right - maxRadius, bounds.exactCenterY(), dots[2].radius, paint)
    }

    override fun start() {
        // Listeners are removed before end() so that ending the old animator does not fire its
        // listener and restart the next one in the sequence.
        animator?.removeAllListeners()
        animator?.end()

        // Only the first animator is started; the listeners run the rest of the sequence.
        animator = createAnimator()?.apply {
            start()
        }
    }

    override fun stop() {
        // Same order as in start: without removing the listeners first, end() would immediately
        // start the next animator.
        animator?.removeAllListeners()
        animator?.end()

        resetDots()
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * True only while the current animator in the sequence is running; false before the first
     * start.
     */
    override fun isRunning(): Boolean = animator?.isRunning == true

    override fun setAlpha(alpha: Int) {
        // draw overwrites paint.alpha from each dot's colour, so drawAlpha is the value that
        // actually scales the dots.
        paint.alpha = alpha
        drawAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Mutable per-dot state, written by updateDots and resetDots and read by draw.
     */
    inner class Dot(var radius: Float, var alpha: Float)

    companion object {
        /**
         * The pulse ranges from 3 dp to 4 dp, converted to pixels once for all instances.
         */
        private val minRadius = ScreenUtil.dpToPx(3f).toFloat()
        private val maxRadius = ScreenUtil.dpToPx(4f).toFloat()
    }
}
