/*
 * Base class for the control panel's states. It gives each state the start button and its
 * indicator, found by id in the panel view. It can show or hide the indicator's parent container,
 * and it changes the button's end margin to match. Its state-change methods only write debug log
 * lines, which include the concrete subclass name.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller

import android.view.View
import android.view.ViewGroup
import app.core.log.DriverLogger
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelStartBtn
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelView

abstract class ControlPanelState(private val panelView: ControlPanelView) : IStateController {

    private val tag = "ControlPanelState"

    /* 开始接单按钮 */
    open val startBtn: ControlPanelStartBtn = panelView.findViewById(R.id.switch_button)

    /* 开始接单按钮的indicator */
    open val indicatorView: View = panelView.findViewById(R.id.switch_button_drawer)

    /**
     * The visibility check turns repeated calls into no-ops, so the margin is only set and a
     * layout pass only requested when the container actually changes state.
     */
    fun hideStartBtn() {
        // What gets hidden is the indicator's parent, so every sibling in that container
        // disappears with it.
        val container = indicatorView.parent as ViewGroup
        if (container.visibility != View.GONE) {
            container.visibility = View.GONE
            (startBtn.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                panelView.resources.getDimensionPixelSize(R.dimen.driver_30)
            startBtn.requestLayout()
        }
    }

    fun showStartBtn() {
        val container = indicatorView.parent as ViewGroup
        if (container.visibility != View.VISIBLE) {
            container.visibility = View.VISIBLE
            (startBtn.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                panelView.resources.getDimensionPixelSize(R.dimen.driver_24)
            startBtn.requestLayout()
        }
    }

    /**
     * Only logs the entry, using the runtime class name so each subclass is told apart in the log;
     * it changes no views.
     */
    override fun setState(lastState: IStateController.State) {
        DriverLogger.getInstance().debugMessageWithTag(
            tag,
            "enter ${this.javaClass.simpleName} from $lastState"
        )
    }

    override fun requestState(nextState: IStateController.State) {
        DriverLogger.getInstance().debugMessageWithTag(
            tag,
            "exit ${this.javaClass.simpleName} to $nextState"
        )
    }
}
