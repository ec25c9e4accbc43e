/*
 * Plays a looping ripple Lottie animation that fills this FrameLayout. The constructor loads the
 * day asset and registers with DarkModeManager, which swaps in the night asset on apply and the
 * day asset on deactivate, restarting playback each time. Otherwise, playback follows window
 * visibility: it starts when both the window and this view are visible and stops in every other
 * case.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import app.darkmode.DarkModeManager
import app.core.log.DriverLogger

/**
 * 波纹呼吸动画视图
 *
 */
class RippleSurfaceViewNewV2 : FrameLayout {

    // Lottie动画控件
    var lottieAnimationView: LottieAnimationView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The child is fully set up before the theme registration, because both theme callbacks use
     * it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        DriverLogger.getInstance().debugMessageWithTag("RippleView", "init")
        
        // 创建Lottie动画控件
        lottieAnimationView = LottieAnimationView(context)
        lottieAnimationView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(lottieAnimationView)
        
        // 设置动画文件
        lottieAnimationView?.setAnimation("home_start_ripple_lottie.json")
        
        // 设置图片资源文件夹
        lottieAnimationView?.imageAssetsFolder = "lottieimages/"
        
        // 设置循环播放
        lottieAnimationView?.repeatCount = ValueAnimator.INFINITE
        
        // 设置缩放类型
        lottieAnimationView?.scaleType = ImageView.ScaleType.FIT_XY
        
        // 注册日夜间模式适配
        DarkModeManager.registerView(lottieAnimationView!!, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                lottieAnimationView?.setAnimation("home_start_ripple_lottie_night.json")
                startRipple()
            }

            override fun deactivate() {
                lottieAnimationView?.setAnimation("home_start_ripple_lottie.json")
                startRipple()
            }
        })
    }

    /**
     * 开始Lottie动画
     */
    fun startRipple() {
        // Cancels any running play first, so each call begins playAnimation again, e.g. right
        // after a theme callback has swapped the asset.
        stopRipple()
        lottieAnimationView?.playAnimation()
        DriverLogger.getInstance().debugMessageWithTag("LottieView", "startRipple")
    }

    /**
     * 停止Lottie动画
     */
    fun stopRipple() {
        // Comparing with true also covers a null child, and an idle animation is not cancelled
        // again.
        if (lottieAnimationView?.isAnimating == true) {
            DriverLogger.getInstance().debugMessageWithTag("LottieView", "stopRipple")
            lottieAnimationView?.cancelAnimation()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Both checks are needed: a visible window with this view hidden, or the reverse, stops
        // playback.
        if (visibility == View.VISIBLE && this.visibility == View.VISIBLE) {
            DriverLogger.getInstance().debugMessageWithTag("RippleView", "windowsVisibility = $visibility  visibility=${this.visibility}")
            this.startRipple()
        } else {
            this.stopRipple()
        }
    }

    override fun setVisibility(visibility: Int) {
        // Only logs; changing this view's visibility does not start or stop playback until the
        // next window visibility change or an explicit call.
        super.setVisibility(visibility)
        DriverLogger.getInstance().debugMessageWithTag("RippleView", "setVisibility=$visibility")
    }
}
