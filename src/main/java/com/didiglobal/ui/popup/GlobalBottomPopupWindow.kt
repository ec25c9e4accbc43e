/*
 * Shows a full-screen translucent dialog whose content sits in a bottom action sheet above a
 * tappable mask, and animates the sheet in, out and between contents. While the dialog is hidden,
 * or when immediate is passed, each setter writes straight to the sheet. While it is showing, the
 * setters queue values in a PendingState instead. commit then plays the cut-out animation, replays
 * the queued values through the same setters with applying set, and plays the cut-in animation.
 * enterAnimator and exitAnimator hold the animation in progress, and show, dismiss, commit, mask
 * taps and the close button do nothing while either one runs.
 */
package com.didiglobal.ui.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.didiglobal.ui.widget.ExtraInfoStyle
import com.didiglobal.ui.widget.GlobalActionSheet
import com.didiglobal.ui.widget.GlobalButtonGroup

/**
 * 通用的弹窗view
 *
 * 支持动画显示，隐藏，切换
 */
open class GlobalBottomPopupWindow: Dialog {
    //蒙层View
    private val backgroundView: View
    //弹窗被view
    private val actionSheet: GlobalActionSheet

    /**
     * Read at each commit. TRANS slides the whole sheet down and back up. SMOOTH_ALPHA fades the
     * sheet's sections out, resizes the background to the new content height and fades the
     * sections back in.
     */
    var cutInType: CutInType = CutInType.SMOOTH_ALPHA

