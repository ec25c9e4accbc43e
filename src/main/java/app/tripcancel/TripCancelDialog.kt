/*
 * Shows a bottom sheet that asks a driver to go ahead with or drop a trip cancellation, filled
 * from TripCancelControlData. onCreate sets the texts, binds the two buttons through an
 * ActionListener and schedules an automatic close after the data's effective time in seconds. The
 * primary button either sends an order flag or starts the cancel flow, depending on
 * interventionFlag. The secondary button posts a confirm-continue request. Both paths record a
 * tracking event with the order id before or after dismissing.
 */
package app.tripcancel

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.core.log.DriverLogger
import app.net.BffClient
import app.net.BffClient.BffParam
import app.order.cancel.CancelReasonManager
import com.didi.sdk.util.HandlerUtils
import com.didi.util.ServingOmegaUtil
import com.didiglobal.driver.core.support.agreelegal.LegalNoticeManager
import com.didiglobal.driver.core.support.protobuf.model.TripCancelControlData
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import order.bridge.OrderChannelHolder

internal class TripCancelDialog(
    val activity: Activity,
    val data: TripCancelControlData,
    private val startTime: Long,
    val channel: String,
    val interventionFlag: Boolean,
) : Dialog(activity, R.style.TopSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)
        // Back press and outside taps do not close the sheet; the buttons and the timer below
        // dismiss it.
        setCancelable(false)

        setContentView(R.layout.dialog_cancel_order_control);

        setWarnText(data.getWarnMsg())

        setAlertText(data.getAlertMsg())

        setCancelText(data.getCancelButtonText())
        setNotCancelText(data.getNotCancelButtonText())

        bindActions(object : ActionListener {

            override fun onPrimaryClick() {
                // Returns early when SystemUtil2.isFastClick reports a fast click, before any
                // request is made.
                if (SystemUtil2.isFastClick()) {
                    return
                }
                // With interventionFlag set, only the order flag goes through the order channel;
                // otherwise CancelReasonManager starts the cancel flow with the channel given to
                // this dialog.
                if (interventionFlag) {
                    OrderChannelHolder.sendOrderFlag(
                        true, data.oid,
                        data.getInterventionType()
                    )
                } else {
                    CancelReasonManager.startCancel(
                        true,
                        data.oid,
                        data.getInterventionType(),
                        channel
                    )
                }
                DriverLogger.getInstance()
                    .debugMessageWithTag("hahah_tag", "TripCancelControlDialog dismiss")
                ServingOmegaUtil.trackPickRefuseClPopupClick(data.oid)
                dismiss()
            }

            override fun onSecondaryClick() {
                triggerConfirm()
                dismiss()
                ServingOmegaUtil.trackPickRefusectPopupClick(data.oid)
            }
        })

        // effectiveTime is in seconds and is converted to milliseconds, so an effectiveTime of 15
        // fires this 15000 ms after creation.
        HandlerUtils.postDelayed(object : Runnable {
            override fun run() {
                // Does nothing once the dialog has already been closed by a button.
                if (!isShowing) {
                    return
                }
                // The dismiss is skipped when the legal notice manager reports the activity
                // unavailable, but the disappear event is still tracked.
                if (!LegalNoticeManager.getInstance().isActivityUnavailable(activity)) {
                    dismiss()
                }

                ServingOmegaUtil.trackPickRefusePopupDisappear(data.oid)
            }
        }, data.effectiveTime * 1000L)
    }

    /**
     * Must run after setContentView, since both buttons are looked up in the inflated layout; each
     * click forwards to the listener.
     */
    fun bindActions(listener: ActionListener) {
        findViewById<View>(R.id.btn_normal)!!.setOnClickListener { v ->
            notifyPrimaryClick(
                listener,
                v
            )
        }

        findViewById<View>(R.id.btn_confirm)!!.setOnClickListener { v ->
            notifySecondaryClick(
                listener,
                v
            )
        }
    }

    /**
     * Empty content hides the warning line; otherwise the line is shown and given the text.
     */
    fun setWarnText(content: CharSequence) {
        if (TextUtils.isEmpty(content)) {
            findViewById<View>(R.id.tv_warn_cl_hint).setVisibility(View.GONE)
        } else {
            findViewById<View>(R.id.tv_warn_cl_hint).setVisibility(View.VISIBLE)
            (findViewById<View>(2131297587) as TextView).setText(content)
        }
    }

    fun setCancelText(title: CharSequence) {
        (findViewById<View>(R.id.btn_normal) as TextView).setText(title)
    }

    fun setNotCancelText(title: CharSequence) {
        (findViewById<View>(R.id.btn_confirm) as TextView).setText(title)
    }

    fun setAlertText(title: CharSequence) {
        (findViewById<View>(R.id.tv_cancel_hint) as TextView).setText(title)
    }

    // 调用确认继续的接口
    private fun triggerConfirm() {
        // Sends the order id and intervention type to the confirm-continue endpoint, with
        // ConfirmCallback receiving the response.
        val params: ArrayList<BffParam> = ArrayList<BffParam>()
        params.add(BffParam("oid", data.oid))
        params.add(BffParam("intervention_type", data.getInterventionType()))
        BffClient.getInstance()
            .callList(
                "themis/dConfirmContinuePickUpPassenger",
                ConfirmCallback(),
                params
            )
    }

    private fun notifyPrimaryClick(listener: ActionListener, view: View) {
        listener.onPrimaryClick()
    }

    private fun notifySecondaryClick(listener: ActionListener, view: View) {
        listener.onSecondaryClick()
    }

    internal interface ActionListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    private class ConfirmCallback : ResponseCallback<NBaseResponse?> {
        override fun onSuccess(requestTag: String?, response: NBaseResponse?) {
        }

        override fun onFailure(requestTag: String?, response: NBaseResponse?) {
        }
    }
}
