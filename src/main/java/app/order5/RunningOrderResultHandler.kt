/*
 * Receives the outcome of order recovery and spreads it across the app. A recovered detail is
 * parsed, sets the navigation voice mode, is persisted, and when it holds a current order it
 * closes the proxy and navigates to that order. Each outcome ends with a local broadcast: 1 for a
 * non-empty detail, 0 for an empty one, -1 for failure.
 */
package app.order5

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.flutter.orderrecovery.OrderRecoveryCallback
import app.order3.OrderPersistence
import app.proxy.CloseableProxy
import app.proxy.OrderNavigator
import com.didichuxing.driver.model.GsonProvider
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.support.util.isEmptyString
import com.didiglobal.driver.order.model.OrderDetailResponse
import map.nav.NavSetter

class RunningOrderResultHandler : OrderRecoveryCallback {

    private fun sendResultBroadcast(result: Int) {
        val intent = Intent("action_running_order_result")
        intent.putExtra("param_running_order_result", result)
        // The retry flag is always false for results sent from here.
        intent.putExtra("param_running_order_result_retry", false)
        val context: Context = DriverApplication.getInstance().applicationContext
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun updateOrderState(response: OrderDetailResponse?) {
        if (null == response || null == response.mCurOrder) {
            NavSetter.setVoiceMode(-2)
        } else {
            NavSetter.setVoiceMode(response.mCurOrder.travelMode)
        }
    }

    override fun onRecoverySuccess(orderDetail: String?, tipsDetail: String?) {
        if (orderDetail != null && !isEmptyString(orderDetail)) {
            // The raw JSON string is also passed on to persistence next to the parsed object.
            val orderDetailResp = GsonProvider.getGson().fromJson(orderDetail, OrderDetailResponse::class.java)
            updateOrderState(orderDetailResp)
            OrderPersistence.getInstance().handleOrderDetailResponse(orderDetailResp, orderDetail)
            // Only a detail that carries a current order triggers navigation; the order id and
            // status are handed over as an activity result.
            if (null != orderDetailResp.mCurOrder) {
                CloseableProxy.getInstance().close()
                val intent = Intent()
                intent.putExtra("params_oid", orderDetailResp.mCurOrder.mOrderId)
                OrderNavigator.getInstance().onActivityResult(orderDetailResp.mCurOrder.mStatus, intent)
            }
            // 1 is broadcast even when the detail had no current order.
            sendResultBroadcast(1)
        } else {
            updateOrderState(null)
            sendResultBroadcast(0)
        }
    }

    override fun onRecoveryFail(isFinished: Boolean, msg: String?) {
        // Failure resets the voice mode the same way as an empty detail, but its -1 result lets
        // receivers tell the two cases apart.
        updateOrderState(null)
        sendResultBroadcast(-1)
    }
}
