package coloranim

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Fades a text's colour from one colour resource to another.
 */
object ColorAnimator {
    fun animate(textView: TextView, @ColorRes fromColor: Int, @ColorRes toColor: Int) {
        val animator = ValueAnimator.ofArgb(
            ContextCompat.getColor(textView.context, fromColor),
            ContextCompat.getColor(textView.context, toColor)
        )
        animator.addUpdateListener { textView.setTextColor(it.animatedValue as Int) }
        animator.duration = 600L
        animator.start()
    }
}
