/*
 * Builds a popup that cannot be dismissed with back and reports a cash back error with a title, a
 * message and one confirm button. The texts come from one of two sources: a formatted trip amount,
 * or the error part of the cash back or compensation detail held by the view model.
 * createButtonGroup builds the button group and createView then fills in its label, so the group
 * must exist first. The displayed texts are cached for tracking the confirm click, which then
 * calls callback.onCompleted. onDetach removes observers from both detail LiveData and resets
 * them.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.util.ServingOmegaUtil
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.createButtonGroup
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.tripend3.ActivityHost
import formatter.DistanceFormatter


class CashBackErrorMsgController(
    private val viewModel: TripEndViewModel,
    private val callback: ActivityHost,
    private val tripAmount: String, private val isCompensation: Boolean
) : PopupContent() {

    /**
     * Copies of the shown title and message, set at the end of updateContent and read by the
     * confirm-click tracking.
     */
    private var titleText: String? = ""
    private var contentText: String? = ""
    /**
     * Assigned in createButtonGroup and written in updateContent, which throws if the group is not
     * yet initialized.
     */
    private lateinit var btnGroup: GlobalButtonGroup
    private lateinit var titleMain: GlobalTextView
    private lateinit var contentMsg: GlobalTextView

    override fun createView(context: Context): View {
        val root =
            LayoutInflater.from(context).inflate(R.layout.tripendview_cashback_mail_error, null)
        titleMain = root.findViewById(R.id.title)
        contentMsg = root.findViewById(R.id.content)
        updateContent(context)
        return root
    }


    @SuppressLint("StringFormatInvalid")
    private fun updateContent(context: Context) {
        if (tripAmount == "") {
            // Without a trip amount the texts come from the cash back detail response
            context as LifecycleOwner
            if (!isCompensation) {
                val bean = viewModel.getCashBackDetailLiveData().value?.data
                // If the detail or its error is null, the views keep the layout's texts and
                // tracking reports those.
                bean?.error?.apply {
                    titleMain.text = this.title
                    contentMsg.text = this.content
                    btnGroup.button1Text = this.confirm
                }
                ServingOmegaUtil.trackOnlineChangeVerifyInvalidSwitch(
                    viewModel.getOrderId() ?: "",
                    titleMain.text.toString()
                )
            } else {
                val bean = viewModel.getCashBackCompDetailLiveData().value?.data
                bean?.error?.apply {
                    titleMain.text = this.title
                    contentMsg.text = this.content
                    btnGroup.button1Text = this.confirm
                }
                ServingOmegaUtil.trackCompensationVerifyInvalidSwitch(viewModel.getOrderId() ?: "", titleMain.text.toString())
            }
        } else {
            titleMain.text =context.getString(R.string.home_manual_email_switch_form_v2)
            contentMsg.text = context.getString(
              R.string.home_manual_email_switch_content_v2,
              (DistanceFormatter.Companion.getInstance().format(tripAmount.toDouble(), false))
            )
            btnGroup.button1Text = context.getString(R.string.home_manual_email_switch_button_v2)
            ServingOmegaUtil.trackOnlineChangeVerifyInvalidSwitch(viewModel.getOrderId() ?: "", titleMain.text.toString())
        }
        // Read back from the views so the cache matches whichever branch filled them.
        titleText = titleMain.text?.toString()
        contentText = contentMsg.text?.toString()
        ServingOmegaUtil.trackCashAbnormalSwitch(titleText,contentText)
    }

    override fun isBackDismissible(): Boolean {
        return false
    }

    override fun createButtonGroup(context: Context): GlobalButtonGroup? {
        btnGroup = context.createButtonGroup {
            setUnionStyle(0)
            setSingleButtonStyle(0)
            setButton1Listener {
                ServingOmegaUtil.trackCashAbnormalConfirmClick(titleText, contentText)
            callback.onCompleted()
            }
        }
        return btnGroup
    }

    override fun onDetach(context: Context) {
        // The cast lets context be passed as the LifecycleOwner for removeObservers.
        context as LifecycleOwner
        viewModel.getCashBackDetailLiveData().removeObservers(context)
        viewModel.getCashBackCompDetailLiveData().removeObservers(context)
        // Both details are reset so a later popup does not read stale error texts.
        viewModel.resetCashBackDetailLiveData()
        viewModel.resetCashBackCompDetailLiveData()
    }
}
