/*
 * Runs paired slide-and-fade animations for message cards, both over 300 ms with
 * accelerate-decelerate easing. slideOut moves a view right by the screen width while fading it
 * out, and slideIn brings it in from the left while fading it in. Each attaches a listener that
 * pins the final translation and alpha when the set ends, and slideOut then hands control back
 * through its onEnd callback.
 */
package com.didiglobal.driver.home.component.message.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import uiutil.dp

object CardAnimator {
    @Synchronized
    fun slideOut(view: View, onEnd: () -> Unit) {
        // The distance is screenWidthDp passed through the dp extension, so the card travels one
        // full screen width; with a value of 360 the end translation is 360.dp.
        val screenDp = view.resources.configuration.screenWidthDp
        val translateX = ObjectAnimator.ofFloat(view, "translationX", 0f, screenDp.dp.toFloat())

        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

        AnimatorSet().apply {
            playTogether(translateX, alpha)
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addListener(SlideOutListener(view, onEnd))
        }.start()
    }

    @Synchronized
    fun slideIn(view: View) {
        val screenDp = view.resources.configuration.screenWidthDp
        val translateX = ObjectAnimator.ofFloat(view, "translationX", -screenDp.dp.toFloat(), 0f)

        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)

        AnimatorSet().apply {
            playTogether(translateX, alpha)
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addListener(SlideInListener(view))
        }.start()
    }

    @Synchronized
    fun loadAnimation2(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.screen_message_switch)

    class SlideOutListener(private val view: View, private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
        // AnimatorListenerAdapter also reaches onAnimationEnd after a cancel, so the view is still
        // parked off screen and onEnd still fires.
        override fun onAnimationEnd(animation: Animator) {

            view.apply {
                alpha = 0f
                translationX = view.resources.configuration.screenWidthDp.dp.toFloat()
            }

            onEnd()
        }
    }


    class SlideInListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {

            view.apply {
                alpha = 1f
                translationX = 0f
            }

            // The final values are set explicitly, so the card rests at translation 0 and full
            // alpha however the set ended.
            view.requestLayout()
        }
    }

}
