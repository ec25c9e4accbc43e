/*
 * Animator listener that slides a resource view by setting its top margin to each animated Int
 * value. On each step it also tells the bubble manager, keyed to positionY, how far the view moved
 * since the last frame.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.asset

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.didi.payment.wallet_ui.bubble.event.BubbleEventManager

class FinanceBinderConfigResourceClosure4x1x1 internal constructor(
  private val resourceParent: View,
  private val positionY: Int,
) : ValueAnimator.AnimatorUpdateListener {
  /**
   * The last applied top margin; starting at 0 means the first frame reports its full value.
   */
  var preOffset = 0

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val layoutParams = resourceParent.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
      (animation.animatedValue as? Int)
        ?.let {
          layoutParams.topMargin = it
          resourceParent.layoutParams = layoutParams
          // Reports only the change since the previous frame, so animated values 10 then 25 report
          // 10 then 15.
          BubbleEventManager.downOffsetBubble(positionY, it - preOffset, "wallet-home-v4")
          preOffset = it
        }
    }
  }
}
