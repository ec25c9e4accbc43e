/*
 * Drives the control panel's start button while the panel is idle: setState syncs the button's
 * visibility with indicatorView, then either shows it straight away when arriving from INITIAL or
 * lets the startBtn.toBack callback control it. requestState hides the button on leaving, except
 * when the next state is CONNECTING.
 */
package home.controlpanel

import android.animation.AnimatorSet
import android.view.View
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelView
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.ControlPanelState
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController.State
import app.core.log.DriverLogger

/**
 * ControlPanel 空闲状态的Controller
 * 1 显示上班按钮
 * 2 处理动画
 */
internal class ControlPanelInitialController(view: ControlPanelView) : ControlPanelState(view) {

    private val animatorSet = AnimatorSet()

    override fun getPriority() = 999
    override fun isValid() = true
    override fun getState(): State = State.IDLE

    override fun setState(lastState: State) {
        super.setState(lastState)
        refresh()
        if (lastState == State.INITIAL) {
            startInitialAnimation()
            DriverLogger.getInstance().debugMessage("controlPanel - INITIAL doInitialAnimate")
        } else {
            observeDragState()
            DriverLogger.getInstance().debugMessage("controlanel - doAfterEndOffAnimate")
        }
        // Tracking fires on every entry, whichever branch ran above.
        HomeOmegaUtil.trackStarcarBtnSw()
    }

    override fun requestState(nextState: State) {
        super.requestState(nextState)
        // The button stays visible only for CONNECTING, while the animation set is cancelled on
        // every request.
        if (nextState != State.CONNECTING) startBtn.visibility = View.GONE
        cancelAnimation()
    }

    override fun pause() {
    }

    override fun resume() {

    }

    override fun refresh() {
        updateVisibility()
    }

    private fun updateVisibility() {
        // Any indicator visibility other than VISIBLE (INVISIBLE or GONE) hides the start button.
        if (indicatorView.visibility != View.VISIBLE) {
            hideStartBtn()
        } else {
            showStartBtn()
        }
    }

    private fun cancelAnimation() {
        animatorSet.cancel()
    }

    private fun observeDragState() {
        startBtn.toBack {
            // Only a callback value of 2 shows the button; every other value hides it.
            if (it == 2) {
                startBtn.visibility = View.VISIBLE
            } else {
                startBtn.visibility = View.GONE
            }
        }
    }

    private fun startInitialAnimation() {
        startBtn.show()
    }
}
