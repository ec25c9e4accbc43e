/*
 * Draws one rounded bar of a recording wave, centred vertically, whose height is the view height
 * scaled by progress and by an animated amplitude, and never less than 5% of the height. startWave
 * sets progress and runs a 300 ms animator forward and then in reverse, so the amplitude rises
 * from 0 to 1 and falls back. When the animation ends, its handler calls stop(), which clears the
 * animating flag so the parent view can reuse the bar. While the flag is set, each draw schedules
 * another redraw 1600 ms later.
 */
package com.didi.velvebex.business.triprecording.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.didiglobal.R

class RecordWaveLine @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Used only as the delay between redraws while animating, not as the length of the wave
     * animation.
     */
    private val duration = 1600L
    private val minRatio = 0.05f
    private val cornerRadius = 10f

    @Volatile
    private var animating = false

    private var color = Color.BLUE
    private val paint = Paint()
    private var progress = 0f
    private val rect = RectF()
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * Starts at 1, so a bar drawn before any wave is scaled by progress alone; with progress at 0
     * it shows the minimum height.
     */
    private var amplitude = 1f

    init {
        if (attrs != null) {
            val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.SfRecordWaveView, 0, 0)
            // Reads index 0 of the shared styleable as the bar colour; RecordWaveView reads index
            // 1 of the same styleable as the bar width.
            color = arr.getColor(0, Color.BLUE)
            arr.recycle()
        }
        paint.color = color
        paint.style = Paint.Style.FILL

        setWillNotDraw(false)
    }

    /**
     * Every call replaces the update and end listeners on the animator, so repeated waves
     * do not accumulate listeners.
     */
    fun startWave(startValue: Float) {
        // A bar that is already waving ignores new starts, and RecordWaveView relies on this when
        // it looks for an idle bar.
        if (animating) return
        progress = startValue
        animator.duration = 300
        // One repeat in REVERSE mode plays 0 to 1 and then 1 to 0, so a full wave takes 600 ms
        // before onAnimationEnd fires.
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                amplitude = animation.animatedValue as Float
                invalidate()
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                stop()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animator.start()
        animating = true
    }

    fun stop() {
        animator.cancel()
        this@RecordWaveLine.animating = false
    }

    fun isAnimating() = animating

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // With a height of 200, a progress of 0.3 and an amplitude of 0.5, the bar is 30 px high;
        // below 10 px (200 × 0.05) it is clamped to 10.
        var lineHeight = this@RecordWaveLine.progress * measuredHeight * amplitude
        if (lineHeight < measuredHeight * minRatio) {
            lineHeight = measuredHeight * minRatio
        }
        // Centres the bar; in the example, top = 100 − 15 = 85. The height is halved with integer
        // division first.
        val top = height / 2 - lineHeight / 2

        val originX = 0f
        val width = width

        rect.left = originX
        rect.top = top
        rect.right = originX + width.toFloat()
        rect.bottom = top + lineHeight

        if (canvas != null)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        if (animating) {
            postInvalidateDelayed(duration)
        }
    }

    /**
     * Takes both spec sizes as they are, whatever the mode, so a WRAP_CONTENT width receives the
     * full size the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

}
