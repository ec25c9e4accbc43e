/*
 * Adds a rubber-band pull to a ScrollView. When the content is scrolled to its bottom, dragging up
 * shifts the first child above its laid-out position and reports the pull to an
 * OverScrollListener; on release the child animates back. onLayout caches the child, onTouchEvent
 * passes each event to handleTouch before normal scrolling, and animateBackToOrigin restores the
 * position. Shared state: originalBounds holds the rest bounds while the child is pulled and is
 * empty otherwise. lastTouchY uses 0 to mark a missing reference, atRest is false from the first
 * pull step until release, and elasticEnabled is off during the return animation.
 */
package com.didiglobal.driver.home.component.message.view

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ScrollView

import kotlin.math.abs

class HallElasticScrollView(context: Context) : ScrollView(context) {

    interface OverScrollListener {
        fun onPullStarted()
        fun onPullThresholdReached()
    }

    private var childView: View? = null
    private var lastTouchY = 0f
    private val originalBounds = Rect()
    private var elasticEnabled = true
    private var overScrollListener: OverScrollListener? = null
    /**
     * Until setOnOverScrollerListener is called the threshold is Int.MAX_VALUE, so the threshold
     * callback cannot fire.
     */
    private var threshold = Int.MAX_VALUE
    private var atRest = true

    fun setOnOverScrollerListener(threshold: Int, listener: OverScrollListener) {
        this.threshold = threshold
        this.overScrollListener = listener
    }
    private fun animateBackToOrigin() {
        // The distance is positive when the child sits above its rest top, so it slides back down;
        // for example, rest top 0 and current top -40 give a 40 px move over 200 ms.
        val anim = TranslateAnimation(0f, 0f, 0f, (originalBounds.top - (childView?.top ?: 0)).toFloat()).apply {
            duration = 200L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: android.view.animation.Animation?) {
                    // Turning elastic handling off stops handleTouch from moving the child while
                    // it animates.
                    elasticEnabled = false
                }
                override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                    childView?.apply {
                        clearAnimation()
                        // TranslateAnimation only offsets drawing, so after it is cleared the
                        // child is laid out again at the saved bounds to actually return it.
                        layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom)
                    }
                    // Emptying the bounds marks the child as no longer pulled, so the next pull
                    // records fresh rest bounds.
                    originalBounds.setEmpty()
                    elasticEnabled = true
                }
                override fun onAnimationRepeat(animation: android.view.animation.Animation?) {}
            })
        }
        childView?.startAnimation(anim)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A move of more than 8 px from the last recorded Y is taken by this view, so the
                // drag reaches onTouchEvent instead of a child.
                return abs(ev.y - lastTouchY) > 8f
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (childCount > 0) {
            childView = getChildAt(0)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (childView == null) return super.onTouchEvent(ev)
        // Elastic handling runs first, and normal ScrollView scrolling still runs afterwards for
        // every event.
        ev?.let { handleTouch(it) }
        return super.onTouchEvent(ev)
    }

    private fun handleTouch(event: MotionEvent) {
        if (!elasticEnabled) return
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A pull can only begin when the content cannot scroll any further down.
                if (!isAtBottom()) return
                val child = childView ?: return
                // The first qualifying move records the rest bounds; they stay fixed until the
                // return animation ends.
                if (originalBounds.isEmpty) {
                    originalBounds.set(child.left, child.top, child.right, child.bottom)
                }
                val needInit = (lastTouchY == 0f)
                // deltaY is the previous Y minus the current Y, so it is positive when the finger
                // moves up; while lastTouchY is 0 it is 0 and the move is ignored.
                val deltaY = ((if (needInit) event.y else lastTouchY) - event.y).toInt()
                if (abs(deltaY) > 8) {
                    lastTouchY = event.y
                    // The first step past 8 px only reports onPullStarted and does not move the
                    // child; only later steps move it.
                    if (atRest) {
                        atRest = false
                        overScrollListener?.onPullStarted()
                    } else {
                        // Once the child sits more than threshold px above its rest top, each
                        // further step calls onPullThresholdReached instead of moving the child.
                        if (originalBounds.top - child.top > threshold) {
                            overScrollListener?.onPullThresholdReached()
                        } else {
                            // The child moves by half of 75% of deltaY after truncation: a 20 px
                            // move gives (20 * 0.75).toInt() = 15, then 15 / 2 = 7 px up, and a
                            // downward finger move gives a negative deltaY that lowers the child.
                            child.layout(child.left, child.top - (deltaY * 0.75f).toInt() / 2, child.right, child.bottom - (deltaY * 0.75f).toInt() / 2)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                lastTouchY = 0f
                // Release clears the Y reference and, if rest bounds were recorded, resets atRest
                // and animates the child back.
                if (isPulledOut()) {
                    atRest = true
                    animateBackToOrigin()
                }
            }
        }
    }
    private fun isPulledOut() = !originalBounds.isEmpty

    private fun isAtBottom(): Boolean {
        // maxY is the largest possible scrollY; when the content is no taller than the view it is
        // 0, and the view always counts as at the bottom.
        val maxY = ((childView?.measuredHeight ?: 0) - this.height).coerceAtLeast(0)
        return maxY == 0 || scrollY == maxY
    }
}
