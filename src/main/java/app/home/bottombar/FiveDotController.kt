/*
 * Shows the five-dot connecting animation in the control panel as the CONNECTING state, which is
 * always valid and has a fixed priority of 999. setState shows the dots at once, unless the
 * previous state was IDLE. In that case it binds a start-button callback and lets that callback
 * decide. requestState hides the dots and the start button on the way out. dismissPending is true
 * from setState until the next requestState, and while it is true the callback also calls
 * showStartBtn.
 */
package app.home.bottombar

import android.view.View
import app.omega.DriverStatusManager
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelStateManager
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelView
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.FiveDotView
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.IntValueListener
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.ControlPanelState
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController

class FiveDotController(view: ControlPanelView) : ControlPanelState(view) {
    private val fiveDotView: FiveDotView

    private var dismissPending: Boolean = false

    init {
        fiveDotView = view.findViewById(R.id.five_dot_dispatch_mode_select)
    }

    override fun getState(): IStateController.State {
        return IStateController.State.CONNECTING
    }

    override fun refresh() {
        fiveDotView.setDescription(ControlPanelStateManager.getInstance().statusText)
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun getPriority(): Int {
        return 999
    }

    override fun pause() {
        hideFiveDot()
    }

    override fun resume() {
        showFiveDot()
    }

    private fun showFiveDot() {
        fiveDotView.visibility = (View.VISIBLE)
        fiveDotView.startAnimations()
        fiveDotView.setDescription(ControlPanelStateManager.getInstance().statusText)
    }

    /**
     * Only cancels the animation and leaves visibility unchanged, so pause keeps the view on
     * screen without motion.
     */
    private fun hideFiveDot() {

        fiveDotView.cancelAnimation()
    }

    private fun bindStateCallback() {
        startBtn.toStart(object : IntValueListener {
            override fun onValueChanged(state: Int) {
                // For value 3, the dots show when the driver is offline, and the panel moves to
                // START_OFF when online. The start button is hidden for every value.
                if (state == 3) {
                    if (!DriverStatusManager.getInstance().isOnline) {
                        showFiveDot()
                    } else {
                        val next = ControlPanelStateManager.getInstance()
                        next.transitionTo(IStateController.State.START_OFF)
                    }
                    startBtn.visibility = View.GONE
                } else {
                    startBtn.visibility = View.GONE
                }

                if (dismissPending) {
                    showStartBtn()
                }
            }
        })
    }

    override fun requestState(nextState: IStateController.State) {
        // Cleared before the state change, so a start-button callback that fires after leaving no
        // longer calls showStartBtn.
        dismissPending = false
        super.requestState(nextState)
        startBtn.visibility = View.GONE
        fiveDotView.visibility = View.GONE
        hideFiveDot()
    }

    override fun setState(lastState: IStateController.State) {
        // Set before super.setState, so a callback triggered during that call already sees it.
        dismissPending = true
        super.setState(lastState)

        if (lastState == IStateController.State.IDLE) {
            bindStateCallback()
        } else {
            showFiveDot()
        }

    }
}
