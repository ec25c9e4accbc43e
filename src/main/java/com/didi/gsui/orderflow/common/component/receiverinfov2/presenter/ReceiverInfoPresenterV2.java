/*
 * Shows the receiver of the current order in a ReceiverInfoView and lets the driver phone that
 * receiver. onCreate reads the order from OrderRepository, hands itself to the view, binds the
 * fields, then listens on the local broadcast manager for "action_order_status_changed"; each such
 * broadcast re-reads the order and rebinds. Binding and calling act only while orderInfo is
 * non-null, has status code 4 and has a receiver set. onDestroy unregisters the listener that
 * onCreate registered.
 */
package com.didi.gsui.orderflow.common.component.receiverinfov2.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didiglobal.driver.order.model.NOrderInfo;

import driver.support.ActivityStateChecker;

import order.serving2.OrderRepository;

import receiverinfo2.ReceiverInfoView;

public class ReceiverInfoPresenterV2 extends IPresenter<ReceiverInfoView> {

    /**
     * Last order read from OrderRepository; it is null when the read in onCreate throws, and then
     * bindReceiverInfo and callReceiver do nothing.
     */
    private NOrderInfo orderInfo;

    public ReceiverInfoPresenterV2(Context context) {
        super(context);
    }

    private final BroadcastReceiver orderStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent, or one without an action, is ignored.
            String action = intent == null ? null : intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "action_order_status_changed":
                    NOrderInfo nOrderInfo = null;
                    try {
                        nOrderInfo = OrderRepository.getCurrentOrder();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    ReceiverInfoPresenterV2.this.updateOrderInfo(nOrderInfo);
                    break;
            }
        }
    };


    private void updateOrderInfo(NOrderInfo nOrderInfo) {
        orderInfo = nOrderInfo;
        bindReceiverInfo();
    }

    private void bindReceiverInfo() {
        // Any other status leaves the view's current name, avatar and role untouched; nothing is
        // cleared.
        if (orderInfo == null || orderInfo.getStatusCode() != 4)
            return;
        if (orderInfo.receiver != null) {
            view.setNickName(orderInfo.receiver.name);
            view.setAvatar(orderInfo.receiver.head_img);
            view.setRoleName(orderInfo.receiver.receiver_role);
        }
    }

    public void callReceiver() {
        if (orderInfo == null || orderInfo.getStatusCode() != 4)
            return;
        if (orderInfo.receiver != null) {
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            ActivityStateChecker.callPhone((Activity) context, orderInfo.receiver.phone);
        }
    }

    protected void onPageRelease() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DriverLogger.getInstance().debugMessage("----------->>>> PassengerInfoPresenter onCreatePage()");
        // A failed read leaves this null, so the view stays unbound until a status broadcast
        // delivers an order.
        NOrderInfo nOrderInfo  = null;
        try {
            nOrderInfo = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view gets its presenter before any binding, so its icon click can reach
        // callReceiver.
        view.setPresenter(this);
        updateOrderInfo(nOrderInfo);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_status_changed");
        // Registered on the application's local broadcast manager; onDestroy must unregister,
        // or this receiver outlives the page.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(orderStatusReceiver, filter);
    }


    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(orderStatusReceiver);
    }
}
