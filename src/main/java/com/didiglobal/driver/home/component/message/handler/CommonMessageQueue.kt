/*
 * A priority queue of notice messages that also drives their display. Each offer may show, cancel
 * or pass on a message through the presenter's message view, depending on that view's type and
 * state. For a type 1 view, the head of the queue is shown alone with a countdown of its duration
 * in seconds. When the countdown ends, the head is removed and the next head is shown, or the
 * notice is hidden and reset when none remain. For a type 2 view, each offered message is passed
 * straight to the view.
 */
package com.didiglobal.driver.home.component.message.handler

import android.os.CountDownTimer
import cardmessage.NoticeMessage
import driver.home.message.CommonMessagePresenter
import java.util.concurrent.PriorityBlockingQueue

class CommonMessageQueue(private val messageHandler : CommonMessagePresenter) : PriorityBlockingQueue<NoticeMessage>() {
    private var mCountDownTimer: CountDownTimer? = null

    @Synchronized
    override fun offer(noticeMessage: NoticeMessage): Boolean {
        // The message is queued even when nothing can be shown, so it waits for a later refresh or
        // dismissal. True is returned in every case.
        super.offer(noticeMessage)
        if (messageHandler.isInteractive()) {
            when (messageHandler.getMessageView()?.getType()) {
                1 -> {
                    // A type 1 view in state 3 is cancelled instead of being given the head.
                    // Otherwise the current head, which may not be the message just offered, is
                    // shown and timed.
                    if (messageHandler.getMessageView()?.getState() == 3) {
                        messageHandler.getMessageView()?.cancel()
                    } else {
                        showNextMessage()
                    }
                }
                2 -> messageHandler.getMessageView()?.showMessage(noticeMessage)
            }
        }
        return true
    }

    private fun showNextMessage() {
        if (!messageHandler.isInteractive()) return
        if (messageHandler.getMessageView()?.getType() == 1) {
            // peek shows the highest-priority message without removing it, so the message stays
            // queued until dismissMessage removes it.
            val noticeMessage = peek()
            if (noticeMessage != null) {
                val messageView = messageHandler.getMessageView()
                if (messageView != null) {
                    messageView.showMessage(noticeMessage)
                    // dismiss the shown message once its display time is over
                    mCountDownTimer?.cancel()
                    // Duration is in seconds. For example, a duration of 5 gives a 5000 ms timer
                    // that ticks every second and does nothing on each tick.
                    mCountDownTimer = object : CountDownTimer(noticeMessage.getDuration() * 1000L, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            dismissMessage(noticeMessage, true)
                        }
                    }.start()
                }
            } else {
                messageHandler.getMessageView()?.hideNotice(messageHandler.getNoticeContainer())
                messageHandler.getMessageView()?.resetNotice(messageHandler.getNoticeContainer())
            }
        }
    }

    fun stopCountDown() {
        // onFinish is called by hand, so stopping dismisses the current message and may show the
        // next one after the timer is cleared.
        val timer = mCountDownTimer
        timer?.cancel()
        mCountDownTimer = null
        timer?.onFinish()
    }

    @Synchronized
    fun dismissMessage(d: NoticeMessage?, isDisplayNext: Boolean): Boolean {
        // remove returns false for null or for a message that is not queued, and the rest of the
        // method still runs.
        remove(d)
        if (isDisplayNext) {
            mCountDownTimer?.cancel()
            showNextMessage()
        }
        // cancel is called on every dismissal, after the next message, if there is one, has been
        // handed to the view.
        messageHandler.getMessageView()?.cancel()
        return true
    }

    override fun contains(d : NoticeMessage?) : Boolean{
        return super.contains(d)
    }

    override val size : Int
        get() = super.size

    fun refresh(){
        // Shows the current head again and restarts its timer from the full duration.
        showNextMessage()
    }

    override fun remove(d : NoticeMessage?) : Boolean{
        return super.remove(d)
    }
}
