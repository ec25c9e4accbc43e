/*
 * Sends one strive request for a single order and routes the HTTP answer. submit hands the request
 * fields and a callback to StriveOrderApi. The callback dismisses a loading indicator, parses the
 * response, and then reports an error to GrabOrderManager, forwards the parsed result there, or
 * passes it to the listener. updateOrder lets pushed results reach GrabOrderManager through the
 * same object.
 */
package com.didi.gsui.economy.common

import com.didi.gsui.economy.common.model.AbsStriveResult
import com.didi.gsui.economy.common.model.BroadBargainOrder
import com.didi.gsui.economy.common.model.EconomyResult
import com.didiglobal.driver.util.ViewTextUtils
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import event.Close2BargainDialogEvent
import driver.support.LoadingManager
import org.greenrobot.eventbus.EventBus
import app.order2.StriveOrderApi
import economy.bargain.GrabOrderManager
import app.tracking5.EconomyParser
import app.tracking5.BrariNorTracker

class BargainOrderSubmitter(
    private val oid: String,
    private val pickCount: Int?,
    private val tip: String?,
    private val extra: String?,
    private val remark: String?,
    private val order: BroadBargainOrder?,
    private val listener: StriveResultListener?,
) {
    private val callback = object : ResponseCallback<String> {
        override fun onSuccess(requestId: String?, response: String?) {
            trackFreeBargain()
            val result = EconomyParser.parseHttpStriveResult(response)
            // A null result also posts the close event, because its null code differs from
            // INVALID_PARAMS; only requests made with a tip ever post it.
            if (tip != null && result?.mResultCode != AbsStriveResult.StriveOrderResultCode.INVALID_PARAMS) {
                EventBus.getDefault().post(Close2BargainDialogEvent())
            }
            if (result == null) {
                GrabOrderManager.onStriveOtherError(oid)
            } else {
                handleResult(result)
            }
        }

        // On failure it hides the loading indicator and reports the order as errored, without
        // parsing anything or calling the listener.
        override fun onFailure(requestId: String?, error: NBaseResponse?) {
            trackFreeBargain()
            GrabOrderManager.notifyOrderError(oid)
        }
    }

    private fun handleResult(result: EconomyResult) {
        // Fills a blank oid from the request, so GrabOrderManager and tracking receive the order
        // id that was sent.
        if (ViewTextUtils.isBlank(result.mOid)) {
            result.mOid = oid
        }
        when (result.mResultCode) {
            AbsStriveResult.StriveOrderResultCode.SUCCESS,
            AbsStriveResult.StriveOrderResultCode.STRIVED_ORDER,
            AbsStriveResult.StriveOrderResultCode.OTHER,
            AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL -> {
                GrabOrderManager.handleStriveResult(result)
                BrariNorTracker.trackAcceptButtonClick(result.mOid, result.mOmgErrno, result.mIsHttpResult)
            }
            // WAIT defers to polling; it passes true here, while starting a bargain passes false.
            AbsStriveResult.StriveOrderResultCode.WAIT -> GrabOrderManager.startQuery(true)
            // Only INVALID_PARAMS and PICK_ORDER_THRESHOLD reach the listener; other codes go to
            // GrabOrderManager.
            AbsStriveResult.StriveOrderResultCode.INVALID_PARAMS -> listener?.onStriveResult(result)
            AbsStriveResult.StriveOrderResultCode.PICK_ORDER_THRESHOLD -> listener?.onStriveCancel(result)
            else -> GrabOrderManager.onStriveOtherError(oid)
        }
    }

    /**
     * Only dismisses the loading indicator shown under this tag; both success and failure call it
     * first.
     */
    private fun trackFreeBargain() {
        LoadingManager.getInstance().dismissByTag("trip_picker_free_bargain")
    }

    fun updateOrder(result: AbsStriveResult) {
        GrabOrderManager.handleStriveResult(result)
    }

    fun submit() {
        StriveOrderApi.striveOrder(oid, pickCount, tip, extra, remark, order, callback)
    }
}
