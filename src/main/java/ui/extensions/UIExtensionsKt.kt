/*
 * Android view helpers: fixed-size child views for a LinearLayout, Int or Float value animators
 * with start and end callbacks, image tinting with the alpha moved to the view, and clipping a
 * view to a rounded outline. Sizes are given in dp and turned into pixels by dpToPx, which both
 * addDivider and setRoundCorners use.
 */
package ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt

fun LinearLayout.addDivider(size: Float, @ColorInt color: Int = Color.TRANSPARENT) {
    val divider = View(context).apply {
        // The size runs along the layout's orientation: a vertical layout gets a full-width view
        // size dp tall, and a horizontal one gets a size dp wide, full-height view.
        layoutParams = if (this@addDivider.orientation == LinearLayout.VERTICAL) {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(size))
        } else {
            ViewGroup.LayoutParams(dpToPx(size), ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The default transparent color gives an empty gap, which addSpacer relies on.
        setBackgroundColor(color)
    }
    addView(divider)
}

/** An empty gap of [size] dp along the layout's orientation. */
fun LinearLayout.addSpacer(size: Float) = addDivider(size)

@SuppressLint("Recycle")
fun <T : Any> createAnimator(
    from: T,
    to: T,
    duration: Long,
    onUpdate: (T) -> Unit,
    onStart: ((Animator) -> Unit)? = null,
    onEnd: ((Animator) -> Unit)? = null,
    interpolator: TimeInterpolator = AccelerateInterpolator(),
) = when (from::class) {
    // The runtime class of from picks the animator kind, and to must be the same type or its cast
    // throws; any type other than Int or Float, such as Long, throws.
    Int::class -> ValueAnimator.ofInt(from as Int, to as Int)
    Float::class -> ValueAnimator.ofFloat(from as Float, to as Float)
    else -> throw Exception("Not support type ${from.javaClass.canonicalName}")
}.apply {
    this.duration = duration
    this.interpolator = interpolator
    // Each frame's animated value is passed to onUpdate as T.
    addUpdateListener { dispatchUpdate(onUpdate, it) }
    addListener(object : AnimatorListenerAdapter() {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps onEnd to one
        // call per run. It is reset on start so a restarted animator reports its end again.
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
            onStart?.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
            onEnd?.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) onEnd?.invoke(animation)
        }
    })
}

fun ImageView.setImageTint(color: Int) {
    // An opaque color goes straight into the filter. Otherwise the alpha is moved to the view:
    // 0x80FF0000 gives an opaque red filter and a view alpha of 128/255, about 0.502.
    if (Color.alpha(color) == 255) {
        setColorFilter(color)
        alpha = 1f
    } else {
        setColorFilter(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))
        alpha = Color.alpha(color).toFloat() / 255
    }
}

/**
 * 设置圆角相关的设置。
 */
fun View.setRoundCorners(radius: Float) {
    setOutlineProvider(object : ViewOutlineProvider() {
        override fun getOutline(v: View?, outline: Outline) {
            // The outline uses the view's measured size at the time it is asked for, and the
            // radius is converted from dp.
            outline.setRoundRect(
                0,
                0,
                this@setRoundCorners.measuredWidth,
                this@setRoundCorners.measuredHeight,
                this@setRoundCorners.dpToPx(radius).toFloat() // 设置圆角半径
            )
        }
    })
    clipToOutline = true // 应用裁剪与 outline
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 =
 * 5.
 */
fun View.dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

private fun <T : Any> dispatchUpdate(onUpdate: (T) -> Unit, animator: ValueAnimator) {
    // The cast holds because createAnimator built the animator from a value of type T.
    onUpdate.invoke(animator.animatedValue as T)
}
