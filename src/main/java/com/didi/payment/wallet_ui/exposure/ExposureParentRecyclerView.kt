/*
 * Tells visible ViewHolders that implement IExposure to expose themselves, but only at positions
 * that newly came into view. Requests come from the first draw with items, from the scroll
 * settling to idle, from the view becoming visible again when getVisibilityExposureEnable() allows
 * it, and from startExposure(). Each request passes through postDelayExposure, which throttles it
 * and posts mExposureRunnable to the main looper. handlerExposure then diffs the visible range
 * against the stored preFirstPosition and preLastPosition. forceExposure, resetExposure and the
 * visibility handler rewrite that stored range to suppress or force repeats.
 */
package com.didi.payment.wallet_ui.exposure

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet_ui.findFirstVisibleItemPosition
import com.didi.payment.wallet_ui.findLastVisibleItemPosition

/**
 * 在首次绘制、滚动停止或重新可见时，对新出现的实现了IExposure的ViewHolder触发曝光
 *
 */
abstract class ExposureParentRecyclerView : RecyclerView {
    private val mExposureHandler = Handler(Looper.getMainLooper())

    private var preTimeStamp = 0L

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * A position without a bound holder gets null from findViewHolderForLayoutPosition and is
     * skipped, as is a holder that does not implement IExposure. A -1 range or a reversed range
     * does nothing.
     */
    fun exposure(firstPosition: Int, lastPosition: Int) {
        if (firstPosition > lastPosition || firstPosition == -1 || lastPosition == -1) {
            return
        }
        if (firstPosition > lastPosition) {
            return
        } else {
            for (index in firstPosition..lastPosition) {
                val holder = findViewHolderForLayoutPosition(index)
                if (holder is IExposure) {
                    (holder as IExposure).exposure()
                }
            }
        }
    }

    abstract fun getVisibilityExposureEnable(): Boolean

    private val mExposureRunnable = Runnable {
        handlerExposure()
    }

    /**
     * Uses the same cases as ExposureChildRecyclerView.getDiffVisibleList. For example, previous
     * 3..7 and now 5..10 calls exposure(8, 10). A swallowed exception leaves the stored range
     * unchanged.
     */
    private fun handlerExposure() {
        try {
            if (adapter == null || adapter!!.itemCount == 0) {
                return
            }
            val firstPosition = findFirstVisibleItemPosition(this)
            if (firstPosition == -1) {
                return
            }
            val lastPosition = findLastVisibleItemPosition(this)
            if (lastPosition == -1 || firstPosition > lastPosition) {
                return
            }
            // The range was never set, or was cleared by resetExposure or a visibility change, so
            // the whole visible range is exposed.
            if (preFirstPosition == -1 || preLastPosition == -1) {
                exposure(firstPosition, lastPosition)
            } else {
                if (preFirstPosition == firstPosition) { //向下滚动 左侧曝光量不变 右侧增加
                    if (preLastPosition < lastPosition) {
                        exposure(preLastPosition + 1, lastPosition)
                    }
                } else if (preLastPosition == lastPosition) { //向上滚动 右侧曝光量不变 左侧增加
                    if (firstPosition < preFirstPosition) {
                        exposure(firstPosition, preFirstPosition - 1)
                    }
                } else if (lastPosition == preFirstPosition) { //快速向上滚动 右侧边缘对齐
                    exposure(firstPosition, lastPosition - 1)
                } else if (firstPosition == preLastPosition) { //快速向下滚动 左侧边缘对齐
                    exposure(firstPosition + 1, lastPosition)
                } else {
                    if (firstPosition < preFirstPosition) { //首次显示不同 向上滚动
                        if (lastPosition < preFirstPosition) { //之前第一次的曝光区和这次肯定没有数据交集 所以整个列表都是需要记录的曝光数据
                            exposure(firstPosition, lastPosition)
                        } else if (lastPosition < preLastPosition) {
                            exposure(firstPosition, preFirstPosition - 1)
                        } else {
                            exposure(firstPosition, preFirstPosition - 1)
                            exposure(preLastPosition + 1, lastPosition)
                        }
                    } else { //首次显示不同 向下滚动
                        //上次显示最后面的一个item 在这次的列表可见区域内
                        if (firstPosition < preLastPosition) { //首次显示的item在这次的列表可见区域内
                            if (lastPosition > preLastPosition) {
                                exposure(preLastPosition + 1, lastPosition)
                            }
                        } else {
                            //全部显示
                            exposure(firstPosition, lastPosition)
                        }
                    }
                }
            }
            preFirstPosition = firstPosition
            preLastPosition = lastPosition
        } catch (e: Exception) {
        }
    }

