/*
 * Runs a ripple animation and a status label for a control-panel state that always reports
 * START_OFF with priority 999. Entering the state shows and starts the ripple. A request for any
 * other state stops and hides it, and pause, resume and refresh switch the same ripple view on and
 * off from outside. Subclasses reach the label through getLabel and add their own steps around
 * setState and requestState.
 */
package app.controlpanel

import android.view.View
import android.widget.TextView
import app.orientation.VisibilityListener
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelView
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.RippleSurfaceViewNewV2
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.ControlPanelState
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController
import config.ConfigManager
import app.util13.ViewHelper

abstract class AbstractRippleControlPanel(view: ControlPanelView) : ControlPanelState(view), VisibilityListener {
    private val rippleView: RippleSurfaceViewNewV2 = view.findViewById(R.id.labelRipple)
    private val label: TextView = view.findViewById(R.id.state_label_start_off)

    override fun isValid(): Boolean {
        return true
    }

    override fun setState(lastState: IStateController.State) {
        super.setState(lastState)
        rippleView.visibility = View.VISIBLE
        rippleView.startRipple()
        showStartBtn()
    }

    override fun requestState(nextState: IStateController.State) {
        super.requestState(nextState)
        // The check is by identity against the fixed START_OFF, so a request for START_OFF itself
        // leaves the ripple running and visible.
        if (nextState !== getState()) {
            rippleView.stopRipple()
            if (rippleView.visibility == View.VISIBLE) {
                rippleView.visibility = View.GONE
            }
        }
        // Runs on every request, whatever the next state, and restores full opacity and zero
        // vertical offset.
        resetLabel()
    }

    private fun resetLabel() {
        label.alpha = 1f
        label.translationY = 0f
    }

    override fun pause() {
        // The ripple is stopped only when the config flag is on, but it is hidden either way.
        if (ConfigManager.getInstance().isEnabled) rippleView.stopRipple()
        if (rippleView.visibility == View.VISIBLE) {
            rippleView.visibility = View.GONE
        }
    }

    override fun refresh() {
        // Since getState here always returns START_OFF, this branch shows and restarts the ripple
        // unless a subclass overrides getState.
        if (getState() === IStateController.State.START_OFF) {
            if (rippleView.visibility == View.GONE) {
                rippleView.visibility = View.VISIBLE
            }
            rippleView.startRipple()
        } else {
            rippleView.stopRipple()
            if (rippleView.visibility == View.VISIBLE) {
                rippleView.visibility = View.GONE
            }
        }
    }

    override fun resume() {
        if (rippleView.visibility == View.GONE) {
            rippleView.visibility = View.VISIBLE
        }
        rippleView.startRipple()
    }

    override fun getState(): IStateController.State {
        return IStateController.State.START_OFF
    }

    override fun getPriority(): Int {
        return 999
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // The visible flag is not read: the label is redrawn on any change, as long as it is still
        // attached.
        if (ViewHelper.isViewAttached(label)) {
            label.invalidate()
        }
    }

    fun getLabel(): TextView {
        return label
    }

    companion object
}
