/*
 * Draws a loading indicator: an optional one-line description above a row of three dots whose
 * alpha pulses in a repeating 1600 ms cycle. Each dot has its own infinite ValueAnimator, built
 * once. startAnimations groups the three in a fresh AnimatorSet and cancelAnimation ends that set,
 * so callers pair the two calls. setDescription shows or hides the text and reapplies its size
 * rules.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didiglobal.ui.text.GlobalTextView
import app.ui.util.ScreenUtil
import app.textsize.TextAutoSizer
import textstyle.TextStyler

/**
 * Animated status widget with dots and description text
 */
class FiveDotView : LinearLayout {
    /**
     * Property initializers run after the super constructor and before setupViews, so context is
     * set and the dots and animators exist when setupViews wires them.
     */
    private val dotContainer = LinearLayout(context)
    private val descriptionView = GlobalTextView(context)
    private  val leftDot = createDot(context, 12)
    /**
     * The center dot is 21 dp across, against 12 dp for each side dot.
     */
    private  val centerDot = createDot(context, 21)
    private  val rightDot = createDot(context, 12)
    private  val leftAnimator = createFadeAnimator(leftDot)
    private  val centerAnimator = createPeakAnimator(centerDot)
    private  val rightAnimator = createFadeAnimator(rightDot)
    /**
     * Replaced on every start while the same three animators are reused.
     */
    private var animatorSet = AnimatorSet()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )  {
        setupViews(context)
    }

    /**
     * Creates a dot view with specified size
     *
     * @param context Context for view creation
     * @param size Diameter in dp
     * @return Configured DotItemView
     */
    private fun createDot(context: Context, size: Int): DotItemView {
        val dot = DotItemView(context)
        val layoutParams = LayoutParams(
            ScreenUtil.dpToPx(size.toFloat()), ScreenUtil.dpToPx(
                size.toFloat()
            )
        )

        // 7.5 dp on each side puts 15 dp between neighbouring dots.
        layoutParams.leftMargin = ScreenUtil.dpToPx(7.5f)
        layoutParams.rightMargin = ScreenUtil.dpToPx(7.5f)
        dot.layoutParams = layoutParams
        return dot
    }


    private fun styleDescription(textView: TextView) {
        // Starts from 26 sp, the upper bound passed next together with 16.
        textView.textSize = 26f
        TextAutoSizer.applyAutoSize(textView, 16, 26)
    }

    /**
     * Configures layout structure:
     * 1. Vertical container
     * 2. Horizontal dot group
     * 3. Text description
     */
    private fun setupViews(context: Context) {
        this.orientation = VERTICAL

        // Configure dot container
        dotContainer.orientation = HORIZONTAL
        dotContainer.gravity = Gravity.CENTER
        dotContainer.addView(leftDot)
        dotContainer.addView(centerDot)
        dotContainer.addView(rightDot)

        // Hidden until setDescription receives non-empty text.
        descriptionView.visibility = GONE
        descriptionView.gravity = Gravity.CENTER
        // Bold font
        descriptionView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Remove extra font padding
        descriptionView.includeFontPadding = false
        // Apply text colors
        TextStyler.applyThemeColors(descriptionView, R.color.Add_FE7123, R.color.Add_FF7E21)
        descriptionView.maxLines = 1
        styleDescription(descriptionView)

        // Fixed width from resources and 32 dp height. This view is added before the dots, so the
        // text sits above them.
        val descriptionParams = LayoutParams(
            getResources().getDimensionPixelSize(R.dimen.gold_widget_text_width),
             ScreenUtil.dpToPx(32f)
        )
        descriptionParams.gravity = Gravity.CENTER_HORIZONTAL
        addView(descriptionView, descriptionParams)

        // Add dot container
        val containerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Leaves a 6 dp gap between the text and the dots.
        containerParams.topMargin = ScreenUtil.dpToPx(6f)
        addView(dotContainer, containerParams)
    }


    /**
     * Creates fade-in/out animation for left/right dots
     */
    private fun createFadeAnimator(dot: DotItemView): ValueAnimator {
        // The five values fall on quarters of each cycle's progress: a side dot stays at 0 for the
        // first quarter, rises to 1 in the second, holds through the third, and fades out in the
        // last.
        val animator = ValueAnimator.ofFloat(0f, 0f, 1f, 1f, 0f)
        animator.addUpdateListener { animation: ValueAnimator ->
            this.onDotAnimationUpdate(
                dot,
                animation
            )
        }
        animator.duration = 1600
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        // The delay applies only before the first cycle; repeats restart at once.
        animator.startDelay = 120
        return animator
    }

    /**
     * Creates peak alpha animation for center dot
     */
    private fun createPeakAnimator(dot: DotItemView): ValueAnimator {
        // Rises in the first quarter and holds through the third, so the center dot lights a
        // quarter cycle before the side dots and all three fade out together.
        val animator = ValueAnimator.ofFloat(0f, 1f, 1f, 1f, 0f)
        animator.addUpdateListener { animation: ValueAnimator ->
            this.onPeakAnimationUpdate(
                dot,
                animation
            )
        }
        animator.duration = 1600
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.startDelay = 120
        return animator
    }

    fun cancelAnimation() {
        // end() jumps each dot to its final keyframe, alpha 0; a set that is not running is left
        // alone.
        if (animatorSet.isRunning) {
            animatorSet.end()
        }
    }

    fun startAnimations() {
        // Ends the old set first so that the shared animators are no longer driven by it when the
        // new set starts.
        cancelAnimation()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(
            this.leftAnimator,
            this.centerAnimator,
            this.rightAnimator
        )
        animatorSet.start()
    }

    fun setDescription(description: CharSequence?) {
        // Null or empty text sets GONE, so the text takes no space above the dots.
        if (description == null || TextUtils.isEmpty(description)) {
            descriptionView.visibility = GONE
        } else {
            descriptionView.visibility = VISIBLE
            descriptionView.text = description
            // Reapplied after each text change so that sizing starts again from 26 sp for the new
            // text.
            styleDescription(descriptionView)
        }
    }

    private fun onDotAnimationUpdate(dot: DotItemView, animation: ValueAnimator) {
        // animatedValue is the keyframe-interpolated float in 0..1, used directly as the dot
        // alpha.
        val alpha = animation.animatedValue as Float
        dot.setDotAlpha(alpha)
    }

    /**
     * Identical to onDotAnimationUpdate, wired to the center animator.
     */
    private fun onPeakAnimationUpdate(dot: DotItemView, animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        dot.setDotAlpha(alpha)
    }
}
