/*
 * Draws a horizontal row of star drawables for an integer rating and lets a tap choose the rating.
 * On ACTION_DOWN the tap's x position is turned into a star number and passed to setRating, which
 * clamps it, stores it, redraws and notifies the listener; a click scale pulse then plays.
 * onMeasure sizes each star from the background drawable's aspect ratio. onDraw paints the
 * selected stars with one drawable chosen by the rating and paints the rest with the background.
 * When the view is attached, a staggered set of per-star scale animations runs, and while the
 * animated flag is set, onDraw takes each star's image and scale from the animated lists.
 */
package com.didi.gsui.orderflow.tripendv2.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.didiglobal.R

open class StarRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Called by setRating only when the stored rating changes; fromPerson carries setRating's
     * isFromPersonal flag, which defaults to true and is true for taps.
     */
    interface OnRatingChangeListener {
        fun onRatingChanged(ratingBar: StarRatingView, rating: Int, fromPerson: Boolean)
    }

    /**
     * Scale applied to every star when not animating; clickAnimator drives it from 1 to 1.2 and
     * back through setClickScale.
     */
    private var clickScale = 1f


    // 背景图片
    private lateinit var mRatingBackgroundDrawable: Drawable
    // 星星（1星，2星）图片
    private lateinit var rating1Drawable: Drawable
    private lateinit var rating2Drawable: Drawable
    // 星星（3星）图片
    private lateinit var rating3Drawable: Drawable
    // 星星（4星，5星）图片
    private lateinit var rating4Drawable: Drawable
    private lateinit var rating5Drawable: Drawable

    // 星星个数
    private var starCount = 5
    // 当前星数
    private var rating = 3
    /**
     * Star size in pixels, computed in onMeasure; it stays zero until the first measure pass.
     */
    private var starHeight = 0f
    private var starWidth = 0f
    /**
     * Horizontal gap in pixels between stars, read from the styled attributes; it is 0 when unset.
     */
    private var starSpacing = 0


    /**
     * Set by startStarAnimation and cleared when starsAnimator ends; while true, onDraw reads
     * animatedDrawables and animatedScales instead of the rating drawable and clickScale.
     */
    private var animated = false


    private var ratingChangeListener: OnRatingChangeListener? = null

    /**
     * Holds the five rating drawables in order; onDraw picks index rating - 1, so a rating of 3
     * draws rating3Drawable for stars one to three.
     */
    private val starDrawables = ArrayList<Drawable>(5)


    /**
     * Chains each star's grow and shrink into a sequential set, staggers the sets by 90 ms per
     * star, and swaps star images in animatedDrawables as each grow phase ends. For example, star
     * 4 begins at 320 + 270 = 590 ms, grows for 200 ms, then shrinks for 90 ms.
     */
    private fun setUpStarAnimations() {
        val pathInterpolator = PathInterpolatorCompat.create(0.86f, 0f, 0.07f, 1f)
        scaleStar1Set.playSequentially(scaleStar1Up, scaleStar1Down)
        scaleStar1Up.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animatedDrawables[0] = rating1Drawable
            }
        })

        scaleStar2Set.startDelay = 90
        scaleStar2Set.playSequentially(scaleStar2Up, scaleStar2Down)
        scaleStar2Up.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animatedDrawables[1] = rating1Drawable
            }
        })

        scaleStar3Set.startDelay = 180
        scaleStar3Set.playSequentially(scaleStar3Up, scaleStar3Down)
        scaleStar3Up.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animatedDrawables[0] = rating3Drawable
                animatedDrawables[1] = rating3Drawable
                animatedDrawables[2] = rating3Drawable
            }
        })

        scaleStar4Set.startDelay = 270
        scaleStar4Set.playSequentially(scaleStar4Up, scaleStar4Down)
        scaleStar4Up.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animatedDrawables[0] = rating5Drawable
                animatedDrawables[1] = rating5Drawable
                animatedDrawables[2] = rating5Drawable
                animatedDrawables[3] = rating5Drawable
            }
        })

        scaleStar5Set.startDelay = 360
        scaleStar5Set.playSequentially(scaleStar5Up, scaleStar5Down)
        scaleStar5Up.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animatedDrawables[4] = rating5Drawable
            }
        })

        starsAnimator.startDelay = 320
        // An interpolator set on an AnimatorSet is passed down to all of its child animations.
        starsAnimator.interpolator = pathInterpolator
        starsAnimator.playTogether(scaleStar1Set, scaleStar2Set, scaleStar3Set, scaleStar4Set, scaleStar5Set)
    }

    private val scaleStar1Up = ObjectAnimator.ofFloat(this, "scaleStar1", 1f, 1.4f).setDuration(200)
    private val scaleStar1Down = ObjectAnimator.ofFloat(this, "scaleStar1", 1.4f, 1f).setDuration(90)
    private val scaleStar1Set = AnimatorSet()

    private val scaleStar2Up = ObjectAnimator.ofFloat(this, "scaleStar2", 1f, 1.4f).setDuration(200)
    private val scaleStar2Down = ObjectAnimator.ofFloat(this, "scaleStar2", 1.4f, 1f).setDuration(90)
    private val scaleStar2Set = AnimatorSet()

    private val scaleStar3Up = ObjectAnimator.ofFloat(this, "scaleStar3", 1f, 1.4f).setDuration(200)
    private val scaleStar3Down = ObjectAnimator.ofFloat(this, "scaleStar3", 1.4f, 1f).setDuration(90)
    private val scaleStar3Set = AnimatorSet()

    private val scaleStar4Up = ObjectAnimator.ofFloat(this, "scaleStar4", 1f, 1.4f).setDuration(200)
    private val scaleStar4Down = ObjectAnimator.ofFloat(this, "scaleStar4", 1.4f, 1f).setDuration(90)
    private val scaleStar4Set = AnimatorSet()

    private val scaleStar5Up = ObjectAnimator.ofFloat(this, "scaleStar5", 1f, 1.4f).setDuration(200)
    private val scaleStar5Down = ObjectAnimator.ofFloat(this, "scaleStar5", 1.4f, 1f).setDuration(90)
    private val scaleStar5Set = AnimatorSet()

    /**
     * Outer set that starts all five per-star sets together, after its own 320 ms delay.
     */
    private val starsAnimator = AnimatorSet()


    /**
     * Resets every star to the background image so the animation starts from empty stars, and
     * swaps any old end listener for one that clears the animated flag. It then starts the set and
     * raises the flag so onDraw switches to the animated lists.
     */
    private fun startStarAnimation() {
        for (i in 0 until starCount) {
            animatedDrawables[i] = mRatingBackgroundDrawable
        }
        starsAnimator.removeAllListeners()
        starsAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animated = false
            }
        })
        starsAnimator.start()
        animated = true
    }


    /**
     * Both lists get one entry per star in initFromAttributes; the animators and onDraw index them
     * 0 to 4.
     */
    private val animatedDrawables = ArrayList<Drawable>(5)
    private val animatedScales = ArrayList<Float>(5)

    /**
     * Reads the rating and spacing, clamps the rating to starCount, loads the drawables and fills
     * the per-star lists. It must run before the animation setup, because the listeners, onMeasure
     * and onDraw all use these drawables and lists.
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView)

            // Index 0 of the StarRatingView styleable, with 5 when unset; the field default of 3
            // applies only when attrs is null.
            rating = typedArray.getInt(0, 5)
            if (rating > starCount) {
                rating = starCount
            }
            starSpacing = typedArray.getDimensionPixelSize(1, 0)

            typedArray.recycle()
        }

        // The background drawable also sets the star size in onMeasure and serves as the tap width
        // before the first measure.
        mRatingBackgroundDrawable = context.resources.getDrawable(R.drawable.gs_orderflow_v2_star_2rd_gray)
        rating1Drawable = context.resources.getDrawable(2131235486)
        rating2Drawable = context.resources.getDrawable(2131235486)
        rating3Drawable = context.resources.getDrawable(2131235487)
        rating4Drawable = context.resources.getDrawable(R.drawable.gs_orderflow_v2_star_2rd_new_yellow)
        rating5Drawable = context.resources.getDrawable(R.drawable.gs_orderflow_v2_star_2rd_new_yellow)

        // Only the two animated lists grow with starCount; starDrawables always gets exactly five
        // entries.
        for (i in 0 until starCount) {
            animatedDrawables.add(mRatingBackgroundDrawable)
            animatedScales.add(1f)
        }
        starDrawables.add(rating1Drawable)
        starDrawables.add(rating2Drawable)
        starDrawables.add(rating3Drawable)
        starDrawables.add(rating4Drawable)
        starDrawables.add(rating5Drawable)
    }


    /**
     * Click pulse: grows to 1.2x in 120 ms, then returns to 1x in 150 ms.
     */
    private val clickScaleUp = ObjectAnimator.ofFloat(this, "clickScale", 1f, 1.2f).setDuration(120)
    private val clickScaleDown = ObjectAnimator.ofFloat(this, "clickScale", 1.2f, 1f).setDuration(150)
    private val clickAnimator = AnimatorSet()

    /**
     * Kotlin runs property initializers and init blocks in textual order; every animator and list
     * used here is declared above, so they all exist when this block runs.
     */
    init {
        initFromAttributes(context, attrs)

        setUpClickAnimation()
        setUpStarAnimations()
    }

    private fun setUpClickAnimation() {
        clickAnimator.playSequentially(clickScaleUp, clickScaleDown)
        clickAnimator.interpolator = PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f)
    }

    /**
     * When a pulse is already running, it is cancelled and started again from 1x, so rapid taps
     * each begin a fresh pulse.
     */
    private fun playClickAnimation() {
        if (!clickAnimator.isRunning) {
            clickAnimator.start()
        } else {
            clickAnimator.cancel()
            clickAnimator.start()
        }
    }

    /**
     * Each setter stores the value and invalidates, so every animation frame triggers a redraw.
     */
    @Keep
    private fun setClickScale(scale: Float) {
        clickScale = scale
        invalidate()
    }

    @Keep
    private fun setScaleStar1(scale: Float) {
        animatedScales[0] = scale
        invalidate()
    }

    @Keep
    private fun setScaleStar2(scale: Float) {
        animatedScales[1] = scale
        invalidate()
    }

    @Keep
    private fun setScaleStar3(scale: Float) {
        animatedScales[2] = scale
        invalidate()
    }

    @Keep
    private fun setScaleStar4(scale: Float) {
        animatedScales[3] = scale
        invalidate()
    }

    @Keep
    private fun setScaleStar5(scale: Float) {
        animatedScales[4] = scale
        invalidate()
    }

    @Keep
    private fun getClickScale(): Float {
        return clickScale
    }

    @Keep
    private fun getScaleStar1(): Float {
        return animatedScales[0]
    }

    @Keep
    private fun getScaleStar2(): Float {
        return animatedScales[1]
    }

    @Keep
    private fun getScaleStar3(): Float {
        return animatedScales[2]
    }

    @Keep
    private fun getScaleStar4(): Float {
        return animatedScales[3]
    }

    @Keep
    private fun getScaleStar5(): Float {
        return animatedScales[4]
    }


    /**
     * Consumes every touch event but acts only on ACTION_DOWN, so the rating is picked the moment
     * the finger lands.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Before the first measure the star width is zero, so the intrinsic width stands
            // in.
            var width = starWidth.toInt()
            if (width == 0) {
                width = mRatingBackgroundDrawable.intrinsicWidth
            }
            // Example: paddingLeft 0, star width 40, spacing 10 and a tap at x = 95 give 95 / 50 =
            // 1.9, which truncates to 1, plus 1 = star 2.
            var tmpRating = ((event.x - paddingLeft) / (width + starSpacing)).toInt() + 1
            if (layoutDirection != View.LAYOUT_DIRECTION_LTR) {
                // In right-to-left layout the count runs from the right, so the number is
                // mirrored; with five stars, 2 becomes 4.
                tmpRating = starCount + 1 - tmpRating
            }
            // Sets the lower bound of 1; setRating applies the upper bound of starCount.
            tmpRating = Math.max(1, tmpRating)
            setRating(tmpRating)

            playClickAnimation()
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replays the entrance animation each time the view is attached to a window.
        startStarAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A rating outside 1 to 5, such as 0, throws here and falls back to the last drawable.
        val starDrawable: Drawable = try {
            starDrawables[rating - 1]
        } catch (e: IndexOutOfBoundsException) {
            starDrawables.last()
        }
        val selectedStars = rating
        var scale = clickScale
        val isLtr = layoutDirection == View.LAYOUT_DIRECTION_LTR
        var left = paddingLeft
        val paddingTop = paddingTop
        var imageWidth = mRatingBackgroundDrawable.intrinsicWidth

        // Draws the selected stars first, then background stars up to starCount, moving left by
        // one star width plus the spacing each step.
        var i = 0
        while (i < selectedStars) {
            var image = starDrawable
            // While animating, each star's image and scale come from the animated lists instead of
            // the rating drawable and clickScale.
            if (animated) {
                image = animatedDrawables[i]
                scale = animatedScales[i]
            }
            drawStar(canvas, isLtr, scale, image, left, paddingTop)
            i++
            left += starWidth.toInt() + starSpacing
        }
        while (i < starCount) {
            drawStar(canvas, isLtr, scale, mRatingBackgroundDrawable, left, paddingTop)
            i++
            left += starWidth.toInt() + starSpacing
        }
    }

    /**
     * Scales the star around its own centre. Example: starWidth 40 at xOffset 0 and scale 1.2 give
     * a centre of 20 and a half width of 24, so the bounds run from -4 to 44. In right-to-left
     * layout the right edge is mirrored from the far content edge, and the left edge is that edge
     * minus the scaled width.
     */
    private fun drawStar(canvas: Canvas, ltr: Boolean, scale: Float, drawable: Drawable, xOffset: Int, yOffset: Int) {
        var halfWidth = scale * starWidth / 2
        val centerX = (xOffset + xOffset + starWidth) / 2
        val centerY = (yOffset + yOffset + starHeight) / 2
        var halfHeight = scale * starHeight / 2

        var x1 = (centerX - halfWidth).toInt()
        var right = (centerX + halfWidth).toInt()
        val y1 = (centerY - halfHeight).toInt()
        var bottom = (centerY + halfHeight).toInt()


        if (!ltr) {
            right = measuredWidth - paddingRight - x1
            x1 = (right - starWidth * scale).toInt()
        }
        drawable.setBounds(x1, y1, right, bottom)
        drawable.draw(canvas)
    }

    /**
     * Star height is the background's intrinsic height capped by the content height, and the width
     * keeps the intrinsic aspect ratio. Example: a 60x50 drawable in 40 px of content height gives
     * starHeight 40 and starWidth 40 * 60 / 50 = 48.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = measureHeight(heightMeasureSpec)
        val width = measureWidth(widthMeasureSpec)
        val desiredStarHeight = mRatingBackgroundDrawable.intrinsicHeight
        val availableHeight = height - paddingTop - paddingBottom
        starHeight = (if (desiredStarHeight > availableHeight) availableHeight else desiredStarHeight).toFloat()
        val desiredStarWidth = starHeight * mRatingBackgroundDrawable.intrinsicWidth
        starWidth = desiredStarWidth / mRatingBackgroundDrawable.intrinsicHeight

        setMeasuredDimension(width, height)
    }

    /**
     * EXACTLY uses the given size. Otherwise the width is the padding plus starCount widths of the
     * first star plus starCount - 1 gaps, capped by the spec size under AT_MOST. Example: five 48
     * px stars with 10 px spacing give 240 + 40 = 280 plus padding.
     */
    private fun measureWidth(measureSpec: Int): Int {
        var result: Int

        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)

        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = starDrawables[0].bounds.width()
            if (result == 0) result = starDrawables[0].intrinsicWidth
            result = paddingLeft + paddingRight + (starCount * result + (starCount - 1) * starSpacing)

            if (specMode == View.MeasureSpec.AT_MOST) result = Math.min(result, specSize)
        }
        return result
    }

    /**
     * Same rule as the width: one star's bounds height, or its intrinsic height when that is 0,
     * plus vertical padding.
     */
    private fun measureHeight(measureSpec: Int): Int {
        var result: Int

        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)

        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = starDrawables[0].bounds.height()
            if (result == 0) result = starDrawables[0].intrinsicHeight
            result += paddingBottom + paddingTop

            if (specMode == View.MeasureSpec.AT_MOST) result = Math.min(result, specSize)
        }
        return result
    }

    /**
     * Acts only when isNewStyle is true: it replaces all five rating drawables with one shared
     * drawable, so every rating draws the same star. Nothing is invalidated here, so the change
     * appears on the next draw.
     */
    fun setIsNewStarColor(isNewStyle: Boolean) {
        if (isNewStyle) {
            val newStarDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.gs_orderflow_v2_star_2rd_new_yellow, null)
            if (newStarDrawable != null) {
                rating1Drawable = newStarDrawable
                rating2Drawable = newStarDrawable
                rating3Drawable = newStarDrawable
                rating4Drawable = newStarDrawable
                rating5Drawable = newStarDrawable
                try {
                    for (i in 0 until starCount) {
                        starDrawables[i] = newStarDrawable
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Clamps only to starCount and ignores unchanged values, so repeated taps on the same star do
     * not notify. postInvalidate may be called from any thread.
     */
    @JvmOverloads
    fun setRating(rating: Int, isFromPersonal: Boolean = true) {

        val realRating = Math.min(starCount, rating)

        if (realRating != this.rating) {
            this.rating = realRating
            postInvalidate()

            // The listener receives the clamped value.
            ratingChangeListener?.onRatingChanged(this, realRating, isFromPersonal)
        }
    }

    fun getRating(): Int {
        return rating
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    fun setOnRatingBarChangeListener(listener: OnRatingChangeListener) {
        this.ratingChangeListener = listener
    }

}
