/*
 * Builds the list of passenger orders shown on a carpool card and pushes it to PassengerInfosView.
 * fetchData reads the current order and keeps the orders from the same travel that share its
 * station_id. It stores them in passengerOrders before calling setPassengerInfos. onStart
 * registers a local broadcast receiver and fetches once, and the receiver fetches again on two
 * order actions until onStop unregisters it. onResume walks passengerOrders to refresh each
 * passenger's IM conversation.
 */
package com.didi.gsui.orderflow.common.component.carpoolpassengersv2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import carpool.passengers.PassengerInfosView
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.sdk.mvp.IPresenter
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.driver.util.CollectionUtils
import im.HawaiiYawHandler
import app.core.log.DriverLogger
import app.order3.OrderCache
import order.serving2.OrderRepository

class CarpoolPassengersPresenterV2(context: Context?) : IPresenter<PassengerInfosView>(context) {
    /**
     * Holds the orders last sent to the view. fetchData rewrites it and syncPassengerIm reads it,
     * so it stays empty until the first fetch that reaches the view.
     */
    private val passengerOrders = ArrayList<NOrderInfo>()
    private fun syncPassengerIm() {
        if (!CollectionUtils.isListNotEmpty(passengerOrders)) {
            return
        }
        for (i in passengerOrders.indices) {
            // Looks up the cached copy by order id. Orders missing from OrderCache are skipped
            // instead of ending the loop.
            val orderInfo = OrderCache.getInstance().getOrder(passengerOrders[i].mOrderId)
                ?: continue
            // fall back to the order's business id when no IM business id is set
            HawaiiYawHandler.refreshConversation(if (orderInfo.im_business_id > 0) orderInfo.im_business_id else orderInfo.business_id, orderInfo.passenger_id)
        }
    }

    fun fetchData() {
        var orderInfo: NOrderInfo? = null
        // A thrown exception is only printed, which leaves orderInfo null, so the method returns
        // without touching the view.
        try {
            orderInfo = OrderRepository.getCurrentOrder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (orderInfo == null) {
            return
        }
        // With no station id there is nothing to match against, so the list already on screen
        // stays.
        if (TextUtils.isEmpty(orderInfo.station_id)) {
            return
        }
        // In this branch only the current order is shown, and the count of orders at the same
        // station is folded into its package text.
        if (orderInfo.mIsCarPool == 4) {
            var normalOrderNum = 0
            val normalOrderList = OrderRepository.getOrdersFor(orderInfo.mTravelId)
            if (CollectionUtils.isListNotEmpty(normalOrderList)) {
                for (normalOrderInfo in normalOrderList) {
                    // Example: three orders at this station, one of them with mStatus 4, give
                    // normalOrderNum 2, so a packageInfo of "X" becomes "2 X".
                    if (TextUtils.equals(orderInfo.station_id, normalOrderInfo.station_id) && normalOrderInfo.mStatus != 4) {
                        normalOrderNum++
                    }
                }
            }
            if (orderInfo.passenger_info != null) {
                if (normalOrderNum > 0 && !TextUtils.isEmpty(orderInfo.passenger_info.packageInfo)) {
                    orderInfo.passenger_info.localPackageInfo = normalOrderNum.toString() + " " + orderInfo.passenger_info.packageInfo
                } else {
                    // The reset keeps an earlier count from staying behind when nothing matches or
                    // packageInfo is empty.
                    orderInfo.passenger_info.localPackageInfo = ""
                }
            }
            passengerOrders.clear()
            passengerOrders.add(orderInfo)
            view.setPassengerInfos(passengerOrders)
        } else {
            val orderList = OrderRepository.getOrdersFor(orderInfo.mTravelId)
            // An empty or null list leaves passengerOrders and the view unchanged, unlike the
            // branch above, which always pushes to the view.
            if (CollectionUtils.isListNotEmpty(orderList)) {
                passengerOrders.clear()
                for (order in orderList) {
                    // Orders at other stations and orders with mStatus 4 are dropped. The current
                    // order is kept only if getOrdersFor returns it.
                    if (TextUtils.equals(orderInfo.station_id, order.station_id)) {
                        if (order.mStatus != 4) {
                            passengerOrders.add(order)
                        }
                    }
                }
                DriverLogger.getInstance().infoDefault("fetchData   order list size = " + orderList.size)
                view.setPassengerInfos(passengerOrders)
            }
        }
    }

    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }
            DriverLogger.getInstance().infoDefault("CarpoolPassengersPresenter  BroadcastReceiver acton= " + intent.action)
            // Any other action is ignored.
            when (intent.action) {
                "action_order_status_changed", "action_carpool_order_notification" -> fetchData()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("action_order_status_changed")
        intentFilter.addAction("action_carpool_order_notification")
        // Registration goes through the application-wide LocalBroadcastManager, and onStop
        // unregisters this same receiver instance, so onStart and onStop have to stay paired.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(mBroadcastReceiver, intentFilter)
        // Fetches at once so the card is filled before any broadcast arrives.
        fetchData()
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(mBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Works on whatever fetchData last stored, so it does nothing until a fetch has filled
        // passengerOrders.
        syncPassengerIm()
    }
}
