/*
 * Keeps per-instance animator sets plus one animating flag shared by every instance through the
 * companion object, which setAnimating writes and shouldAnimate reads.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.AnimatorSet
import com.didiglobal.driver.home.component.incomecard.IncomeCardPresenter
import java.util.ArrayList

class RewardAnimator {

    val animatorSets = ArrayList<AnimatorSet>()

    var animatorSet = AnimatorSet()

    companion object {

        private var animating = false

        fun isAnimating() = animating

        // Returns true only when IncomeCardPresenter.isResumed and the shared flag are both true.
        fun shouldAnimate() = IncomeCardPresenter.isResumed && isAnimating()

        fun setAnimating(isAnimating: Boolean) {
            animating = isAnimating
        }
    }
}