    /**
     * Throttles requests: any request within 100 ms of the last accepted one is dropped, whatever
     * its delay. Example: the first-draw request at t=0 is accepted, and an idle-scroll request at
     * t=60 is discarded.
     */
    private fun postDelayExposure(delay: Long = EXPOSURE_DELAY_TIME) {
        val currentTimeStamp = SystemClock.elapsedRealtime()
        if (currentTimeStamp - preTimeStamp < EXPOSURE_MIN_INTERVAL_TIME) {
            return
        }
        preTimeStamp = currentTimeStamp
        mExposureHandler.postDelayed(mExposureRunnable, delay)
    }

    /**
     * Records first..last as already exposed without exposing anything. It also marks first
     * binding as done, so onDraw will not post its immediate report. Invalid ranges are ignored.
     */
    fun forceExposure(firstPosition: Int, lastPosition: Int) {
        if (firstPosition >= 0 && lastPosition >= 0 && firstPosition <= lastPosition) {
            firstDataBinding = true
            preFirstPosition = firstPosition
            preLastPosition = lastPosition
        }
    }

    /**
     * Set once a draw with a non-empty adapter has requested the initial exposure.
     */
    private var firstDataBinding = false
    /**
     * The initial report is posted once, with no delay, on the first draw where the adapter has
     * items.
     */
    override fun onDraw(c: Canvas?) {
        super.onDraw(c)
        if (!firstDataBinding) {
            if ((adapter?.itemCount ?: -1) > 0) {
                firstDataBinding = true
                postDelayExposure(0L)
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            SCROLL_STATE_IDLE -> {
                postDelayExposure()
            }
        }
    }

    /**
     * Fires for this view or for an ancestor. On becoming visible the stored range is cleared, so
     * every visible holder is exposed again after the delay.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if(!getVisibilityExposureEnable()){
            return
        }
        when (visibility) {
            View.VISIBLE -> {
                if ((adapter?.itemCount ?: -1) > 0) {
                    preFirstPosition = -1
                    preLastPosition = -1
                    postDelayExposure()
                }
            }
        }
    }

    companion object {
        /**
         * Delay in milliseconds for idle-scroll, visibility and start requests.
         */
        private const val EXPOSURE_DELAY_TIME = 500L
        private const val EXPOSURE_MIN_INTERVAL_TIME = 100L
    }

    private var preFirstPosition = -1 //记录最小的曝光
    private var preLastPosition = -1 //记录最大的曝光

    /**
     * Makes the next draw with items trigger a full report again; posts already queued are not
     * cancelled.
     */
    fun resetExposure() {
        firstDataBinding = false
        preFirstPosition = -1 //记录最小的曝光
        preLastPosition = -1 //记录最大的曝光
    }


    /**
     * Cancels pending posts and clears the throttle timestamp, so this request is not dropped,
     * then exposes after the 500 ms delay.
     */
    fun startExposure(){
        mExposureHandler.removeCallbacksAndMessages(null)
        preTimeStamp = 0L
        postDelayExposure()
    }

    /**
     * Cancels every pending exposure on this handler; later draws or scrolls can still post new
     * ones.
     */
    fun stopExposure(){
        mExposureHandler.removeCallbacksAndMessages(null)
    }
}