    /**
     * The value is mirrored into the private cancelable field because the mask tap and the auto
     * close read that field before dismissing.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        this.cancelable = cancelable
    }

    /**
     * True by default. It only gates mask taps and auto close; the close button and the dismiss
     * methods ignore it.
     */
    private var cancelable = true
    constructor(context: Context) : this(context, false)
    /**
     * nightMode must be non-null; the one-argument constructor passes false.
     */
    constructor(context: Context, nightMode: Boolean?) : super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
        // Dialog's own setContentView loads the root layout, because this class's overrides put
        // views into actionSheet, which is not assigned yet at this point.
        super.setContentView(R.layout.gray_bottom_popupwindow)
        backgroundView = findViewById(R.id.v_bg)
        backgroundView.setOnClickListener {
            // Taps during an enter or exit animation are dropped, so a dismissal never starts on
            // top of a running animation.
            if ((enterAnimator?.isRunning == true) || (exitAnimator?.isRunning == true)) {
                return@setOnClickListener
            }
            if (cancelable) {
                dismiss()
            }
        }
        actionSheet = findViewById(R.id.main_view)
        actionSheet.setNightMode(nightMode!!)
    }

    /**
     * 键盘适配的布局监听
     */
    private var layoutListener: OnGlobalLayoutListener? = null

    /**
     * 当前正在运行的进入动画
     */
    private var enterAnimator: ValueAnimator? = null

    /**
     * 当前正在运行的离开动画
     */
    private var exitAnimator: ValueAnimator? = null

    /**
     * Holds the mask fade started by the last show, so that a quick exit can reverse it partway
     * through.
     */
    private var alphaAnimator:ObjectAnimator? = null


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops the keyboard layout listener and clears the decor padding when the window goes
        // away, so the listener does not outlive the dialog.
        removeLayoutListener()
    }

    override fun onStart() {
        super.onStart()

        // The window is stretched to fill the screen on each start, so the mask covers everything
        // and the sheet can sit at the bottom.
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun show() {
        // Sends the plain Dialog call through the animated path with no callback.
        showWithAnimation(null)
    }

    /**
     * Holds the values queued by the setters while the dialog is showing. commit applies every
     * field, so any part not queued since the last commit is reset to its default here: for
     * example, the title is hidden, the close button is shown and there is no button group. The
     * exception is contentView, which is only replaced when it is non-null.
     */
    private class PendingState {
        var extraInfoVisible: Boolean = false
        var extraInfoText: String = ""
        var extraInfoStyle: ExtraInfoStyle = ExtraInfoStyle.NEUTRAL
        var bannerVisible: Boolean = false
        var bannerText: String? = null
        var bannerRes: Int = 0
        var titleVisible: Boolean = false
        var titleText: String = ""
        var subTitleText: String = ""
        var subTitleVisible: Boolean = false
        var closeBtnVisible: Boolean = true
        var closeListener: ((View) -> Boolean)? = null
        var autoCloseEnabled: Boolean = false
        var autoCloseDelay: Long = 0L
        var autoCloseCallback: (() -> Unit)? = null
        var contentView: View? = null
        var contentParams: ViewGroup.LayoutParams? = null
        var buttonGroup: GlobalButtonGroup? = null
        var bottomCustomView: View? = null
        var bottomCustomParams: ViewGroup.LayoutParams? = null
    }

    /**
     * Null when nothing is queued. ensurePending creates it on first use, and commit takes it.
     */
    private var pendingState: PendingState? = null
    /**
     * True only while commit replays queued values, so the setters apply those values directly
     * instead of queuing them again.
     */
    private var applying: Boolean = false
    /**
     * Set by a quick exit and cleared by dismissWindow, so a second quick exit cannot start during
     * the same reversal.
     */
    private var dismissPending: Boolean? = false

    /**
     * 使窗口适配软键盘
     */
    fun adjustForInsets() {
        // Above Android 10 the window resizes itself for the keyboard. On older versions the
        // window pans, and the listener below pads the decor view by the keyboard height.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            //监听键盘弹出的事件
            var decorView = window?.decorView
            var keyboardInset = 0
            // From Android 9 the top display-cutout inset of the host Activity is added. It is
            // found only when the dialog's context is a ContextThemeWrapper whose base is an
            // Activity; otherwise it stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val context = this.context
                val base = if (context is ContextThemeWrapper) {
                    context.baseContext
                } else {
                    null
                }
                val activity = if (base is Activity) {
                    base
                } else {
                    null
                }
                keyboardInset = activity?.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
            }
            decorView?.viewTreeObserver?.apply {
                if (isAlive) {
                    layoutListener = OnGlobalLayoutListener {
                        // A listener that still fires after the dialog has hidden removes itself.
                        if (!isShowing) {
                            removeLayoutListener()
                            return@OnGlobalLayoutListener
                        }
                        val rect = Rect()
                        //获取可见的区域
                        decorView?.getWindowVisibleDisplayFrame(rect)
                        //获取屏幕高度
                        val screenHeight = window?.windowManager?.defaultDisplay?.run { height } ?: 0
                        // When the display height is unknown, the update is skipped and the
                        // padding keeps its previous value.
                        if (screenHeight <= 0) {
                            return@OnGlobalLayoutListener
                        }
                        // Example: a screen height of 2000, a visible-frame bottom of 1200 and a
                        // cutout inset of 80 give a bottom padding of 880. A negative result is
                        // clamped to 0.
                        val keyboardInsetFinal = screenHeight - rect.bottom + keyboardInset
                        decorView?.setPadding(0, 0, 0, if (keyboardInsetFinal < 0) 0 else keyboardInsetFinal)
                    }
                    addOnGlobalLayoutListener(layoutListener)
                }
            }
        }
    }

    /**
     * 设置背景蒙层方式
     */
    fun setMaskType(type: MaskType) {
        // DEFAULT shows the plain mask view and hides the gradient. GRADIENT hides the plain mask
        // and shows the sheet's gradient mask instead, except in night mode, where neither is
        // shown.
        when (type) {
            MaskType.DEFAULT -> {
                backgroundView.visibility = View.VISIBLE
                actionSheet.gradientMask.visibility = View.GONE
            }
            MaskType.GRADIENT -> {
                backgroundView.visibility = View.INVISIBLE
                if (actionSheet.actionSheetNightMode) {
                    actionSheet.gradientMask.visibility = View.GONE
                } else {
                    actionSheet.gradientMask.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 设置副标题
     */
    fun setSubTitle(displayOption: Boolean = true, subTitle: CharSequence, immediate: Boolean = false) {
        // Every setter uses this same test. If the dialog is hidden, commit is replaying, or
        // immediate is set, the value applies now; otherwise it waits in pendingState for commit.
        // A queued subtitle is stored with toString, so any text styling is dropped.
        if (!isShowing || applying || immediate) {
            actionSheet.setSubTitle(displayOption, subTitle)
            return
        }
        ensurePending()
        pendingState?.subTitleVisible = displayOption
        pendingState?.subTitleText = subTitle.toString()
    }

    /**
     * 更新标题
     * 
     * @param show 标题是否显示
     * @param title 标题文案
     * @param closeBtnVisible 关闭按钮是否显示
     */
    fun updateTitle(show: Boolean = true, title: String = "", closeBtnVisible: Boolean = true,
                    closeBtnClick: ((View) -> Boolean)? = null, immediate: Boolean = false) {
        if (!isShowing || applying || immediate) {
            actionSheet.setTitle(show, title)
            // The close listener wraps closeBtnClick. A click during an animation is ignored, and
            // a callback that returns true keeps the dialog open; otherwise the dialog dismisses
            // with its animation.
            actionSheet.setCloseBtn(closeBtnVisible, onCloseClick = View.OnClickListener setCloseBtn@{
                if ((enterAnimator?.isRunning == true) || (exitAnimator?.isRunning == true)) {
                    return@setCloseBtn
                }

                var cancel = false

                if (closeBtnClick != null) {
                    cancel = closeBtnClick(it)
                }

                if (cancel) {
                    return@setCloseBtn
                }

                dismiss()
            })
            return
        }
        ensurePending()
        pendingState?.titleVisible = show
        pendingState?.titleText = title
        pendingState?.closeBtnVisible = closeBtnVisible
        pendingState?.closeListener = closeBtnClick
    }

    /**
     * Shows the title bar at the top of the sheet with its close button. The union style is the
     * look of the sheet's stacked buttons; the title bar is the same for both looks.
     */
    fun showBanner(show: Boolean, title: String, unionStyle: Boolean, closeBtnClick: ((View) -> Boolean)?) {
        // The close button is always shown here, and the call is queued or applied like any other
        // updateTitle call.
        updateTitle(show, title, true, closeBtnClick)
    }

    /**
     * 自动关闭
     */
    fun setAutoClose(enabled: Boolean = true, delayMs: Long = 0L, onClose: (() -> Unit)? = null, immediate: Boolean = false) {
        if (!isShowing || applying || immediate) {
            // When the countdown fires during an animation, or while cancelable is false, nothing
            // happens. Otherwise the dialog animates out and onClose runs after it closes.
            actionSheet.setCountdown(enabled, delayMs, {
                if ((enterAnimator?.isRunning == true) || (exitAnimator?.isRunning == true)) {
                    return@setCountdown
                }

                if (cancelable) {
                    dismissWithAnimation(onClose)
                }
            })
            return
        }
        ensurePending()
        pendingState?.apply {
            autoCloseEnabled = enabled
            autoCloseDelay = delayMs
            autoCloseCallback = onClose
        }
    }

    /**
     * 主区域banner
     */
    fun setBannerRes(displayOption: Boolean = true, @DrawableRes resourceId: Int, immediate: Boolean = false) {
        if (!isShowing || applying || immediate) {
            actionSheet.setBanner(displayOption, resourceId)
            return
        }
        // Queuing a resource clears any queued image URL, so the last banner call wins at commit.
        ensurePending()
        pendingState?.bannerVisible = displayOption
        pendingState?.bannerRes = resourceId
        pendingState?.bannerText = null
    }

    fun setBannerText(displayOption: Boolean = true, imageUrl: String? = null, immediate: Boolean = false) {
        if (!isShowing || applying || immediate) {
            actionSheet.setBanner(displayOption, imageUrl)
            return
        }
        // Likewise clears any queued resource id; commit treats 0 as no resource.
        ensurePending()
        pendingState?.bannerVisible = displayOption
        pendingState?.bannerText = imageUrl
        pendingState?.bannerRes = 0
    }

    /**
     * 设置内容区域
     *
     * 页面的核心内容
     */
    override fun setContentView(view: View, layoutParams: ViewGroup.LayoutParams?) {
        // Content goes into the sheet's content area. There is no immediate flag, so a showing
        // dialog queues the view unless commit is replaying.
        if (!isShowing || applying) {
            actionSheet.setContentView(view, layoutParams)
            return
        }
        ensurePending()
        pendingState?.contentView = view
        pendingState?.contentParams = layoutParams
    }

    override fun setContentView(layoutResID: Int) {
        // Inflated against the sheet's content container without attaching, then added at full
        // width with wrapped height.
        val view = LayoutInflater.from(context).inflate(layoutResID, actionSheet.content, false)
        setContentView(view)
    }

    override fun setContentView(view: View) {
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 按钮组
     */
    fun setButtonGroup(globalButtonGroup: GlobalButtonGroup?) {
        // Same as setButton without immediate.
        setButton(globalButtonGroup)
    }

    fun setButton(globalButtonGroup: GlobalButtonGroup?, immediate: Boolean = false) {
        if (!isShowing || applying || immediate) {
            actionSheet.setButton(globalButtonGroup)
            return
        }
        ensurePending()
        pendingState?.buttonGroup = globalButtonGroup
    }

    /**
     * 底部自定义区域
     */
    fun setBottomCustomView(view: View?) {
        // Same as setBottomCustom without immediate and with no layout params.
        setBottomCustom(view)
    }

    fun setBottomCustom(view: View?, immediate: Boolean = false, layoutParams: ViewGroup.LayoutParams? = null) {
        if (!isShowing || applying || immediate) {
            actionSheet.setBottomCustomView(view, layoutParams)
            return
        }
        ensurePending()
        pendingState?.bottomCustomView = view
        pendingState?.bottomCustomParams = layoutParams
    }

    /**
     * 自定义角标区域，基于标题区域
     */
    fun setExtraInfo(displayOption: Boolean, infoText: String = "", style: ExtraInfoStyle = ExtraInfoStyle.NEUTRAL, immediate: Boolean = false) {
        if (!isShowing || applying || immediate) {
            actionSheet.setExtraInfo(displayOption, infoText, style)
            return
        }
        ensurePending()
        pendingState?.extraInfoVisible = displayOption
        pendingState?.extraInfoText = infoText
        pendingState?.extraInfoStyle = style
    }

    /**
     * 自定义角标区域，基于标题区域
     */
    fun setExtraInfoText(displayOption: Boolean, infoText: String, style: ExtraInfoStyle) {
        // Always passes immediate as false, so the values are queued while the dialog is showing.
        setExtraInfo(displayOption, infoText, style, false)
    }


    fun setMaskColor(@ColorInt color: Int) {
        backgroundView.setBackgroundColor(color)
    }

    /**
     * 设置标题
     *
     * @param titleId 标题资源ID
     */
    override fun setTitle(titleId: Int) {
        // Both setTitle overrides show the title with its close button and go through updateTitle,
        // so they also queue while the dialog is showing.
        setTitle(context.getText(titleId))
    }

    /**
     * 设置标题
     *
     * @param text 标题文本
     */
    override fun setTitle(text: CharSequence?) {
        updateTitle(true, text.toString(), true)
    }

    /**
     * 设置标题
     *
     * @param show 是否显示标题
     * @param titleText 标题文本
     *  @param closeBtnVisible 是否显示关闭按钮
     */
    fun setTitleText(show: Boolean, titleText: String, closeBtnVisible: Boolean) {
        updateTitle(show, titleText, closeBtnVisible)
    }

    override fun dismiss() {
        // Every plain dismiss, including the mask tap and the close button, plays the exit
        // animation.
        dismissWithAnimation(null)
    }

    /**
     * 弹窗进入并播放动画
     */
    fun showWithAnimation(onEnd: (() -> Unit)?) {
        // Ignored while any animation runs, so repeated show calls do not stack animations.
        if ((enterAnimator?.isRunning == true) || (exitAnimator?.isRunning == true)) {
            return
        }

        // Exceptions from Dialog.show are swallowed, and the animations still start.
        try {
            super.show()
        } catch (e: Exception) {
        }

        // 开启背景渐变动画
        alphaAnimator = ObjectAnimator.ofFloat(backgroundView, "alpha", 0f, 1f).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // The sheet's layout listener is installed only after the slide-in ends, so later layout
        // changes refresh the scroll mask.
        slideIn {
            // 布局变化时刷新滚动遮罩
            actionSheet.onLayoutListener = {
                updateScrollMask()
            }
            onEnd?.invoke()
        }
    }

    /**
     * 弹窗退出并播放动画
     *
     * @param onEnd 回调监听
     * @param quickExit 是否允许直接退出，默认是不允许快速退出的
     * @return 1 反转进入动画后退出，2 有动画正在进行而忽略，3 正常退出
     */
    fun dismissWithAnimation(onEnd: (() -> Unit)?, quickExit: Boolean? = false): Int {
        // Quick exit runs only while the enter animation is running and no quick exit is pending.
        // It replaces the enter animation's listeners, so the callback passed to showWithAnimation
        // does not run. It then reverses the animation from its current point and closes the
        // window without an exit animation when the reversal finishes.
        if (quickExit == true && (enterAnimator?.isRunning == true) && dismissPending == false) {
            dismissPending = true
            val localEnterAnimator = enterAnimator
            if (localEnterAnimator?.isRunning == true) {
                // 正在显示弹窗时开启退出事件，
                // 拿到当前enterAnimator的逆操作 回复到最初
                localEnterAnimator.removeAllListeners()
                localEnterAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        dismissWindow(onEnd)
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        dismissWindow(onEnd)
                    }
                })
                localEnterAnimator.reverse()
            } else {
                // 进入动画已结束，直接关闭
                dismissWindow(onEnd)
            }

            // The mask fade is reversed as well if it is still running.
            alphaAnimator?.takeIf { it.isRunning }?.run {
                reverse()
            }
            return 1
        }
        // Without quick exit, or once the enter animation has ended, any running animation makes
        // the call return 2 and leaves the dialog open.
        if ((enterAnimator?.isRunning == true) || (exitAnimator?.isRunning == true)) {
            // 有动画正在进行，忽略本次退出
            return 2
        }

        //停止计时器
        actionSheet.setCountdown(false)

        // 开启背景渐变动画
        ObjectAnimator.ofFloat(backgroundView, "alpha", 1f, 0f).apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // super.dismiss and onEnd run only after the slide-out ends or is cancelled. Errors from
        // Dialog.dismiss are swallowed.
        slideOut {
            try {
                super.dismiss()
            } catch (e: Exception) {
            }
            onEnd?.invoke()
        }
        return 3
    }

    /**
     * Closes at once with no exit animation and stops the countdown. dismissPending is cleared
     * last, after onEnd runs.
     */
    fun dismissWindow(onEnd: (() -> Unit)?) {
        //停止计时器
        actionSheet?.setCountdown(false)

        try {
            super.dismiss()
        } catch (e: Exception) {
        }

        onEnd?.invoke()
        dismissPending = false
    }

    companion object

    /**
     * Runs onEnd whether the fade ends or is cancelled, so commit's callback is reached either
     * way.
     */
    private class FadeInListener(private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator?) {
            onEnd?.invoke()
        }
    }

    /**
     * Second half of the SMOOTH_ALPHA cut-in. It fades each section of the sheet from 0 to 1 over
     * 300 ms, and fades the gradient mask only when it is visible. Its animator replaces the
     * expand animator as enterAnimator.
     */
    private fun fadeIn(onEnd: (() -> Unit)?) {
        val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f)
                .apply {
                    duration = 300L
                    addUpdateListener {
                        actionSheet.extraContainer.alpha = it.animatedValue as Float
                        actionSheet.titleContainer.alpha = it.animatedValue as Float
                        actionSheet.contentContainer.alpha = it.animatedValue as Float
                        actionSheet.buttonContainer.alpha = it.animatedValue as Float
                        actionSheet.bottomCustomContainer.alpha = it.animatedValue as Float
                        actionSheet.popupShadow.alpha = it.animatedValue as Float
                        if (actionSheet.gradientMask.visibility == View.VISIBLE) {
                            actionSheet.gradientMask.alpha = it.animatedValue as Float
                        }
                    }
                    addListener(FadeInListener(onEnd))
                }
        enterAnimator = fadeInAnimator

        fadeInAnimator.start()
    }


    /**
     * 淡出
     */
    private fun fadeOut(onEnd: (() -> Unit)?) {
        // First half of the SMOOTH_ALPHA cut-out. It fades the sections from 1 to 0 and records
        // itself as exitAnimator, so show, dismiss and commit do nothing meanwhile.
        ValueAnimator.ofFloat(1f, 0f)
                .apply {
                    duration = 300L
                    addUpdateListener {
                        actionSheet.extraContainer.alpha = it.animatedValue as Float
                        actionSheet.titleContainer.alpha = it.animatedValue as Float
                        actionSheet.contentContainer.alpha = it.animatedValue as Float
                        actionSheet.buttonContainer.alpha = it.animatedValue as Float
                        actionSheet.bottomCustomContainer.alpha = it.animatedValue as Float
                        actionSheet.popupShadow.alpha = it.animatedValue as Float
                        if (actionSheet.gradientMask.visibility == View.VISIBLE) {
                            actionSheet.gradientMask.alpha = it.animatedValue as Float
                        }
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // When the fade ends, mainBg's layout height is fixed to its current
                            // pixel height. The content that commit swaps in then cannot resize
                            // it, and expand can animate from that height.
                            val layoutParams = actionSheet.mainBg.layoutParams
                            actionSheet.run {
                                layoutParams.height = mainBg.height
                                mainBg.layoutParams = layoutParams
                            }
                            onEnd?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            val layoutParams = actionSheet.mainBg.layoutParams
                            actionSheet.run {
                                layoutParams.height = mainBg.height
                                mainBg.layoutParams = layoutParams
                            }
                            onEnd?.invoke()
                        }
                    })
                    exitAnimator = this
                }
                .start()
    }


    /**
     * 滑出
     */
    private fun slideOut(onEnd: (() -> Unit)?) {
        // The sheet is forced visible, and the slide runs in a post so that measuredHeight is up
        // to date. The sheet moves down by its own height.
        actionSheet.visibility = View.VISIBLE

        actionSheet.post {
            val height = actionSheet.measuredHeight.toFloat()
            ObjectAnimator.ofFloat(actionSheet, "translationY", 0f, height)
                    .apply {
                        duration = 300L
                        interpolator = AccelerateDecelerateInterpolator()
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                onEnd?.invoke()
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                                onEnd?.invoke()
                            }
                        })
                        exitAnimator = this
                    }
                    .start()
        }
    }

    /**
     * 滑入
     */
    private fun slideIn(onEnd: (() -> Unit)?) {
        // The sheet is hidden but still laid out, so the posted block sees a measured height. It
        // becomes visible only when the animation starts, so it does not flash at its final place.
        // Example: a 600 px sheet moves from translationY 600 to 0.
        actionSheet.visibility = View.INVISIBLE

        actionSheet.post {
            updateScrollMask()
            val height = actionSheet.measuredHeight.toFloat()
            ObjectAnimator.ofFloat(actionSheet, "translationY", height, 0f)
                    .apply {
                        duration = 300L
                        interpolator = AccelerateDecelerateInterpolator()
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator?) {
                                actionSheet.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                onEnd?.invoke()
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                                onEnd?.invoke()
                            }
                        })
                        enterAnimator = this
                    }
                    .start()
        }
    }

    /**
     * 展开
     */
    private fun expand(onEnd: (() -> Unit)?) {
        // Animates mainBg from the height that fadeOut pinned to mainContainer's height, which
        // reflects the new content; for example, from 400 to 650 px over 300 ms. It then restores
        // MATCH_PARENT and fades the sections in.
        actionSheet.post {
            updateScrollMask()
            val mainBg = actionSheet.mainBg
            val mainContainer = actionSheet.mainContainer
            ValueAnimator.ofInt(mainBg.height, mainContainer.height)
                    .apply {
                        duration = 300L
                        addUpdateListener { onExpandUpdate(mainBg, it) }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                // 恢复主体区高度为MATCH_PARENT
                                mainBg.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                mainBg.requestLayout()
                                // 开启渐显动画
                                fadeIn(onEnd)
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                                // 恢复主体区高度为MATCH_PARENT
                                mainBg.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                mainBg.requestLayout()
                                // 开启渐显动画
                                fadeIn(onEnd)
                            }
                        })
                        enterAnimator = this
                    }
                    .start()
        }
    }

    /**
     * Each frame writes the animated height into the layout params and requests a new layout.
     */
    private fun onExpandUpdate(mainBg: View, animation: ValueAnimator) {
        val layoutParams = mainBg.layoutParams
        layoutParams.height = animation.animatedValue as Int
        mainBg.requestLayout()
    }

    /**
     * 移除键盘适配的布局监听并复位padding
     */
    private fun removeLayoutListener() {
        // Nothing was registered, so the padding is left alone.
        if (layoutListener == null) {
            return
        }
        window?.decorView?.viewTreeObserver?.apply {
            if (isAlive) {
                removeOnGlobalLayoutListener(layoutListener)
                window?.decorView?.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Uses the mask's visibility as its state. When the scroller's first child is taller than the
     * scroller, the mask is shown (except in night mode) and the content gets bottom padding from
     * a dimension resource. When the child fits again, both are removed. Returns early when the
     * scroller has no child.
     */
    private fun updateScrollMask() {
        if (actionSheet.contentScroller.childCount == 0) {
            return
        }

        actionSheet.run {
            val scroller = contentScroller
            val mask = scrollerMask
            val child = scroller.getChildAt(0)
            if (child.height > scroller.height && mask.visibility != View.VISIBLE) {
                if (!actionSheet.actionSheetNightMode) {
                    mask.visibility = View.VISIBLE
                }
                val bottom = this@GlobalBottomPopupWindow.context.resources.getDimension(R.dimen.gray_bottom_scroller_bottom_padding).toInt()
                content.setPadding(0, 0, 0, bottom)
            } else if (child.height <= scroller.height && mask.visibility == View.VISIBLE) {
                mask.visibility = View.GONE
                content.setPadding(0, 0, 0, 0)
            }
        }

    }

    private fun ensurePending() {
        if (pendingState == null) {
            pendingState = PendingState()
        }
    }

    /**
     * Does nothing when no changes are queued. While an animation runs it also does nothing, and
     * the queue is kept for a later call.
     */
    fun commit(onEnd: (() -> Unit)?) {
        val pending = pendingState ?: return
        if ((enterAnimator?.isRunning == true) || (exitAnimator?.isRunning == true)) {
            return
        }
        // The queue is taken before the cut-out starts, so setters called during the cut-out
        // animation fill a new PendingState for the next commit.
        pendingState = null
        // 先播放切出动画，应用缓存的修改后再播放切入动画
        getCutOutAnimation().invoke {
            // applying makes each setter below write straight to the sheet.
            applying = true

            setExtraInfo(pending.extraInfoVisible, pending.extraInfoText, pending.extraInfoStyle)

            val hasBanner = pending.bannerVisible
            // A visible banner applies the resource if one is set, then the URL if it is not
            // blank. A hidden banner is cleared through setBannerText with no URL.
            if (hasBanner) {
                if (pending.bannerRes != 0) {
                    setBannerRes(pending.bannerVisible, pending.bannerRes)
                }
                if (!pending.bannerText.isNullOrBlank()) {
                    setBannerText(pending.bannerVisible, pending.bannerText)
                }
            } else {
                setBannerText(pending.bannerVisible)
            }
            updateTitle(pending.titleVisible, pending.titleText, pending.closeBtnVisible, pending.closeListener)
            setSubTitle(pending.subTitleVisible, pending.subTitleText)
            setAutoClose(pending.autoCloseEnabled, pending.autoCloseDelay, pending.autoCloseCallback)

            // With no queued content view the current content is kept.
            val contentView = pending.contentView
            if (contentView != null) {
                setContentView(contentView, pending.contentParams)
            }
            setButton(pending.buttonGroup)
            // immediate is passed here, but applying already makes the call apply directly.
            setBottomCustom(pending.bottomCustomView, true, pending.bottomCustomParams)
            applying = false
            // onEnd runs after the cut-in ends.
            getCutInAnimation().invoke(onEnd)
        }
    }

    /**
     * Returns the cut-in as a function of onEnd, chosen from cutInType at call time: TRANS slides
     * in, and SMOOTH_ALPHA expands and then fades in.
     */
    private fun getCutInAnimation(): ((() -> Unit)?) -> Unit {
        return when (cutInType) {
            CutInType.TRANS -> { onEnd: (() -> Unit)? -> slideIn(onEnd) }
            CutInType.SMOOTH_ALPHA -> { onEnd: (() -> Unit)? -> expand(onEnd) }
        }
    }

    /**
     * Returns the matching cut-out: TRANS slides out, and SMOOTH_ALPHA fades out.
     */
    private fun getCutOutAnimation(): ((() -> Unit)?) -> Unit {
        return when (cutInType) {
            CutInType.TRANS -> { onEnd: (() -> Unit)? -> slideOut(onEnd) }
            CutInType.SMOOTH_ALPHA -> { onEnd: (() -> Unit)? -> fadeOut(onEnd) }
        }
    }
}
