/*
 * Shows a Flutter order-finish page and closes it when certain local broadcasts arrive. onCreate
 * calls super.onCreate, reads "oid" from the page parameters into orderId, and only then registers
 * orderReceiver. onDestroy unregisters it before calling super. A cancel broadcast closes the page
 * only if its "params_oid" equals orderId; the exit and status-error actions close it
 * unconditionally, and the customer-report action is only logged. The Flutter path is gated by
 * SwitchState.
 */
package com.didiglobal.biz_flutter.finishorder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.tracking2.ActionConstants
import chat.ChatSettings
import com.didi.flutter.nacho.NachoFlutterActivity
import activity.FilterAwareActivity
import pay.LogProxy
import app.state.SwitchState

class FinishOrderFlutterActivity : NachoFlutterActivity(), FilterAwareActivity {

    val cancelAction = "action_order_canceled_by_driver"
    /**
     * Stays empty unless the page parameters contain a non-null "oid". It can only be set from
     * inside this class.
     */
    var orderId = ""
        private set

    /**
     * Lives as long as the activity and must be unregistered with the same instance in onDestroy.
     */
    private var orderReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            when {
                action == cancelAction -> {
                    val oid = intent?.getStringExtra("params_oid")
                    // A cancel for a different order, or one without "params_oid", is ignored.
                    if (oid != null && oid == orderId) {
                        // A page that is already finishing or destroyed is not finished a second
                        // time.
                        if (isFinishing || isDestroyed) return
                        this@FinishOrderFlutterActivity.finish()
                    }
                }
                action == ActionConstants.actionExitFinishOrder -> {
                    if (isFinishing || isDestroyed) return
                    this@FinishOrderFlutterActivity.finish()
                }
                action == "action_order_status_error" -> {
                    if (isFinishing || isDestroyed) return
                    this@FinishOrderFlutterActivity.finish()
                }
                action == ActionConstants.ACTION_CUSTOMER_REPORT_SUCCESS -> {
                    // Only the action name is logged; the page stays open.
                    LogProxy.getInstance().logMessage(intent?.action!!)
                }
            }
        }
    }

    override fun isFlutterEnabled(): Boolean {
        return SwitchState.getInstance().isEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!ChatSettings.getInstance().isLandscapeEnabled(this)) {
            // API 26 leaves the orientation unspecified; every other level is locked to portrait.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because getPageParams comes from the parent class. A value
        // such as 123L becomes the string "123".
        if (getPageParams().containsKey("oid") && getPageParams()["oid"] != null) {
            orderId = "${getPageParams()["oid"]}"
        }
        // Registering after orderId is set means any cancel broadcast received is compared against
        // the real order id.
        registerOrderReceiver()
    }

    override fun onDestroy() {
        // The receiver is removed before super.onDestroy, so no broadcast is delivered into a
        // torn-down activity.
        unregisterOrderReceiver()
        super.onDestroy()
    }

    /**
     * The filter lists the four actions that onReceive handles.
     */
    protected fun registerOrderReceiver() {
        val filter = IntentFilter()
        filter.addAction(cancelAction)
        filter.addAction(ActionConstants.actionExitFinishOrder)
        filter.addAction("action_order_status_error")
        filter.addAction(ActionConstants.ACTION_CUSTOMER_REPORT_SUCCESS)
        LocalBroadcastManager.getInstance(this).registerReceiver(orderReceiver, filter)
    }

    protected fun unregisterOrderReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderReceiver)
    }
}
