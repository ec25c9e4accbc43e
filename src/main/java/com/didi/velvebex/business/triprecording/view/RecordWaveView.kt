/*
 * Lays out a row of RecordWaveLine bars and drives them with a looping animator that picks a bar
 * index on every update and starts a wave of random height there. The init loop runs over
 * 0..lineCount inclusive, so it creates 31 bars. onSizeChanged derives the spacing from the view
 * width so that the bars and gaps fill the row, and onLayout places the bars from left to right at
 * that spacing. stop() cancels only this driver; bars that are already waving finish on their own.
 */
package com.didi.velvebex.business.triprecording.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.didiglobal.R
import java.util.Random

class RecordWaveView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val lineCount = 30
    private var spacing = 30
    private var lineWidth = 20
    private val lines = arrayListOf<RecordWaveLine>()
    /**
     * Yields indexes 1 to 28, and the search further on can move up to 29, so bars 0 and 30 are
     * never started.
     */
    private val animator = ValueAnimator.ofInt(1, lineCount - 2)

    @Volatile
    private var running = false

    init {
        if (attrs != null) {
            val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.SfRecordWaveView, 0, 0)
            // The bar width comes from index 1 of the styleable, defaulting to 20 px.
            lineWidth = arr.getDimension(1, 20f).toInt()
            arr.recycle()
        }

        for (index in 0..lineCount) {
            val line = RecordWaveLine(context, attrs, defStyleAttr).apply {
                this.layoutParams = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            lines.add(line)
            addView(line)
        }
    }

    fun startAnimation() {
        // Each start replaces the update listener on the same animator.
        if (running) return
        animator.duration = 100
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.removeAllUpdateListeners()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                var index = animation.animatedValue as Int
                val randomNumber = Random().nextInt(100)
                // The first five bars (index below 5) and the bars at index above 25 always get
                // 0.1. A random value of 30 also gives 0.1, 60 gives 60 × 0.4 / 100 = 0.24, and 97
                // gives 97 × 0.7 / 100 = 0.679.
                val startValue = (if (randomNumber < 40 || index < 5 || index > lineCount - 5) {
                    0.1f
                } else {
                    randomNumber * (if (randomNumber < 95) 0.4f else 0.7f) / 100
                })

                // Moves right to the next idle bar but stops at index 29; if that bar is busy too,
                // its startWave ignores the call.
                while ((index < lineCount - 1) && lines[index].isAnimating()) index++

                lines[index].startWave(startValue)
            }
        })
        animator.start()

        running = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Uses the spacing from onSizeChanged; with a spacing of 14 and a width of 20, the bars
        // sit at 14..34, 48..68, and so on.
        var left = spacing
        val bottom = measuredHeight
        val top = 0

        for (line in lines) {
            val right = left + lineWidth
            line.layout(left, top, right, bottom)
            left += lineWidth + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (line in lines) {
            // Each bar gets the parent's specs, and with a MATCH_PARENT height it fills the full
            // height.
            measureChild(line, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 左右各多一个间隔，以实现效果
        val spacing = (w - lineWidth * (lineCount + 1)) / (lineCount + 2)
        this.spacing = spacing
    }

    fun stop() {
        running = false
        animator.cancel()
    }
}
