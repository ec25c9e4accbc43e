package cardanimation

import android.animation.AnimatorListenerAdapter

/**
 * A listener on one reward card's child animation; the card view marks the listeners of its main
 * (longest) animation set with mainSet.
 */
open class RewardAnimatorListener : AnimatorListenerAdapter() {
  var mainSet: Boolean = false
}
