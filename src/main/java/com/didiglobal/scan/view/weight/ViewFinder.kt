/*
 * Slides a scan-line image down this frame layout in a two-second linear sweep that starts over
 * each time it ends. initView adds the image as a fixed-height child and hooks a 0-to-1 animator
 * whose update callback passes each fraction to moveScanLine, which turns it into a top margin.
 * onMeasure records the height that margin is scaled against. Nothing moves until startScan is
 * called, and pauseScan halts the sweep where it is.
 */
package com.didiglobal.scan.view.weight

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.services.ServiceLocator
import pin.ui.PinStyle

class ViewFinder : FrameLayout {

    private var scanLineView: ImageView? = null

    private var measuredWidth = 0

    private var measuredHeight = 0

    private var scanLineMargin = 0

    private val animator = ValueAnimator.ofFloat(0f, 1f)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView(context)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int)
            : super(context, attributes, defStyleAttr) {
        initView(context)
    }

    private fun moveScanLine(percent: Float) {
        // Before the first measure the height is 0 and no position can be derived, so updates are
        // dropped.
        if (measuredHeight == 0) {
            return
        }
        // The margin runs from 0 to the height minus the line's own height, so the image never
        // passes the bottom edge; e.g. a height of 600 and a percent of 0.5 give 0.5 * 500 = 250.
        scanLineMargin = (percent * (measuredHeight - SCANLINE_LAYOUT_BOTTOM_HEIGHT)).toInt()

        val params =  scanLineView?.layoutParams
        if (params is LayoutParams) {
            params.topMargin = scanLineMargin
        }
        // Assigning the params back is what makes the new margin take effect in layout.
        scanLineView?.layoutParams = params
    }

    private fun initView(context: Context) {
        scanLineView = ImageView(context).apply {
            // The image resource is chosen once, when the view is built.
            setImageResource(this@ViewFinder.getDrawable())
        }
        addView(scanLineView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SCANLINE_LAYOUT_BOTTOM_HEIGHT))
        animator.addUpdateListener(this::onAnimationUpdate)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                // Restarting from the end callback makes the sweep loop back to the top each time.
                animation.start()
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let {
            moveScanLine(it)
        }
    }

    private fun getDrawable(): Int {
        val data = ServiceLocator.of(PinStyle::class.java).first
        // Uses the bundled scanline drawable when the locator returns no PinStyle.
        return data?.iconPressedRes ?: R.drawable.scanline
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Keeps the spec size rather than the measured result; moveScanLine scales against it.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    fun startScan() {
        animator?.start()
    }

    fun pauseScan() {
        animator?.pause()
    }

    companion object {
        /**
         * 对scan line的Height提前进行定义
         */
        private const val SCANLINE_LAYOUT_BOTTOM_HEIGHT = 100
    }
}
