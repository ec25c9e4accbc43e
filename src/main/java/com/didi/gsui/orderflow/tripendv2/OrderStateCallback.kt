/*
 * Callback for an order state request that always hides the global loading indicator and then
 * finishes the trip end activity, whether the request worked or not. On failure, or when the
 * response is missing or its status is below 5, it first passes the order id to
 * OrderRepository.requestOrderDetailCallback under the "params_oid" extra.
 */
package com.didi.gsui.orderflow.tripendv2

import android.content.Intent
import com.didichuxing.driver.orderflow.tripend.model.NOrderStateResponse
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.orderflow.CarpoolStationHelper
import order.serving2.OrderRepository

/**
 * 无关单判断兜底
 * */
class OrderStateCallback(
    private val orderId: String,
    private val activity: TripEndV2Activity,
) : ResponseCallback<NOrderStateResponse> {

    override fun onFailure(reqTag: String?, nBaseResponse: NBaseResponse?) {
        CarpoolStationHelper.hideGlobalLoading()
        // Failure takes the same path as a low status.
        OrderRepository.requestOrderDetailCallback(
            Intent().putExtra("params_oid", orderId),
            null
        )
        activity.finish()
    }

    override fun onSuccess(reqTag: String?, response: NOrderStateResponse?) {
        CarpoolStationHelper.hideGlobalLoading()
        // A null response counts as below 5; a status of 5 or higher skips the repository call.
        if (null == response || response.order_status < 5) {
            OrderRepository.requestOrderDetailCallback(
                Intent().putExtra("params_oid", orderId),
                null
            )
        }
        // Finish always runs after any repository call.
        activity.finish()
    }
}
