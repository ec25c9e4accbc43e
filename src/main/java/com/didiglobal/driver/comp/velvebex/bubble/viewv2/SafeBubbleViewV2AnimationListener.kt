/*
 * Reacts to a switch view's animation. At the start it makes the switch view fully opaque and
 * reports the current switch view's bubble to the bubble view. At the end it tells the presenter
 * that the show animation finished, then either animates to the current width or reports that the
 * width is unchanged.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2

import android.view.animation.Animation

class SafeBubbleViewV2AnimationListener(
    private val switchView: SFBubbleSwitchView,
    private val bubbleView: SafeBubbleViewV2
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        bubbleView.presenterV2?.onShowAnimationEnd()
        // 当前宽度与默认气泡宽度不一致
        if (bubbleView.mCurSwitchView?.measuredWidth ?: 0 != bubbleView.defaultBubbleWith) {
            bubbleView.animateToCurrentWidth()
        } else {
            bubbleView.onWidthUnchanged()
        }
    }

    override fun onAnimationStart(animation: Animation) {
        switchView.alpha = 1.0f
        val switchNoticeData = bubbleView.mCurSwitchView?.switchViewData
        bubbleView.onBubbleSwitched(switchNoticeData?.bubble)
    }
}
