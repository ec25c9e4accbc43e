/*
 * Drives the card rotation of a RewardCardViewV2 through the message codes defined on that view,
 * reading and writing its state, asList, viewAnimator and startedAt fields. A queue message binds
 * the oldest pair in asList. An enter message, only with autoPlay on, runs the exit animation on
 * exitingView; CollapseListener then starts the enter animation on currentView, and ExpandListener
 * sends the show message. Show marks the card as seen and starts the reward animators. Hide either
 * binds the next queued card, waits out the remaining display time or ends the card.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import androidx.core.view.animation.PathInterpolatorCompat
import cardlayout.CardHeightChangedEvent
import driver.home.menu.ChangeCardStatusEvent
import app.tracking2.RewardCardStatsStore
import org.greenrobot.eventbus.EventBus

class AnimationHandler(
    private val cardView: RewardCardViewV2,
    private val autoPlay: Boolean,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // A card is bound only from the idle or waiting state, so a ready or running card is never
        // cut short. Pairs come out in insertion order.
        if (msg.what == cardView.queueMessage) {
            if ((cardView.state == cardView.stateIdle || cardView.state == cardView.stateWaiting)
                && cardView.asList.isNotEmpty()
            ) {
                cardView.state = cardView.stateReady
                val pair = cardView.asList.removeAt(0)
                cardView.bindCard(pair.first, pair.second)
            }
        } else if (msg.what == cardView.msgEnter) {
            if (autoPlay) {
                if (cardView.noticeState != 4) {
                    // While noticeState is neither 3 nor 4, the message re-posts itself every 500
                    // ms until it becomes one of them.
                    if (cardView.noticeState != 3) {
                        sendEmptyMessageDelayed(cardView.msgEnter, 500L)
                    } else if (cardView.currentView != null && cardView.exitingView != null) {
                        // A size of 0 with UNSPECIFIED lets each view report its natural height,
                        // which becomes the start and end of the height animation.
                        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        val fromHeight = cardView.exitingView?.let {
                            it.measure(measureSpec, measureSpec)
                            it.measuredHeight
                        } ?: 0
                        val toHeight = cardView.currentView?.let {
                            it.measure(measureSpec, measureSpec)
                            it.measuredHeight
                        } ?: 0
                        val listener = ValueAnimator.AnimatorUpdateListener { animation ->
                            val height = animation.animatedValue as Int
                            val params = cardView.layoutParams
                            params.height = height
                            cardView.layoutParams = params
                        }
                        // The animator is only built here. ExpandListener starts it when the enter
                        // animation begins, so the resize runs alongside the new card's entry.
                        cardView.viewAnimator = ValueAnimator.ofInt(fromHeight, toHeight)
                        // The control value of 1.18 lifts the curve above 1, so the height briefly
                        // passes toHeight before it settles, over 300 ms.
                        cardView.viewAnimator?.interpolator = PathInterpolatorCompat.create(0.35f, 1.18f, 0.61f, 0.98f)
                        cardView.viewAnimator?.addUpdateListener(listener)
                        cardView.viewAnimator?.duration = 300L
                        // old card leaves first, the new one enters when it is done
                        val animation = cardView.getExitAnimationSet()
                        animation?.setAnimationListener(CollapseListener(cardView, this))
                        cardView.exitingView?.tag = animation
                        cardView.exitingView?.startAnimation(animation)
                    }
                } else {
                    // With noticeState 4 there is no animation. The card jumps to currentView's
                    // natural height, or to -1 (MATCH_PARENT) when there is no current view, and
                    // then CardHeightChangedEvent is posted.
                    var height = -1
                    val view = cardView.currentView
                    if (view != null) {
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        height = view.measuredHeight
                    }
                    val params = cardView.layoutParams
                    params.height = height
                    cardView.layoutParams = params
                    EventBus.getDefault().post(CardHeightChangedEvent())
                }
            }
        } else if (msg.what == cardView.msgShow) {
            // Each shine marks the page and every card as shown (a later bind skips them), even
            // when no animators exist.
            RewardCardStatsStore.getInstance().markShown(cardView.currentPage?.uniqueKey)
            cardView.currentPage?.cardList?.forEach {
                RewardCardStatsStore.getInstance().markShown(it.uniqueKey)
            }
            // With no reward animators, the card waits a fixed 5000 ms before hide.
            if (cardView.rewardAnimator.animatorSets.isEmpty()) {
                cardView.state = cardView.stateWaiting
                sendEmptyMessageDelayed(cardView.msgHide, 5000L)
                return
            }
            cardView.state = cardView.stateRunning
            for (animator in cardView.rewardAnimator.animatorSets) {
                animator.start()
            }
            cardView.startedAt = System.currentTimeMillis()
        } else if (msg.what == cardView.msgHide) {
            // A queued card takes priority over the display timer and replaces the current card at
            // once.
            if (cardView.asList.isNotEmpty()) {
                cardView.state = cardView.stateReady
                val pair = cardView.asList.removeAt(0)
                cardView.bindCard(pair.first, pair.second)
            } else if (cardView.h0) {
                // each card stays at least its minTs (5 seconds by default)
                val remaining = cardView.displayDurationMs - (System.currentTimeMillis() - cardView.startedAt)
                // Example: displayDurationMs 5000 with startedAt 3200 ms ago leaves 1800 ms, so
                // hide is re-posted for then. Once no time remains, only autoPlay with noticeState
                // 3 posts ChangeCardStatusEvent, and otherwise the state stays as it is.
                if (remaining > 0L) {
                    cardView.state = cardView.stateWaiting
                    sendEmptyMessageDelayed(cardView.msgHide, remaining)
                } else if (autoPlay) {
                    if (cardView.noticeState == 3) {
                        EventBus.getDefault().post(ChangeCardStatusEvent(false, null))
                    }
                }
            } else {
                // No queued card and not looping: the card is done.
                cardView.state = cardView.stateDone
            }
        }
    }

    /**
     * Runs when exitingView's exit animation ends and hands over to the entering card. Nothing
     * happens if noticeState or lastNoticeState is 4.
     */
    class CollapseListener(
        private val cardView: RewardCardViewV2,
        private val handler: AnimationHandler
    ) : Animation.AnimationListener {

        override fun onAnimationEnd(animation: Animation) {
            if (cardView.noticeState != 4) {
                if (cardView.lastNoticeState != 4) {
                    val expand = cardView.getEnterAnimationSet()
                    expand?.setAnimationListener(ExpandListener(cardView))
                    cardView.currentView?.tag = expand
                    cardView.currentView?.startAnimation(expand)
                    val group = cardView.exitingView
                    group?.visibility = View.GONE
                    // The exiting view is hidden at once but removed on a later handler turn,
                    // outside this animation callback.
                    handler.post { cardView.removeView(group) }
                }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationStart(animation: Animation) {
        }

        /**
         * onAnimationStart starts the height animator and makes currentView fully opaque.
         * onAnimationEnd sends msgShow on cardView.handler unless noticeState or lastNoticeState
         * is 4.
         */
        class ExpandListener(private val cardView: RewardCardViewV2) : Animation.AnimationListener {

            override fun onAnimationEnd(animation: Animation) {
                if (cardView.noticeState != 4) {
                    if (cardView.lastNoticeState != 4) {
                        cardView.handler.sendEmptyMessage(cardView.msgShow)
                    }
                }
            }

            override fun onAnimationStart(animation: Animation) {
                cardView.viewAnimator?.start()
                cardView.currentView?.alpha = 1.0f
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }
}
