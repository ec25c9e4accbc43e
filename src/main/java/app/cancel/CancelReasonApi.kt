/*
 * Sends the two cancel-reason requests for an order to the BFF client: one fetches the reason list
 * and one saves the chosen reason. Each public method queues its request on the shared background
 * executor and returns at once. Results arrive only through the given callback, and both requests
 * send cancel_role 2.
 */
package app.cancel

import com.didi.gsui.orderflow.tripend.model.TripCommitCancelReasonResponse
import com.didi.gsui.orderflow.tripend.model.TripGetCancelReasonResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.net.BffClient
import app.concurrent.BackgroundExecutor

class CancelReasonApi {

    companion object {
        /**
         * 取消原因提交
         */
        fun submitCancelReason(oid: String,
                               reasonId: String,
                               callback: ResponseCallback<TripCommitCancelReasonResponse>) {
            // The request runs on the background executor, not the caller's thread. The callback
            // may therefore be invoked after this method has returned.
            BackgroundExecutor.getInstance().execute { saveCancelReasonRequest(callback, oid, reasonId) }
        }

        private fun saveCancelReasonRequest(callback: ResponseCallback<TripCommitCancelReasonResponse>,
                                            oid: String,
                                            reasonId: String) {
            // Posts to themis/saveCancelReason with the order id, the selected reason id and
            // cancel role 2.
            BffClient.getInstance().callVarargs("themis/saveCancelReason",
                    callback,
                    BffClient.BffParam("oid", oid),
                    BffClient.BffParam("reason_id", reasonId),
                    BffClient.BffParam("cancel_role", 2))
        }

        /**
         * 司机取消原因
         */
        fun getCancelReasonList(oid: String,
                                callback: ResponseCallback<TripGetCancelReasonResponse>) {
            BackgroundExecutor.getInstance().execute { fetchCancelReasonListRequest(callback, oid) }
        }

        private fun fetchCancelReasonListRequest(callback: ResponseCallback<TripGetCancelReasonResponse>,
                                                 oid: String) {
            // Sends only the order id and cancel role 2. No reason id is needed to list reasons.
            BffClient.getInstance().callVarargs("themis/getCancelReasonList",
                    callback,
                    BffClient.BffParam("oid", oid),
                    BffClient.BffParam("cancel_role", 2))
        }
    }
}
