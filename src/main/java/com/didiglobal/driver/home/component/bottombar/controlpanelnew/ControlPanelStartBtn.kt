/*
 * Draws and animates a bottom-bar start button whose rounded background and text child collapse
 * toward, and grow back from, the view that viewRoot provides. Callers drive it through show,
 * toStart, toBack and forceState. Each of these either builds or cancels the single animator kept
 * in currentAnimator, whose listener writes state and transitionState and then calls forceState
 * and the caller's IntValueListener. Companion update callbacks write animFraction, scaleFactor
 * and translateX/translateY. onDraw reads them through drawAnimated while transitionState is not
 * -1, and uses drawStatic otherwise.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import com.didichuxing.nightmode.sdk.NightModeState
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

import app.core.log.DriverLogger
import app.darkmode.DarkModeManager
import app.ui.util.ScreenUtil

import nightmode.NavSkinListener
import nightmode.NightModeManager

/**
 * A FrameLayout that paints its own rounded background under its children and listens for
 * night-mode changes while attached to a window.
 */
class ControlPanelStartBtn @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), NavSkinListener {

    /** View 状态 */
    private var state: Int = -1

    // 过程调度
    private var transitionState: Int = -1

    /**
     * Child found by R.id.txt after inflation; while it is null, no fade and therefore no
     * transition can be built.
     */
    private var textView: TextView? = null

    /**
     * Supplies the target view for the move and pulse steps; without a view, toStart and toBack
     * return without animating or calling their listener.
     */
    var viewRoot: ViewProvider? = null

    // 最大 corner radius
    private val maxRadius: Float = 1000f

    // 圆角背景矩形
    private val cornerRadius: Float = ScreenUtil.dpToPx(24f).toFloat()
    /**
     * Assigned in init and replaced on night-mode or banned changes; the draw methods only change
     * its bounds and corner radius.
     */
    private var background: RoundedBackgroundDrawable

    // 是否被禁用
    private var banned: Boolean = false

    /** 动画状态插值相关
     *
     */
    // 动画变换时，0 为文本区域、背景等完全显示时的尺寸，1 为文本区域、背景等完全隐藏时的尺寸，透明度同样，自变量：动画进度
    private var animFraction: Float = 1F

    // 背景缩放系数
    private var scaleFactor: Float = 1F

    private var bgFraction: Float = 1F

    /**
     * Offset of the animated background from the view centre, in pixels; only drawAnimated applies
     * it, so the view itself stays in place.
     */
    private var translateX: Float = 0f
    private var translateY: Float = 0f

    /** 动画
     *
     */
    private var currentAnimator: Animator? = null

    /**
     * With fadeIn true the value runs 0 to 1, so the text shrinks from scale 1 to 0.6 and fades
     * out while animFraction narrows the background; false runs 1 to 0 and undoes this. At value
     * 0.5 the text has scale 0.8 and alpha 0.5.
     */
    private fun createFadeAnimator(fadeIn: Boolean): ValueAnimator? {
        val t = textView ?: return null
        val animator = if (fadeIn) ValueAnimator.ofFloat(0F, 1F) else ValueAnimator.ofFloat(1F, 0F)
        animator.addUpdateListener {
            updateTextScale(this@ControlPanelStartBtn, 1F, 0.6F, t, 1F, 0F, it)
        }
        return animator
    }

    /**
     * Measures the screen offset from this view's centre to the target's centre once, when the
     * animator is built, so dx and dy stay fixed while it runs.
     */
    private fun createMoveAnimator(show: Boolean): ValueAnimator? {
        val v = viewRoot?.getView() ?: return null
        val loc = IntArray(2)
        v.getLocationOnScreen(loc)
        val x = loc[0].toFloat()
        val w = v.measuredWidth.toFloat()
        val cy = loc[1] + v.measuredHeight / 2f
        getLocationOnScreen(loc)
        val selfCx = loc[0] + measuredWidth / 2f
        val selfCy = loc[1] + measuredHeight / 2f

        // For example, a target spanning x 500 to 600 with centre y 1200, and a self centre at
        // (300, 1250), gives dx 250 and dy -50.
        val dx = x + w / 2f - selfCx
        val dy = cy - selfCy

        // Showing runs 0 to 1, so the background shrinks onto the target; hiding runs 1 to 0, so
        // it grows from nothing in place, because updateMove leaves the translation untouched when
        // show is false.
        val animator = if (show) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener {
            updateMove(this@ControlPanelStartBtn, show, dx, dy, it)
        }
        animator.interpolator = AccelerateInterpolator()
        return animator
    }

