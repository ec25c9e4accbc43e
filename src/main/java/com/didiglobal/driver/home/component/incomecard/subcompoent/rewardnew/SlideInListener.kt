package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.Animator
import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.view.View

/**
 * The finish layout drops in over a card's progress: once it has, the progress view is hidden and
 * the result image (when there is one) fades in.
 */
class SlideInListener(
    player: MediaPlayer?,
    private val headAnimator: Array<ObjectAnimator?>,
    private val progressView: View
) : PlayerReleaseListener(player) {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        progressView.visibility = View.GONE
        headAnimator[0]?.start()
    }
}
