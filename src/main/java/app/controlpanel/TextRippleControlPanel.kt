/*
 * Adds a label to the ripple panel. On entering the state the label is shown and color-animated
 * between two brand colors. On any state request it is hidden, after the parent has stopped the
 * ripple and reset the label's opacity and offset.
 */
package app.controlpanel

import android.view.View
import coloranim.ColorAnimator
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelView
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController

class TextRippleControlPanel(view: ControlPanelView) : AbstractRippleControlPanel(view) {
    override fun setState(lastState: IStateController.State) {
        super.setState(lastState)
        showLabel()
    }

    override fun requestState(nextState: IStateController.State) {
        super.requestState(nextState)
        getLabel().visibility = View.GONE
    }

    private fun showLabel() {
        getLabel().visibility = View.VISIBLE
        ColorAnimator.animate(getLabel(), R.color.DiSemantic_Brand_2, R.color.DiSemantic_Brand_1)
    }
}