    /**
     * Scales the target view up to 1.33 and back to 1; only the toStart sequence plays it.
     */
    private fun createPulseAnimator(show: Boolean): ValueAnimator? {
        val v = viewRoot?.getView() ?: return null
        val animator = ValueAnimator.ofFloat(1f, 1.33f, 1f)
        animator.addUpdateListener {
            updatePulse(v, it)
        }
        return animator
    }

    /**
     * Callers pass the banned flag second, which reaches resolveBackgroundColor's banned slot, so
     * a banned button is grey in either mode.
     */
    private fun createBackground(show: Boolean, pressed: Boolean): RoundedBackgroundDrawable {
        val b = RoundedBackgroundDrawable()
        b.cornerRadius = cornerRadius
        AssitHookUtil.setColor(b, resolveBackgroundColor(show, pressed, false))
        return b
    }

    /**
     * Checked in order: banned wins over show, and show wins over pressed.
     */
    private fun resolveBackgroundColor(show: Boolean, banned: Boolean, pressed: Boolean) : Int =
        when {
            banned -> Color.parseColor("#CCCCCC")
            show -> resources.getColor(R.color.tab_bottom_btn_bg_color_pressed)
            !pressed -> resources.getColor(R.color.tab_bottom_btn_bg_color)
            else -> resources.getColor(R.color.tab_bottom_btn_bg_color_day_pressed)
        }

    /**
     * banned gives white text; otherwise show picks the primary colour and false the night
     * variant.
     */
    private fun resolveTextColor(show: Boolean, banned: Boolean) : Int =
        when {
            banned -> Color.parseColor("#FFFFFF")
            show -> resources.getColor(R.color.text_color_primary)
            else -> resources.getColor(R.color.text_color_primary_night)

        }

    //<editor-fold defaultstate="collapsed" desc="动画过程状态重置">
    private fun resetAnimValues() {
        animFraction = 1f
        scaleFactor = 1f
        bgFraction = 1f
        translateX = 0f
        translateY = 0f
    }

    /**
     * Restores what the fade and opening animators change on this view and on the text.
     */
    private fun resetViews() {
        alpha = 1f
        translationY = 0f

        textView?.let {
            it.alpha = 1f
            it.scaleX = 1f
            it.scaleY = 1f
        }
    }

    /**
     * Undoes scale left on the target by the pulse step, for example after a cancel near its 1.33
     * peak.
     */
    private fun resetViewRootScale() {
        viewRoot?.getView()?.apply {
            scaleX = 1f
            scaleY = 1f
        }
    }

    /**
     * View 恢复初始状态
     */
    private fun resetState(show: Boolean) {
        resetAnimValues()
        resetViews()
        resetViewRootScale()

        // A back transition starts with transparent text, because its fade step then brings the
        // text back.
        if (!show) {
            bgFraction = 0f
            textView?.alpha = 0f
        }
    }

    /**
     * Runs the start or back sequence as one AnimatorSet stored in currentAnimator; any running
     * animation is cancelled first, which fires its own cancel callbacks.
     */
    private fun playTransition(toStart: Boolean, listener: IntValueListener?) {
        cancelCurrentAnimator()
        val fadeAnim = createFadeAnimator(toStart)
        val moveAnim = createMoveAnimator(toStart)
        val pulseAnim = createPulseAnimator(toStart)

        // If the text child or target view is missing, nothing starts and the listener is not
        // called, though the previous animation is already cancelled.
        if (fadeAnim == null || moveAnim == null || pulseAnim == null) 
            return

        // Captured before starting, so a cancel restores the state the button had when this
        // transition was requested.
        val originState = state
        val animSet = AnimatorSet()

        animSet.addListener(object : CancelTrackingAnimatorListener() {
            override fun onStarted(animation: Animator?, isReverse: Boolean) {
                super.onStarted(animation, isReverse)

                // A button hidden by STATE_START becomes visible before the first frame.
                if (visibility != View.VISIBLE)
                    visibility = View.VISIBLE

                resetState(toStart)

                if (toStart)
                    transitionState = STATE_TO_START
                else
                    transitionState = STATE_TO_BACK
            }

            override fun onEnded(animation: Animator?, isReverse: Boolean) {
                super.onEnded(animation, isReverse)

                // The STATE_TO values equal STATE_BACK and STATE_START. transitionState is cleared
                // before forceState, so drawing returns to drawStatic.
                when(transitionState) {
                    STATE_TO_BACK -> state = STATE_BACK
                    STATE_TO_START -> state = STATE_START
                }

                transitionState = -1

                forceState(state)

                listener?.onValueChanged(state)
            }

            // A cancel, including one from forceState or a newer transition, reverts state to
            // originState and reports that value.
            override fun onCancelled(animation: Animator?) {
                super.onCancelled(animation)
                state = originState
                transitionState = -1
                // 将 View 状态调整至 state
                forceState(state)
                listener?.onValueChanged(state)
            }
        })

        // Start plays fade, move, then pulse; back plays move then fade, so the background grows
        // before the text returns.
        if (toStart)
            animSet.playSequentially(fadeAnim, moveAnim, pulseAnim)
        else
            animSet.playSequentially(moveAnim, fadeAnim)

        animSet.start()

        currentAnimator = animSet
    }

