/*
 * Receives callbacks from the serving-order page and applies them to the order cache, persistence
 * and navigation. Order payloads arrive as JSON strings and are parsed into NOrderInfo with the
 * shared Gson. They are then written to the current-order cache and saved. A full data change also
 * sends a local broadcast carrying the order id and status, and logs the status. One eagerly
 * created instance is exposed to callers.
 */
package app.order.change

import activity.ActivityManager2
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.order3.OrderCache
import app.order3.OrderPersistence
import app.orderflow.CarpoolStationHelper
import app.proxy.OrderNavigator
import com.didichuxing.driver.model.GsonProvider
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.order.model.NOrderInfo
import dravitro.order.ServingOrderListener
import orderlog.OrderStatusLogger

/**
 * 订单页面接口监听类
 */
class ServiceLocator : ServingOrderListener {

    /**
     * Opens the page through OrderNavigator only when the current activity is a FragmentActivity;
     * otherwise the call does nothing.
     */
    override fun exitServing() {
        val topActivity = ActivityManager2.getInstance().currentActivity
        if (topActivity is FragmentActivity) {
            OrderNavigator.getInstance().openPage(topActivity, true, true)
        }
    }

    override fun updateOrderDetailData(orderDetailInfo: String?) {
        // Null or empty strings are ignored.
        if (orderDetailInfo != null && orderDetailInfo.isNotEmpty()) {
            val serviceOrderModel = GsonProvider.getGson()
                .fromJson(orderDetailInfo, NOrderInfo::class.java)
            val currentOrder = OrderCache.getInstance().currentOrder
            // The cached current order is replaced only by a payload for the same order id. Any
            // other order is still saved to the database below.
            if (serviceOrderModel.mOrderId == currentOrder.mOrderId) {
                OrderPersistence.getInstance().updateCurrentOrder(serviceOrderModel, false)
            }

            //update DB
            OrderPersistence.getInstance().saveOrder(serviceOrderModel, false)
        }
    }

    override fun updateMapForArrivePoint() {
    }

    override fun deleteOrder(orderId: String?) {
        OrderCache.getInstance().removeOrder(orderId)
    }

    override fun onServingOrderStateExit(orderId: String?) {
        // currently nothing
    }

    override fun enterSendState() {
        CarpoolStationHelper.startOrderServices(OrderCache.getInstance().currentOrder)
    }

    override fun exitSendState() {
        CarpoolStationHelper.stopOrderServicesIfIdle()
    }

    override fun servingOrderDataDidChanged(orderBody: String?) {
        if (orderBody != null && orderBody.isNotEmpty()) {

            //parse to NOrderInfo
            val serviceOrderModel = GsonProvider.getGson()
                .fromJson(orderBody, NOrderInfo::class.java)

            //update cache
            OrderPersistence.getInstance().updateCurrentOrder(serviceOrderModel, false)

            //save to DB
            OrderPersistence.getInstance().saveOrder(serviceOrderModel, false)

            //send order status change broadcast
            val bundle = buildOrderBundle(serviceOrderModel)
            // Cache and database are written before this broadcast is sent. Receivers get the
            // order id and status in the bundle under the parameter_* keys.
            val intent =
                Intent("action_order_status_changed")
            intent.putExtra(
                "parameter_status_changed_bundle",
                bundle
            )
            LocalBroadcastManager.getInstance(DriverApplication.getInstance())
                .sendBroadcast(intent)
            // The status is logged as a string together with the same bundle.
            OrderStatusLogger.log(serviceOrderModel.mStatus.toString(), bundle)
        }
    }

    /**
     * A null order yields an empty Bundle.
     */
    private fun buildOrderBundle(orderInfo: NOrderInfo?): Bundle {
        val bundle = Bundle()
        orderInfo?.let {
            bundle.putString(
                "parameter_order_change_oid",
                it.mOrderId
            )
            bundle.putInt(
                "parameter_order_change_status",
                it.mStatus
            )
        }
        return bundle
    }

    companion object {
        @JvmStatic
        val instance: ServiceLocator = ServiceLocator()
    }
}
