/*
 * Shows a bargain waiting bar with a ring progress background and a countdown label that updates
 * once per second. bind fills the title and subtitle from the action, replaces any earlier timer
 * and ring, and starts a new countdown. Each tick updates both the label and the shared
 * OrderFlowTracker. When the countdown ends, the bar clears the matching serial order id, hides
 * and empties its parent container, and announces the end by toast, speech and an analytics
 * message. Detaching from the window stops the ring and the timer and reports the tracker's
 * remaining value.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.bargain

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.tracking3.FlexOrderAnalytics
import order.bargain.BargainWaitBarAction
import com.didiglobal.driver.util.PausableCountDownTimer
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import ui.progress.RingProgressDrawable
import format.DistanceFormatter
import app.order.config.SolteTixConfigStore
import orderflow.OrderFlowTracker
import app.analysis.TraceExtras
import app.tts2.Tts
import app.ui.util.ScreenUtil
import app.ui.util.ToastUtil

/**
 * 议价等待状态条
 */
class BargainWaitBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    private var progressDrawable: RingProgressDrawable? = null
    private var countDownTimer: PausableCountDownTimer? = null
    /**
     * Order id of the last bound action, sent with the detach analytics message; it stays "empty"
     * if bind never got past its checks.
     */
    private var sceneKey: String? = "empty"
    private var countdownView: GlobalTextView? = null
    private var titleView: GlobalTextView? = null
    private var contentView: GlobalTextView? = null

    init {
        View.inflate(context, R.layout.ofc_status_bar_bargain_wait, this)
        setPadding(
            ScreenUtil.dpToPx(16f), ScreenUtil.dpToPx(10f),
            ScreenUtil.dpToPx(16f), ScreenUtil.dpToPx(6f)
        )
        countdownView = findViewById(R.id.tv_countdown) as GlobalTextView
        titleView = findViewById(R.id.tv_title) as GlobalTextView
        contentView = findViewById(R.id.tv_content) as GlobalTextView
    }

    /**
     * Hides the parent container and removes all of its children, this bar included, so the bar
     * leaves the layout once its countdown ends.
     */
    private fun detachFromParent() {
        val parent = parent
        if (parent != null) {
            (parent as? ViewGroup)?.visibility = View.GONE
            (parent as? ViewGroup)?.removeAllViews()
        }
    }

    /**
     * Does nothing for a null or hidden action, or for a countdown of zero or less, so an earlier
     * countdown keeps running in those cases.
     */
    fun bind(action: BargainWaitBarAction?) {
        if (action == null || !action.isShow) {
            return
        }
        val millisAll = action.bargainCountdown
        if (millisAll <= 0) return
        sceneKey = action.orderId
        titleView?.text = action.bargainWaitingTitle
        contentView?.text = action.bargainWaitingSubtitle
        // Cancels the previous timer and stops the previous ring before new ones are made, so a
        // second bind never leaves two timers writing to the same label.
        countDownTimer?.cancel()
        progressDrawable?.stop()
        RingProgressDrawable(context).also {
            countdownView?.background = it
            it.startLoop(millisAll.toLong())
            progressDrawable = it
        }
        OrderFlowTracker.getInstance().startCountdown(millisAll * 1000L)
        // The countdown value is multiplied by 1000 for the timer and the tracker, e.g. 30 gives a
        // run of 30000 with a step of 1000.
        countDownTimer = object : PausableCountDownTimer(millisAll * 1000L, 1 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining seconds up: 4500 left gives 5 and 999 gives 1, so the label
                // shows 1 rather than 0 in the last second.
                val secRemain = (millisUntilFinished / 1000 + 1).toInt()
                countdownView?.text = DistanceFormatter.instance().formatTime(secRemain, false)
                OrderFlowTracker.getInstance().updateRemaining(secRemain)
            }

            override fun onFinish() {
                // Clears the stored serial order id only when it still belongs to this bar's
                // order, leaving another order's id untouched.
                if (action.orderId == SolteTixConfigStore.getInstance().serialOrderId) {
                    SolteTixConfigStore.getInstance().serialOrderId = ""
                }
                progressDrawable?.stop()
                OrderFlowTracker.getInstance().setWaitState(false, 0)
                detachFromParent()
                ToastUtil.showMessage(ViewTextUtils.getStringRes(R.string.app_order_bargain_wait_finish))
                Tts.speakPush(ViewTextUtils.getStringRes(R.string.app_order_bargain_wait_finish))
                FlexOrderAnalytics.getInstance().sendFlexOrderMessage(
                    true, true, null, "wait_bar_wait_finish",
                    TraceExtras(action.orderId)
                )
            }

            // Handled as a tick, so the label and the tracker get the same rounded-up seconds.
            override fun onRemainder(millisUntilFinished: Long) {
                onTick(millisUntilFinished)
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressDrawable?.stop()
        // Overwritten only while the tracker still reports time left; the value read afterwards is
        // the one sent in the detach message.
        if (OrderFlowTracker.getInstance().getRemaining() > 0) {
            OrderFlowTracker.getInstance().updateRemaining(-3)
        }
        countDownTimer?.cancel()
        FlexOrderAnalytics.getInstance().sendFlexOrderMessage(
            true, true, null, "wait_bar_detach",
            TraceExtras(sceneKey, OrderFlowTracker.getInstance().getRemaining().toString())
        )
    }

}