    /**
     * Fades the text in over 400 ms while the background grows. transitionState is
     * STATE_BACK_ONLY_TEXT meanwhile, which inverts the corner interpolation in drawAnimated.
     */
    private fun showFirstAnim(listener: IntValueListener?) {
        DriverLogger.getInstance().debugMessageWithTag("ControlPanelStartBtn", "showFirstAnim")

        cancelCurrentAnimator()
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.addUpdateListener {
            updateFirstAlpha(this, it)
        }
        animator.addListener(object : CancelTrackingAnimatorListener() {
            // A cancelled opening leaves state at -1 (STATE_FIRST), which forceState hides.
            override fun onCancelled(animation: Animator?) {
                super.onCancelled(animation)

                transitionState = -1
                state = -1
                forceState(state)

                listener?.onValueChanged(state)
            }

            override fun onEnded(animation: Animator?, isReverse: Boolean) {
                super.onEnded(animation, isReverse)

                transitionState = -1
                state = STATE_BACK_ONLY_TEXT
                forceState(state)

                listener?.onValueChanged(state)
            }

            override fun onStarted(animation: Animator?, isReverse: Boolean) {
                super.onStarted(animation, isReverse)
                resetAnimValues()
                resetViews()
                if (visibility != View.VISIBLE)
                    visibility = View.VISIBLE
                transitionState = STATE_BACK_ONLY_TEXT
            }

        })
        animator.duration = 400L
        animator.start()

        currentAnimator = animator
    }

