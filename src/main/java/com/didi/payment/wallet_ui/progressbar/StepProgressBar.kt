/*
 * Builds a horizontal step indicator from an inflated layout holding a SpringProgress bar and a
 * row of step-point views. One boolean styled attribute chooses between the animated and plain
 * point layouts, and progress values are passed through to the SpringProgress. setLength must run
 * first: it shows or hides the whole view, rebuilds the points and sets the maximum count.
 * setCurrentStep and startProgressAnimation only reach the bar while this view is VISIBLE.
 * lastStep is the only state kept here, used to drop repeated animation requests.
 */
package com.didi.payment.wallet_ui.progressbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.didi.payment.wallet_ui.dp2px
import com.didiglobal.R

class StepProgressBar : RelativeLayout {

    private var progressBarHeight = 0

    private var useAnimation = false
    private var mContext: Context? = null
    private var mProgressView: SpringProgress? = null
    private var mStepLayout: View? = null
    private var mStepPointContainer: LinearLayout? = null
    /**
     * Starts at -1 so the first startProgressAnimation call, even with step 0, always goes
     * through.
     */
    private var lastStep = -1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.edu_wlt_step_progress_bar, this)
        mContext = context
        mStepLayout = findViewById(R.id.progressContainer)
        mStepPointContainer = findViewById(R.id.ll_stepPoint)
        mProgressView = findViewById<View>(R.id.horizontalProgress) as SpringProgress?
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WalletStepProgressBar)
        // Index 0 is the first attribute of the WalletStepProgressBar styleable; when it is
        // absent, animation stays off.
        useAnimation = typedArray.getBoolean(0, false)
        typedArray.recycle()
        mProgressView?.setUseAnimation(useAnimation)
        if (useAnimation) {
            // Deferred until after layout so the measured height is available; for example a 40px
            // container with dp2px(4f) of 8px gives a 32px bar.
            post {
                // 进度条高度比容器小 4dp
                progressBarHeight = if (layoutParams.height > 0) layoutParams.height else height
                val layoutParams: ViewGroup.LayoutParams? = mProgressView?.layoutParams
                layoutParams?.apply {
                    height = progressBarHeight - dp2px(4f).toInt()
                    mProgressView?.layoutParams = this
                }
            }
        }
    }

    /**
     * Adds one point per list entry, so only the list size matters, not its values. The last
     * point's mark is INVISIBLE rather than GONE, so it still takes up its space.
     */
    private fun setPoint(mSteps: ArrayList<Int>) {
        for (index in mSteps.indices) {
            var vPoint: View
            val markView: TextView

            if (useAnimation) {
                vPoint = LayoutInflater.from(mContext).inflate(R.layout.edu_wlt_step_point_item_with_anim, mStepPointContainer, false)
                markView = vPoint.findViewById<View>(R.id.markView) as TextView
            } else {
                vPoint = LayoutInflater.from(mContext).inflate(R.layout.edu_wlt_step_point_item, mStepPointContainer, false)
                markView = vPoint.findViewById<View>(R.id.markView) as TextView
            }

            mStepPointContainer?.addView(vPoint)
            if (index + 1 == mSteps.size) {
                markView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * @param progress 当前进度单位
     */
    fun setCurrentStep(progress: Int = 0) {
        // Calls made while the view is hidden or GONE are dropped rather than stored, so a step
        // set before setLength shows nothing.
        if (visibility == View.VISIBLE) {
            mProgressView?.setCurrentCount(progress)
        }
    }

    /**
     * @param progress 当前进度单位
     * @param needAnimation 当前进度改变是否需要动画
     */
    private fun setCurrentStep(progress: Int = 0, needAnimation: Boolean) {
        if (visibility == View.VISIBLE) {
            mProgressView?.setCurrentCount(progress, needAnimation)
        }
    }

    /**
     * @param length 当前总进度单位
     */
    fun setLength(length: Int) {
        // BAR_GONE_SIZE is 0, so a zero or negative length hides the bar and leaves the old points
        // and max count untouched.
        if (length <= BAR_GONE_SIZE) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        // Clearing first keeps repeated calls from stacking points; for length 3 the list becomes
        // [0, 1, 2] and three points are added.
        mStepPointContainer?.removeAllViews()
        val mSteps = ArrayList<Int>()
        for (i in 0 until length) {
            mSteps.add(i)
        }

        setPoint(mSteps)
        mProgressView?.setMaxCount(length)
    }

    fun startProgressAnimation(newStep: Int) {
        // lastStep is updated even when the view is not visible, so retrying the same step after
        // showing the view is ignored.
        if (newStep == lastStep) {
            return
        }
        lastStep = newStep

        setCurrentStep(newStep, true)
    }

    /**
     * @return 返回当前进度单位
     */
    fun getCurrentStep(): Int {
        // Falls back to 0 when the SpringProgress view was not found in the layout.
        return mProgressView?.getCurrentCount()?.toInt() ?: 0
    }

    fun getLength(): Int {
        return mProgressView?.getMaxCount()?.toInt() ?: 0
    }

    fun setLoadedCallback(callback: ProgressLoadedCallback) {
        mProgressView?.setLoadedCallback(callback)
    }

    fun setProgressBackColor(backColor: Int) {
        // Colors the SpringProgress view's background, not this container's.
        mProgressView?.setBackgroundColor(backColor)
    }

    fun setProgressColor(color: Int, dyingColor: Int) {
        mProgressView?.setProgressColor(color, dyingColor)
    }

    companion object {
        const val BAR_GONE_SIZE = 0
    }

}
