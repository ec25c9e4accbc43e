package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.Animator
import android.media.MediaPlayer
import cardanimation.RewardAnimatorListener

/**
 * Plays a card animation's sound as it starts, only on the card's main set so that one sound plays
 * at a time, and releases the player when it ends or is cancelled.
 */
open class PlayerReleaseListener(private val player: MediaPlayer?) : RewardAnimatorListener() {

    override fun onAnimationStart(animation: Animator) {
        if (mainSet) {
            player?.start()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        player?.release()
    }

    override fun onAnimationCancel(animation: Animator) {
        player?.release()
    }
}
