/*
 * Decides which bubble config the view shows next. Bubbles come first from the priority queue of
 * feedback bubbles, then the carousel queue, then the next round from BubbleCycle, and finally a
 * default bubble. isPlaying blocks a new start while a visible bubble is showing. The view calls
 * onShowAnimationEnd, which posts a timer that dismisses the bubble and plays the next one. If
 * beginShow runs before setBubbleSequence, the queues are empty and the default is shown. The
 * instance registers on EventBus when created and stays subscribed until unregisterEvents is
 * called.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2

import android.content.Context
import com.didichuxing.driver.sdk.mvp.IPresenter
import bubble.model.BubbleConfig
import app.event3.AutoRecordResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.LinkedList
import java.util.Queue

class SafeBubbleViewV2Presenter(context: Context) : IPresenter<SafeBubbleViewV2>(context) {
    private val TAG = "SafeBubbleViewV2Present"

    //当前轮播气泡状态
    private var isPlaying = false

    //页面是否处于暂停状态
    private var paused = false

    // 展示时长的 Runnable
    private var showRunnable: Runnable? = null

    // 当前气泡
    private var currentBubble: BubbleConfig? = null

    // 等待反馈结果的按钮
    private var pendingButton: BubbleConfig.BubbleButton? = null

    // 系统兜底气泡
    private var defaultBubble: BubbleConfig? = null

    // 优先按序展示气泡
    private val priorityBubbles: Queue<BubbleConfig> = LinkedList()

    // 轮播打气泡列表
    private val bubbleQueue: Queue<BubbleConfig> = LinkedList()

    // 气泡轮播序列
    private var bubbleSequence: BubbleCycle? = null

    init {
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
    }

    private fun playNextBubble() {
        // Only a visible bubble sets isPlaying, so an invisible one is handed to the view without
        // blocking the next call.
        if (isPlaying) {
            return
        }

        // Drops the previous bubble's pending dismiss timer so it cannot fire against the new
        // bubble.
        cancelPendingShow()

        val curBubble = pollNextBubble()
        currentBubble = curBubble

        if (curBubble.visible) {
            isPlaying = true
        }

        view.showBubble(curBubble)
    }

    private fun cancelPendingShow() {
        view?.removeCallbacks(showRunnable)
        showRunnable = null
    }

    /**
     * Lazily creates the default bubble when none was supplied; marking it persistent means
     * onShowAnimationEnd posts no dismiss timer, so it stays until something else calls
     * playNextBubble.
     */
    private fun getDefaultBubble(): BubbleConfig {
        val def = defaultBubble
        if (def == null) {
            return BubbleConfig.createDefault()!!.also {
                it.markPersistent()
                defaultBubble = it
            }
        }
        return def
    }

    // 获取下一个气泡
    private fun pollNextBubble(): BubbleConfig {
        // The fallback order is priority, carousel, a freshly loaded cycle, then default, so the
        // result is never null.
        var bubble = priorityBubbles.poll()

        if (bubble == null) {
            bubble = bubbleQueue.poll()
        }

        if (bubble == null) {
            bubble = loadBubblesFromSequence()
        }

        if (bubble == null) {
            bubble = getDefaultBubble()
        }

        return bubble
    }

    // 从气泡次序中获取下一轮气泡
    private fun loadBubblesFromSequence(): BubbleConfig? {
        // Appends the sequence's next round to the carousel queue and takes its head; the result
        // is null when there is no sequence or the round adds nothing.
        val sequence = bubbleSequence
        if (sequence != null) {
            val bubbles = sequence.nextCycle()
            bubbles?.let {
                bubbleQueue.addAll(bubbles)
            }
        }
        return bubbleQueue.poll()
    }

    // 开始展示气泡
    fun beginShow() {

        // While feedback bubbles are waiting, this call starts nothing; insertButtonCBMsg plays
        // them.
        if (!priorityBubbles.isEmpty()) {
            return
        }

        playNextBubble()
    }

    fun onBubbleDismissed(bubble: BubbleConfig?) {
        // Only a visible bubble's dismissal clears isPlaying; otherwise playNextBubble returns
        // early if a visible bubble is still marked as playing.
        if (bubble?.visible == true) {
            isPlaying = false
        }

        playNextBubble()
    }

    // 获取反馈气泡数据
    fun getFeedbackBubble(isSuccess: Boolean, feedBackBubbles: BubbleConfig.BubbleButton.FeedbackBubbles): BubbleConfig? {
        // Returns the success or fail bubble from the given set, or null when no button is waiting
        // for feedback.
        if (pendingButton?.feedBackBubbles != null) {
            val feedBackBubble =
                if (isSuccess) feedBackBubbles.successBubble
                else feedBackBubbles.failBubble
            return feedBackBubble
        }

        return null
    }

    fun onShowAnimationEnd() {
        cancelPendingShow()

        // The runnable dismisses whichever bubble is current at the moment it runs.
        showRunnable = Runnable {

            onBubbleDismissed(currentBubble)
        }

        if (currentBubble?.isPersistent() != true) {
            // showDuration is in seconds, so 5 gives a delay of 5000 ms; a missing duration gives
            // 0 ms, which dismisses the bubble almost at once.
            view.postDelayed(showRunnable, (currentBubble?.showDuration?.toLong() ?: 0L) * 1000)
        }
    }

    fun setBubbleSequence(bubbles: List<BubbleConfig>?, cycleCount: Int, defaultBubble: BubbleConfig?) {
        // Resets the carousel queue and the timer but keeps the priority bubbles; the list goes
        // into the queue right away and comes back through BubbleCycle once the queue drains.
        bubbleQueue.clear()
        cancelPendingShow()

        bubbleSequence = null

        // The supplied default is flagged and replaces any lazily created one; passing null lets
        // getDefaultBubble create a new default later.
        defaultBubble?.defaultBubble = true
        this.defaultBubble = defaultBubble

        bubbles?.let {
            bubbleQueue.addAll(bubbles)
            bubbleSequence = BubbleCycle(cycleCount, bubbles)
        }
    }

    /**
     * 接收按钮按下的回调
     */
    @Subscribe
    fun insertButtonCBMsg(event: AutoRecordResultEvent) {
        // event.flag chooses the success or fail bubble, which jumps ahead through
        // priorityBubbles; if a visible bubble is still playing, it waits until that bubble is
        // dismissed. The pending button is cleared only when a feedback bubble was found.
        if (pendingButton?.feedBackBubbles != null) {
            val bubble = getFeedbackBubble(event.flag, pendingButton!!.feedBackBubbles)
            bubble?.let {
                priorityBubbles.offer(it)
                playNextBubble()
                pendingButton = null
            }
        }
    }


    override fun onPause() {
        super.onPause()

        paused = true

    }

    override fun onResume() {
        super.onResume()

        paused = false
    }

    fun unregisterEvents() {
        EventBus.getDefault().unregister(this)
    }

    fun setPendingButton(button: BubbleConfig.BubbleButton?) {
        this.pendingButton = button
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

}
