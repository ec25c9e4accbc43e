/*
 * Starts and stops the VoIP session for the current order as this module is hidden and shown.
 * onHide starts VoipServingHelper with the order's voipSessionId, but only when the order is not a
 * carpool and its mStatus is 1 or 2. Before starting, it registers a local receiver for order
 * status changes. The session is reset and the receiver unregistered either by a status-change
 * broadcast carrying change status 4 or by the next onShow, whichever comes first.
 */
package com.didi.gsui.main.singlemap.orderserving.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import registry.AutoRegistered
import com.didichuxing.driver.sdk.DriverApplication
import app.proxy2.ModuleLifecycle
import app.order3.OrderCache
import voip.VoipServingHelper

/**
 * 语音服务管理类
 */
@AutoRegistered
class VoipServingManager : ModuleLifecycle {

    /**
     * Keeps the last receiver built by registerOrderStatusReceiver so
     * unregisterOrderStatusReceiver can find it; it is assigned even when no application context
     * was available and nothing was registered.
     */
    private var orderStatusReceiver: BroadcastReceiver? = null

    override fun onAttach(context: Context) {

    }

    override fun onShow() {
        VoipServingHelper.getInstance().reset()
        unregisterOrderStatusReceiver()
    }

    override fun onHide() {
        val currentOrder = OrderCache.getInstance().currentOrder
        currentOrder?.let {
            if (!currentOrder.isCarPool() && (it.mStatus == 1
                        || it.mStatus == 2)) {
                // 启动语音业务
                registerOrderStatusReceiver()
                // The receiver is registered before start, so a status change that arrives right
                // after the session starts is already caught.
                VoipServingHelper.getInstance().start(it.voipSessionId)
            }
        }
    }

    // 注册监听订单改变广播接收者(VOIP语音业务)
    private fun registerOrderStatusReceiver() {
        val orderChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    when (it.action) {
                        "action_order_status_changed" -> {
                            val bundle = it.getBundleExtra("parameter_status_changed_bundle")
                            //订单改变的状态
                            val changeState = bundle?.getInt("parameter_order_change_status", -1)
                                    ?: -1
                            // A missing bundle or missing key yields -1, which never equals 4, so
                            // such broadcasts leave the session running.
                            if (changeState == 4) {
                                // 停止VoIP业务
                                VoipServingHelper.getInstance().reset()
                                // 反注册广播
                                unregisterOrderStatusReceiver()
                            }
                        }
                    }
                }
            }
        }
        val context = DriverApplication.getInstance().applicationContext
        context?.let {
            // Registered on the application context's LocalBroadcastManager, so only broadcasts
            // sent through that same in-process manager reach it.
            LocalBroadcastManager.getInstance(context).registerReceiver(orderChangeReceiver,
                    IntentFilter("action_order_status_changed"))
        }
        orderStatusReceiver = orderChangeReceiver
    }

    private fun unregisterOrderStatusReceiver() {
        val orderChangeReceiver = orderStatusReceiver
        orderChangeReceiver?.let {
            val context = DriverApplication.getInstance().applicationContext
            context?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(orderChangeReceiver)
            }
        }
    }
}
