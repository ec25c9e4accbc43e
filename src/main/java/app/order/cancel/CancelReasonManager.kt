/*
 * Runs a driver-side order cancel: cancelOrder fetches the cancel reasons for an order and stores
 * the response. launchCancelReason then opens the reason screen, sends a reassign request at once,
 * or runs a reassign pre-check. The singleton's mutable flags carry state between these steps, so
 * startCancel sets its flags only after cancelOrder has sent the request. Reassign results are
 * posted on EventBus, and once register2 has been called the manager also listens there for
 * StringPair cancel requests.
 */
package app.order.cancel

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cancel.CancelReasonApi
import app.order.config.SolteTixConfigStore
import app.order.phoneprotect.OrderPhoneHelper
import app.orderflow.CarpoolStationHelper
import app.tracking2.ActionConstants
import app.ui.util.ToastUtil
import com.didi.gsui.orderflow.tripend.model.TripGetCancelReasonResponse
import com.didi.gsui.orderflow.tripend.tripcancel.TripCancelReasonActivity
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.model.StringPair
import com.didichuxing.driver.orderflow.common.net.model.NSeriesOrderCancelResponse
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import order.api.CancelOrderRequest

object CancelReasonManager {
    /**
     * Read-only from outside; only cancelOrder updates it, and only when it is given a non-null
     * oid.
     */
    var isSameOrder = false
        private set
    /**
     * True only after startCancel; every cancelOrder call resets it to false, so a plain or
     * EventBus-triggered cancel takes the branches for not in progress.
     */
    private var cancelInProgress = false
    var orderType = ""
        private set
    /**
     * Consulted only when cancelInProgress is true and there is no conflict; false then skips the
     * reason screen.
     */
    private var reasonPageEnabled = true
    var cancelResponse: TripGetCancelReasonResponse? = null

    /**
     * True when the last stored reason response has errno 10001; a null response counts as no
     * conflict.
     */
    val isCancelConflict: Boolean get() = cancelResponse?.errno == 10001

    /**
     * Example: startCancel(show = false) with a response of errno 0 gives cancelInProgress true
     * and reasonPageEnabled false, so the reassign request goes out with no screen. With errno
     * 10001 the request goes out whatever show was.
     */
    private fun launchCancelReason(oid: String, channel: String) {
        if (!isCancelConflict) {
            if (!cancelInProgress || reasonPageEnabled) {
                // Falls back to the application's current activity; if both are null, nothing is
                // launched.
                val topActivity = BaseRawActivity.getTopActivity() ?: DriverApplication.getInstance().currentActivity
                topActivity?.let {
                    Intent(it, TripCancelReasonActivity::class.java).apply {
                        putExtra("params_oid", oid)
                        putExtra("channel", channel)
                        it.startActivity(this)
                    }
                }
            } else {
                requestCancelReason(oid, orderType, channel)
            }
        } else if (cancelInProgress) {
            requestCancelReason(oid, orderType, channel)
        } else {
            val topActivity = BaseRawActivity.getTopActivity() ?: DriverApplication.getInstance().currentActivity
            topActivity?.let {
                OrderPhoneHelper.getInstance().requestReassignPreJudge(it, oid, orderType, channel)
            }
        }
    }

    /**
     * With a null oid, only orderType and the tracking call run; no request is sent and no loading
     * indicator is shown.
     */
    fun cancelOrder(oid: String?, type: String, channel: String) {
        orderType = type
        if (oid != null) {
            BaseRawActivity.findLaunchedActivity()?.let {
                CarpoolStationHelper.showGlobalLoading(it)
            }
            cancelInProgress = false
            // True only when oid matches the serial order id held in SolteTixConfigStore.
            isSameOrder = TextUtils.equals(SolteTixConfigStore.getInstance().serialOrderIdStored, oid)
            // On failure and on a null success alike, the loader is hidden, a warning toast is
            // shown and ACTION_CANCEL_ORDER is broadcast locally, leaving cancelResponse
            // unchanged.
            CancelReasonApi.getCancelReasonList(oid, object : ResponseCallback<TripGetCancelReasonResponse> {
                override fun onFailure(tag: String?, response: NBaseResponse?) {
                    CarpoolStationHelper.hideGlobalLoading()
                    ToastUtil.showWarningRes(R.string.gs_pas_err_busy)
                    val intent = Intent(ActionConstants.ACTION_CANCEL_ORDER)
                    LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent)
                }

                override fun onSuccess(tag: String?, response: TripGetCancelReasonResponse?) {
                    CarpoolStationHelper.hideGlobalLoading()
                    if (response != null) {
                        cancelResponse = response
                        launchCancelReason(oid, channel)
                    } else {
                        val intent = Intent(ActionConstants.ACTION_CANCEL_ORDER)
                        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent)
                        ToastUtil.showWarningRes(R.string.gs_pas_err_busy)
                    }
                }
            })
        }
        // Runs even for a null oid, and reads whichever cancelResponse is stored when this line
        // runs; onSuccess is the only place that replaces it.
        ServingOmegaUtil.trackDriverCancelOrder(oid, type, !isCancelConflict)
    }

    /**
     * The isRegistered check keeps repeated calls from registering this object with EventBus
     * twice.
     */
    fun register2() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun startCancel(show: Boolean, oid: String?, orderType: String?, channel: String) {
        cancelOrder(oid, orderType ?: "", channel)
        // Must follow cancelOrder, which resets cancelInProgress to false; setting these flags
        // first would leave it false when the reason callback reads it.
        reasonPageEnabled = show
        cancelInProgress = true
    }

    fun unregister2() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun requestCancelReason(oid: String, type: String, channel: String) {
        CancelOrderRequest().reassignOrder(oid, type, object : ResponseCallback<NSeriesOrderCancelResponse?> {
            override fun onSuccess(tag: String?, response: NSeriesOrderCancelResponse?) {
                if (response != null) {
                    // A null success response posts nothing, and this path always sets pid to -1.
                    EventBus.getDefault().post(CancelTripFromPushAction(response, oid, -1, channel))
                }
            }

            override fun onFailure(tag: String?, response: NBaseResponse?) {
                ToastUtil.showWarning(response?.errmsg)
            }
        })
    }

    /**
     * Delivered only while registered through register2; first is used as the oid, second as the
     * channel, and the order type is left empty.
     */
    @Subscribe
    fun onCancelOrder(stringPair: StringPair?) {
        if (stringPair != null) {
            cancelOrder(stringPair.first, "", stringPair.second)
        }
    }

    data class CancelTripFromPushAction(val cancelResponse: NSeriesOrderCancelResponse, val oid: String, val pid: Int, val channel: String)
}
