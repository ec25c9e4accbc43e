package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.Animator
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup

/** A card's next block slides in: once it has, the block it pushed out leaves the card. */
class SlideOutListener(
    player: MediaPlayer?,
    private val lastView: View?,
    private val group: ViewGroup
) : PlayerReleaseListener(player) {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        group.removeView(lastView)
    }
}
