/*
 * Configures a button group builder for star evaluation. It sets a submit button, a handler for
 * taps on the disabled submit button that shows a toast explaining what is missing, and a third
 * button. The third button marks the comment completed, logs a skip and submits with true instead
 * of false.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import com.didi.util.ServingOmegaUtil
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.ui.util.ToastUtil

internal class StarEvaluationControllerButtonGroupClosure(private val context: Context, private val controller: StarEvaluationController) :
    Function1<GlobalButtonGroup.Builder, Unit> {

    override fun invoke(builder: GlobalButtonGroup.Builder) {
        builder.apply {
            setUnionStyle(3)
            setButton1Text(context.getString(R.string.submit))
            // Sets the controller state to 1 before submitting with false.
            setButton1Listener { _ ->
                controller.setState(1)
                controller.viewModel.submitComment(false)
            }

            setButton1DisableListener { _ ->
                val viewModel = controller.viewModel
                if (viewModel.isVersionTwoTags) {
                    controller.setState(0)
                    // A missing rating counts as 0, which selects the rate-first toast; a rating
                    // of 4, for example, selects the no-feedback toast instead.
                    val score = viewModel.commentState.getRating() ?: 0
                    if (score == 0) {
                        ToastUtil.showWarning(context.getString(R.string.please_rate_before_submit))
                    } else {
                        ToastUtil.showWarning(context.getString(R.string.reported_without_fb_tips))
                    }
                } else {
                    ToastUtil.showWarning(context.getString(R.string.please_choose))
                }
            }
            setButton3Text(context.getString(R.string.errcode_cancel_pay))
            setButton3Listener { _ ->
                controller.viewModel.markCompleted()
                ServingOmegaUtil.trackStarEvaluateSkipClick()
                controller.viewModel.submitComment(true)
            }
        }
    }
}
