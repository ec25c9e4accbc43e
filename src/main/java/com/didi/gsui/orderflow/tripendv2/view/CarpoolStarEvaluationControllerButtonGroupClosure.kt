/*
 * Configures the star-evaluation button group and sends each click to the controller and its view
 * model. Tapping the "later" button submits the comment with false and sets submit state 1.
 * Tapping that button while it is disabled sets state 0 and shows a warning. The "rate again"
 * button marks the evaluation completed, tracks the click and submits with true.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import com.didi.util.ServingOmegaUtil
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.ui.util.ToastUtil

internal class CarpoolStarEvaluationControllerButtonGroupClosure(
        private val context: Context,
        private val controller: CarpoolStarEvaluationController) : (GlobalButtonGroup.Builder) -> Unit {
    override fun invoke(builder: GlobalButtonGroup.Builder) {
        builder.setUnionStyle(3)
        builder.setSingleButtonStyle(0)

        builder.setButton1Text(context.getString(R.string.tripend_v2_evaluation_btn_later))
        builder.setButton1Listener { onLaterClick() }

        // Handles taps on button 1 while it is disabled. Those taps only warn and never submit.
        builder.setButton1DisableListener { onSubmitClick(context) }

        builder.setButton3Text(context.getString(R.string.tripend_v2_evaluation_btn_rate_again))
        builder.setButton3Listener { onRateAgainClick() }
    }

    private fun onLaterClick() {
        val viewModel = controller.viewModel
        viewModel.submitComment(false)
        // The comment is submitted before the state changes to 1.
        controller.setSubmitState(1)
    }

    private fun onSubmitClick(context: Context) {
        val viewModel = controller.viewModel
        // Both branches set state 0 first, and only the warning text differs between tag versions.
        if (viewModel.isVersionTwoTags) {
            controller.setSubmitState(0)
            // The first warning shows when every passenger is rated but a rating below five lacks
            // a tag or comment; an unrated passenger gets the second one.
            if (!viewModel.getTagStore().hasUnrated() && !viewModel.getTagStore().isComplete()) {
                ToastUtil.showWarning(context.getString(R.string.tripend_v2_evaluation_btn_pop_1))
            } else {
                ToastUtil.showWarning(context.getString(R.string.tripend_v2_evaluation_btn_pop_2))
            }
        } else {
            controller.setSubmitState(0)
            ToastUtil.showWarning(context.getString(R.string.tripend_v2_evaluation_tips_1))
        }
    }

    private fun onRateAgainClick() {
        val viewModel = controller.viewModel
        // Marked completed before submitComment(true) is called.
        viewModel.markCompleted()
        ServingOmegaUtil.trackStarEvaluateSkipClick()
        viewModel.submitComment(true)
    }
}
