/*
 * Shows a shield icon with a Lottie animation behind it, switching between animations with a fade.
 * showShield skips a composition equal to the current one. Otherwise it fades the running
 * animation out over 300ms before applying the new one, or applies it at once if none was set. At
 * the same time it animates the icon's tint and opacity over 1000ms. currentComposition and
 * currentColor hold the last requested values so the next switch starts from them. Each
 * constructor inflates the same layout, tints the top icon and starts the shield icon fully
 * transparent.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import app.darkmode.DarkModeManager

class SFShieldView : RelativeLayout {

    private var shieldIcon: ImageView? = null
    private var lottieView: LottieAnimationView? = null
    private var topIcon: ImageView? = null
    private var currentColor: Int? = null
    private var currentComposition: LottieComposition? = null

    /**
     * Picks the tint from the night mode state at call time; the constructors call it once, so a
     * later mode change needs another call.
     */
    fun updateTint(){
        val color = if (DarkModeManager.isNightModeOn()) Color.parseColor("#1D66CC") else Color.parseColor("#247FFF")
        topIcon?.setColorFilter(color)
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(com.didiglobal.driver.comp.velvebex.R.layout.view_shield, this, true)

        topIcon =findViewById(com.didiglobal.driver.comp.velvebex.R.id.iv_top_icon)
        shieldIcon =findViewById(com.didiglobal.driver.comp.velvebex.R.id.iv_shield_icon)
        updateTint()
        lottieView =findViewById(com.didiglobal.driver.comp.velvebex.R.id.lav)
        shieldIcon?.alpha = 0f
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(com.didiglobal.driver.comp.velvebex.R.layout.view_shield, this, true)
        topIcon =findViewById(com.didiglobal.driver.comp.velvebex.R.id.iv_top_icon)
        shieldIcon =findViewById(com.didiglobal.driver.comp.velvebex.R.id.iv_shield_icon)
        updateTint()
        lottieView =findViewById(com.didiglobal.driver.comp.velvebex.R.id.lav)
        shieldIcon?.alpha = 0f
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(com.didiglobal.driver.comp.velvebex.R.layout.view_shield, this, true)
        topIcon =findViewById(com.didiglobal.driver.comp.velvebex.R.id.iv_top_icon)
        shieldIcon =findViewById(com.didiglobal.driver.comp.velvebex.R.id.iv_shield_icon)
        updateTint()
        lottieView =findViewById(com.didiglobal.driver.comp.velvebex.R.id.lav)
        shieldIcon?.alpha = 0f
    }

    /**
     * A null composition only clears the running view animation and records null as current.
     */
    private fun applyComposition(composition: LottieComposition?, iterationNum: Int) {
        lottieView?.clearAnimation()
        composition?.run {
            lottieView?.setComposition(this)
            lottieView?.repeatCount = iterationNum
            lottieView?.speed = 1f
            lottieView?.alpha=1f
            lottieView?.X()
        }
        currentComposition = composition
    }

    /**
     * Runs a 300ms view fade of the Lottie view from opaque to transparent and invokes action once
     * the fade ends.
     */
    private fun fadeOutThen(composition: LottieComposition?, action: () -> Unit) {
        lottieView?.clearAnimation()
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 300
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                action()
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        lottieView?.startAnimation(alphaAnimation)
    }

    /**
     * Fades the icon out when the target is null or 0, and in otherwise. On the first call the
     * color starts from 0 and the alpha from the current value. currentColor is set at once, so a
     * call made mid-animation starts its color from this target while its alpha starts from the
     * live value.
     */
    private fun animateColor(to: Int?) {
        val from = currentColor ?: 0
        val toColor = to ?: 0
        val fromAlpha = shieldIcon?.alpha ?: 0f
        val toAlpha = if ((to ?: 0) == 0) 0f else 1f

        val colorAnimator = ValueAnimator.ofArgb(from, toColor)
        colorAnimator.addUpdateListener { animation ->
            val color = animation.getAnimatedValue() as Int
            shieldIcon?.setColorFilter(color)
        }

        val alphaAnimator = ValueAnimator.ofFloat(fromAlpha, toAlpha)
        alphaAnimator.addUpdateListener { animation ->
            shieldIcon?.alpha = animation.getAnimatedValue() as Float
        }

        AnimatorSet().apply {
            playTogether(colorAnimator, alphaAnimator)
            interpolator = DecelerateInterpolator()
            duration = 1000
        }.start()
        currentColor = to
    }

    /**
     * Compares by equality, so passing the current composition again changes nothing, including
     * the icon color.
     */
    fun showShield(composition: LottieComposition?, shieldData: ShieldData){
        if(currentComposition != null && composition != null && currentComposition == composition) {
            return
        }
        val action:()->Unit = {
            lottieView?.Y()
            applyComposition(composition, shieldData.repeatCount)
        }
        // When a composition is already showing, the new one is applied only after the fade-out;
        // the color animation below starts right away in both cases.
        currentComposition?.run {
            fadeOutThen(this, action)
        }?: action()
        animateColor(shieldData.iconBgColor)
    }
}
