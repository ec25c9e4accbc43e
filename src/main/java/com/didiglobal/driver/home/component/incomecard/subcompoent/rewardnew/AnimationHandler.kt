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
import exposure.ExposureReporter
import org.greenrobot.eventbus.EventBus

/**
 * Drives the card rotation on the given looper: showing the next queued card, resizing between
 * cards, starting shine animators and the loop timer.
 */
class AnimationHandler(
    private val cardView: RewardCardViewV2,
    private val autoPlay: Boolean,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // A queued card is taken only while idle or waiting, so a switch or shine in progress is
        // never interrupted.
        if (msg.what == cardView.showNextWhat) {
            if ((cardView.mode == cardView.MODE_IDLE || cardView.mode == cardView.MODE_WAITING)
                && cardView.pendingQueue.isNotEmpty()
            ) {
                cardView.mode = cardView.MODE_SWITCHING
                val pair = cardView.pendingQueue.removeAt(0)
                cardView.showCard(pair.first, pair.second)
            }
        } else if (msg.what == cardView.resizeWhat) {
            // Resizing only happens with autoPlay on; otherwise this message is ignored.
            if (autoPlay) {
                // State 4 skips animation and snaps the height; any state other than 3 retries
                // every 500ms until it reaches 3.
                if (cardView.animState != 4) {
                    if (cardView.animState != 3) {
                        sendEmptyMessageDelayed(cardView.resizeWhat, 500L)
                    } else if (cardView.contentView != null && cardView.groupView != null) {
                        // UNSPECIFIED measure gives each view its natural height, the start and
                        // end values of the height animation.
                        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        val fromHeight = cardView.groupView?.let {
                            it.measure(measureSpec, measureSpec)
                            it.measuredHeight
                        } ?: 0
                        val toHeight = cardView.contentView?.let {
                            it.measure(measureSpec, measureSpec)
                            it.measuredHeight
                        } ?: 0
                        val listener = ValueAnimator.AnimatorUpdateListener { animation ->
                            val height = animation.animatedValue as Int
                            val params = cardView.layoutParams
                            params.height = height
                            cardView.layoutParams = params
                        }
                        cardView.heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight)
                        // Control points with y above 1 make the height overshoot slightly before
                        // settling.
                        cardView.heightAnimator?.interpolator = PathInterpolatorCompat.create(0.35f, 1.18f, 0.61f, 0.98f)
                        cardView.heightAnimator?.addUpdateListener(listener)
                        cardView.heightAnimator?.duration = 300L
                        // old card leaves first, the new one enters when it is done
                        val animation = cardView.collapseAnimation
                        animation?.setAnimationListener(CollapseListener(cardView, this))
                        cardView.groupView?.tag = animation
                        cardView.groupView?.startAnimation(animation)
                    }
                } else {
                    // Without a content view the height becomes -1, which is MATCH_PARENT.
                    var height = -1
                    val view = cardView.contentView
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
                    // Tells listeners the card height changed after the snap.
                    EventBus.getDefault().post(CardHeightChangedEvent())
                }
            }
        } else if (msg.what == cardView.shineWhat) {
            // Each shine reports the page and every item for exposure, even when no animators
            // exist.
            ExposureReporter.get().report(cardView.page?.id)
            cardView.page?.items?.forEach {
                ExposureReporter.get().report(it.id)
            }
            // With nothing to animate, waits 5 seconds and then goes to the loop step directly.
            if (cardView.animatorHolder.animators.isEmpty()) {
                cardView.mode = cardView.MODE_WAITING
                sendEmptyMessageDelayed(cardView.loopWhat, 5000L)
                return
            }
            cardView.mode = cardView.MODE_SHINING
            for (animator in cardView.animatorHolder.animators) {
                animator.start()
            }
            // Start time of the shown card, used by the loop step to enforce the minimum display
            // time.
            cardView.lastShownTime = System.currentTimeMillis()
        } else if (msg.what == cardView.loopWhat) {
            if (cardView.pendingQueue.isNotEmpty()) {
                cardView.mode = cardView.MODE_SWITCHING
                val pair = cardView.pendingQueue.removeAt(0)
                cardView.showCard(pair.first, pair.second)
            } else if (cardView.isLooping) {
                // each card stays at least 5 seconds
                val remaining = 5000 - (System.currentTimeMillis() - cardView.lastShownTime)
                if (remaining > 0L) {
                    cardView.mode = cardView.MODE_WAITING
                    sendEmptyMessageDelayed(cardView.loopWhat, remaining)
                } else if (autoPlay) {
                    if (cardView.animState == 3) {
                        EventBus.getDefault().post(ChangeCardStatusEvent(false, null))
                    }
                }
            } else {
                // No queued card and not looping: the card view handles the end of the queue.
                cardView.onQueueDrained()
            }
        }
    }

    class CollapseListener(
        private val cardView: RewardCardViewV2,
        private val handler: AnimationHandler
    ) : Animation.AnimationListener {

        /**
         * Skipped when the current or last state is 4, so no expand or removal follows a collapse
         * then.
         */
        override fun onAnimationEnd(animation: Animation) {
            if (cardView.animState != 4) {
                if (cardView.lastState != 4) {
                    val expand = cardView.expandAnimation
                    expand?.setAnimationListener(ExpandListener(cardView))
                    cardView.contentView?.tag = expand
                    cardView.contentView?.startAnimation(expand)
                    val group = cardView.groupView
                    group?.visibility = View.GONE
                    // The old group is removed in a later message, not inside the animation
                    // callback that belongs to it.
                    handler.post { cardView.removeView(group) }
                }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationStart(animation: Animation) {
        }

        class ExpandListener(private val cardView: RewardCardViewV2) : Animation.AnimationListener {

            override fun onAnimationEnd(animation: Animation) {
                if (cardView.animState != 4) {
                    if (cardView.lastState != 4) {
                        cardView.onSwitchFinished()
                    }
                }
            }

            /**
             * The height animator runs alongside the expand, and the content becomes fully opaque
             * as it starts.
             */
            override fun onAnimationStart(animation: Animation) {
                cardView.heightAnimator?.start()
                cardView.contentView?.alpha = 1.0f
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }
}
