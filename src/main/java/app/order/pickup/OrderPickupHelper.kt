/*
 * Requests the route detail for the current order's travel id and reports the outcome to a
 * PickupListener. The global loader is hidden on every outcome before the listener is told. Errno
 * 0 passes the response on. Errno 50019 with a first order fails and broadcasts that order's oid
 * locally. Any other errno, a null body or a network failure fails and shows a warning toast.
 */
package app.order.pickup

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.concurrent.BackgroundExecutor
import app.orderflow.CarpoolStationHelper
import app.order3.OrderCache
import app.ui.util.ToastUtil
import com.didi.gsui.orderflow2.common.comp.psgconfirm.model.OrdersPickResponse
import com.didichuxing.driver.sdk.DriverApplication
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.NetRequest
import com.garvidor.didi.tnet.OneNetClient
import com.garvidor.didi.tnet.ResponseCallback

class OrderPickupHelper {
    /**
     * Loading is shown before the current order is checked; with no current order the loader is
     * hidden and the listener fails.
     */
    fun checkPickOrders(context: Activity, listener: PickupListener) {
        CarpoolStationHelper.showGlobalLoading(context)
        val info = OrderCache.getInstance().getCurrentOrder() ?: run {
            CarpoolStationHelper.hideGlobalLoading()
            listener.failed()
            return
        }
        val travelId = info.mTravelId
        this.requestOrdersPick(travelId, object : ResponseCallback<OrdersPickResponse?> {
            override fun onFailure(tag: String?, response: NBaseResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                notifyFailure(listener)
            }

            override fun onSuccess(tag: String?, response: OrdersPickResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                if (response != null) {
                    val errno = response.errno
                    if (errno == 0) {
                        listener.success(response)
                        return
                    } else if (errno == 50019 && response.orders.isNotEmpty() && response.orders[0] != null) {
                        listener.failed()
                        val pickIntent = Intent("order_station_has_unarrival_orders")
                        pickIntent.putExtra("next_oid", response.orders[0].oid)
                        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(pickIntent)
                        return
                    }
                }
                notifyFailure(listener)
            }

        })
    }

    /**
     * Every failure except the 50019 case comes through here, so only those failures show the
     * toast.
     */
    private fun notifyFailure(listener: PickupListener) {
        listener.failed()
        // string resource id
        ToastUtil.showWarningRes(2131823548)
    }

    private fun requestOrdersPick(travelId: String, callback: ResponseCallback<OrdersPickResponse?>) {
        // Only the start of the request moves to the background executor; which thread runs the
        // callback is up to OneNetClient.
        BackgroundExecutor.getInstance().execute{
            requestPickOrder(travelId, callback)
        }
    }

    companion object {

            private fun requestPickOrder(travelId: String, callback: ResponseCallback<OrdersPickResponse?>) {
                val req = NetRequest.Builder().setApiName("dRouteDetail")
                        .addParam("travel_id", travelId)
                        .addParam("new_price_conf", 1)
                        .build()
                OneNetClient.getInstance().request(req, callback)
            }
        }
}
