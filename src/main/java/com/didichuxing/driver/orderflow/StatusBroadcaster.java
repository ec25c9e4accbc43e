/*
 * Translates the app's local car and order broadcasts, and voice mute or pause callbacks, into two
 * outward actions named after the package: a user-state intent and an order-state intent.
 * onReceive picks a builder by action, and each builder either returns an intent with order_id and
 * order_state extras or returns null to drop the event. broadcastIntent then adds the session
 * phone and sends the intent synchronously through LocalBroadcastManager. Initializing the class
 * registers one instance as a voice listener, while register adds another instance as the
 * broadcast receiver.
 */
package com.didichuxing.driver.orderflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;

import app.order3.OrderCache;

/**
 *         订单状态广播
 */
public class StatusBroadcaster extends BroadcastReceiver implements VoiceApi.Listener {
    static {

        // Runs once at class initialization, which any call to register also triggers, and
        // attaches a separate instance as the voice listener.
        VoiceFacade.getInstance().addListener(new StatusBroadcaster());
    }

    /**
     * Both action names are built from the application package name when the class initializes, so
     * DriverApplication must already have its instance.
     */
    public static final String userStateAction = DriverApplication.getInstance().getPackageName() + ".action.DRIVER_USER_STATE_CHANGED";
    public static final String orderStateAction = DriverApplication.getInstance().getPackageName() + ".action.DRIVER_ORDER_STATE_CHANGED";

    /**
     * Listens for the app's local car and order status broadcasts that onReceive handles.
     */
    public static void register(Context context) {
        // Each call registers a new instance, and the action list must stay in step with the cases
        // in onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_start_off_success");
        filter.addAction("action_car_status_off");
        filter.addAction("action_order_status_changed");
        filter.addAction("action_order_status_error");
        filter.addAction("action_order_finish_success");
        filter.addAction("action_order_grab_success");
        filter.addAction("action_order_cancel_by_passenger");
        filter.addAction("action_order_canceled_by_driver");
        LocalBroadcastManager.getInstance(context).registerReceiver(new StatusBroadcaster(), filter);
    }

    private Intent createUserStateIntent() {
        Intent intent = new Intent(userStateAction);
        // user_state is 1 when the voice facade reports online, otherwise 0.
        intent.putExtra("user_state", VoiceFacade.getInstance().isOnline() ? 1 : 0);

        return intent;
    }

    private Intent createOrderGrabIntent(Intent intent) {
        NOrderInfo info = OrderCache.getInstance().getCurrentOrder();

        // Grabs are reported only for a carpool current order whose travel id has at least two
        // cached orders; with one or zero orders the builder returns null and nothing is sent.
        if (info == null || !info.isCarPool()) {
            return null;
        }

        if (OrderCache.getInstance().countOrders(info.mTravelId) <= 1) {
            return null;
        }

        Intent ai = new Intent(orderStateAction);
        ai.putExtra("order_id", intent.getStringExtra("params_oid"));
        ai.putExtra("order_state", 1);

        return ai;
    }

    private Intent createOrderCancelIntent(Intent intent) {
        Intent ai = new Intent(orderStateAction);
        ai.putExtra("order_id", intent.getStringExtra("params_oid"));
        ai.putExtra("order_state", 7);

        return ai;
    }

    private Intent createOrderFinishIntent(Intent intent) {
        Intent ai = new Intent(orderStateAction);
        ai.putExtra("order_id", intent.getStringExtra("params_oid"));
        ai.putExtra("order_state", 5);

        return ai;
    }

    private Intent createOrderStatusIntent(Intent intent) {
        Bundle b = intent.getBundleExtra("parameter_status_changed_bundle");
        if (b == null) {
            return null;
        }

        String oid = b.getString("parameter_order_change_oid", null);
        // A missing status falls back to -1, the same order_state the error builder uses, while a
        // missing or empty order id drops the event.
        int status = b.getInt("parameter_order_change_status", -1);

        if (TextUtils.isEmpty(oid)) {
            return null;
        }

        Intent ai = new Intent(orderStateAction);

        ai.putExtra("order_id", oid);
        ai.putExtra("order_state", status);

        return ai;
    }

    private Intent createOrderErrorIntent(Intent intent) {
        Intent ai = new Intent(orderStateAction);
        ai.putExtra("order_id", intent.getStringExtra("params_oid"));
        ai.putExtra("order_state", -1);

        return ai;
    }

    private void broadcastIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Every outgoing intent gets the current phone, and sendBroadcastSync delivers it to local
        // receivers on the calling thread before returning.
        intent.putExtra("phone", UserSession.getInstance().getPhone());
        LocalBroadcastManager.getInstance(DriverApplication.getInstance())
                .sendBroadcastSync(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        Intent ai = null;

        // Actions outside the list leave ai null, which broadcastIntent ignores.
        switch (action) {
            // car status changed
            case "action_start_off_success":
            case "action_car_status_off":
                ai = createUserStateIntent();
                break;

            // order status changed
            case "action_order_status_changed":
                ai = createOrderStatusIntent(intent);
                break;
            case "action_order_status_error":
                ai = createOrderErrorIntent(intent);
                break;
            case "action_order_finish_success":
                ai = createOrderFinishIntent(intent);
                break;
            case "action_order_grab_success":
                ai = createOrderGrabIntent(intent);
                break;
            case "action_order_cancel_by_passenger":
            case "action_order_canceled_by_driver":
                ai = createOrderCancelIntent(intent);
                break;

            default:
                break;
        }

        broadcastIntent(ai);
    }

    @Override
    public void onMuteChanged(boolean pause) {
        broadcastIntent(createUserStateIntent());
    }

    @Override
    public void onPauseChanged(boolean pause) {
        broadcastIntent(createUserStateIntent());
    }
}
