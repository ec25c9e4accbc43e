package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.Animator
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup

/** A new card pushes the previous one up: once it has, the previous card leaves its group. */
class ShowCardListener(
    player: MediaPlayer?,
    private val lastView: View?,
    private val group: ViewGroup
) : PlayerReleaseListener(player) {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        group.removeView(lastView)
    }
}