    /**
     * Clears the field before cancelling, so onCancelled, which calls forceState and thus this
     * method again, finds nothing to cancel and does not recurse.
     */
    private fun cancelCurrentAnimator() {
        currentAnimator?.apply {
            currentAnimator = null

            if (isRunning)
                cancel()
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="绘制">
    private fun drawAnimated(canvas: Canvas) {
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()

        // Width goes from the full width at animFraction 0 to the height at 1, then scales by
        // scaleFactor. For w 300, h 60, animFraction 0.5 and scaleFactor 0.5, width is (300 - 240
        // * 0.5) * 0.5 = 90 and height is 30, centred and then shifted by translateX and
        // translateY.
        val width = (w - (w - h) * animFraction) * scaleFactor
        val height = h * scaleFactor
        val vw = w
        val vh = measuredHeight
        val left = vw / 2f - width / 2f + translateX
        val top = vh / 2 - height / 2f + translateY
        background.setBounds(left.toInt(), top.toInt(), (left + width).toInt(), (top + height).toInt())

        // Corners go from cornerRadius at fraction 0 to maxRadius at 1, halfway between at 0.5.
        val frac = if (transitionState == STATE_BACK_ONLY_TEXT) 1 - animFraction else animFraction
        val corners = cornerRadius + (maxRadius - cornerRadius) * frac
        background.setCornerRadius(corners)

        background.draw(canvas)
    }

    private fun drawStatic(canvas: Canvas) {
        // Outside transitions the background fills the view with the radius last set on it.
        background.setBounds(0, 0, measuredWidth, measuredHeight)

        background.draw(canvas)
    }
    //</editor-fold>

    /**
     * View 设置为指定状态，取消所有的动画
     */
    fun forceState(newState: Int) {
        DriverLogger.getInstance().debugMessageWithTag("ControlPanelStartBtn", "forceState - oldState:$state newState:$newState")
        // Cancelling can run a transition's onCancelled, which calls forceState with the old state
        // and notifies its listener; this call then continues and overwrites state with newState.
        cancelCurrentAnimator()

        // Other values change neither visibility nor animation values, but are still stored in
        // state.
        when (newState) {
            STATE_START -> {
                visibility = View.GONE
            }

            STATE_BACK, STATE_BACK_ONLY_TEXT -> {
                resetAnimValues()
                resetViews()
                resetViewRootScale()
                visibility = View.VISIBLE
            }

            STATE_FIRST -> {
                visibility = View.GONE
            }
        }

        state = newState
        invalidate()
    }

    fun toBack(listener: IntValueListener?) {
        DriverLogger.getInstance().debugMessageWithTag("ControlPanelStartBtn", "toBack")
        playTransition(false, listener)
    }

    fun toStart(listener: IntValueListener?) {
        DriverLogger.getInstance().debugMessageWithTag("ControlPanelStartBtn", "toStart")
        playTransition(true, listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NightModeManager.getInstance(context).addListener(this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NightModeManager.getInstance(context).removeListener(this)
    }

    /**
     * Drawn before super.onDraw and the children, so the background sits beneath the text.
     */
    override fun onDraw(canvas: Canvas) {
        if (!isTransitioning) {
            drawStatic(canvas)
        } else {
            drawAnimated(canvas)
        }
        super.onDraw(canvas)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Without a child of id txt, no colour binding is made and every transition returns early.
        textView = findViewById(R.id.txt)
        val view = textView ?: return

        // Both callbacks read the banned field when they run, so a banned button keeps white text
        // across theme changes.
        DarkModeManager.bindView(view, object : DarkModeManager.ThemeAction() {
            override fun deactivate() {
                textView?.setTextColor(resolveTextColor(false, banned))
            }

            override fun apply() {
                textView?.setTextColor(resolveTextColor(true, banned))
            }
        })
    }

    /**
     * Rebuilds the background for the new mode with the current banned flag; a null state is
     * ignored.
     */
    override fun onNightModeStateChange(state: NightModeState?) {
        state ?: return
        // 刷新按钮背景
        background = createBackground(state == NightModeState.NIGHT, banned)
        // 刷新按钮文本颜色使用 darkModeManager
        postInvalidate()
    }

    /**
     * Touches and clicks are refused while transitionState is set, so a tap cannot start another
     * transition midway.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (this.isTransitioning) return false
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        if (this.isTransitioning) return false
        return super.performClick()
    }

    /**
     * 按钮禁用状态
     */
    fun setBanned(banned: Boolean) {
        // Colours use the new flag before the field is stored; repeating the same value rebuilds
        // nothing.
        if (this.banned != banned) {
            background = createBackground(isNightMode(context), banned)

            textView?.setTextColor(resolveTextColor(isNightMode(context), banned))

            postInvalidate()
        }
        this.banned = banned
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        DriverLogger.getInstance().debugMessageWithTag("ControlPanelStartBtn", "startBtn visiblity = $visibility")
    }

    /**
     * 开场动画
     */
    fun show(listener: IntValueListener? = null) {
        showFirstAnim(listener)
    }

    /**
     * True from an animation's onStarted until its end or cancel callback sets transitionState
     * back to -1.
     */
    val isTransitioning: Boolean
        get() = transitionState != -1

    val isBanned: Boolean
        get() = banned

    private fun isNightMode(context: Context): Boolean =
        NightModeManager.getInstance(context).getNightModeState() == NightModeState.NIGHT

    companion object {
        private const val STATE_FIRST = -1
        private const val STATE_BACK_ONLY_TEXT = 1
        private const val STATE_BACK = 2
        private const val STATE_START = 3
        private const val STATE_TO_BACK = 2
        private const val STATE_TO_START = 3

        private fun updateTextScale(btn: ControlPanelStartBtn, from: Float, to: Float, tv: TextView, fromAlpha: Float, toAlpha: Float,  animation: ValueAnimator) {
            val f = animation.animatedValue as? Float ?: return
            btn.animFraction = f
            // Linear blend: with from 1, to 0.6 and value 0.25, the scale is 1 - 0.4 * 0.25 = 0.9.
            val s = from - (from - to) * f
            tv.scaleX = s
            tv.scaleY = s
            tv.alpha = fromAlpha - (fromAlpha - toAlpha) * f
            btn.invalidate()
        }

        /**
         * With dx 250 and value 0.4 while showing, translateX is 100 and scaleFactor is 0.6.
         */
        private fun updateMove(btn: ControlPanelStartBtn, show: Boolean, dx: Float, dy: Float, animation: ValueAnimator) {
            val f = animation.animatedValue as? Float ?: return
            btn.apply {
                scaleFactor = 1f - f
                bgFraction = 1f - f
                if (show) {
                    translateX = dx * f
                    translateY = dy * f
                }
                invalidate()
            }
        }

        private fun updatePulse(v: View, animation: ValueAnimator) {
            val s = animation.animatedValue as? Float ?: return
            v.scaleX = s
            v.scaleY = s
        }

        // 开场动画
        private fun updateFirstAlpha(btn: ControlPanelStartBtn, animation: ValueAnimator) {
            // At value 0.25, the text alpha is 0.25, animFraction is 0.75 and scaleFactor is 0.25,
            // so the background starts small and narrow.
            val f = animation.animatedValue as? Float ?: return
            btn.textView?.alpha = f
            btn.animFraction = 1f - f
            btn.scaleFactor = f
            btn.invalidate()
        }
    }

    /**
     * Runs after the property initializers above, so cornerRadius and banned hold their values
     * when the first background is built.
     */
    init {
        // A FrameLayout skips onDraw by default, so without this the background would never be
        // painted.
        setWillNotDraw(false)
        background = createBackground(isNightMode(context), banned)
    }
}
