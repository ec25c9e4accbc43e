/*
 * Keeps a receiver card in step with the current order. On create it reads the order from the
 * repository, gives the view this presenter and shows the receiver's name and avatar. It then
 * listens on the local broadcast manager for order status changes and re-reads the order on each
 * one. The bound order sits in one field that is shared by the broadcast handler, the display
 * refresh and the call action. The receiver is shown, and a call is placed, only when the status
 * code is 4 and the order has a receiver.
 */
package com.didi.gsui.orderflow.common.component.b2creceiverinfo.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didiglobal.driver.core.support.util.OmegaEventTracker;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.core.log.DriverLogger;

import receiverinfo.ReceiverInfoView;

import driver.support.ActivityStateChecker;

import order.serving2.OrderRepository;

public class B2cReceiverInfoPresenter extends IPresenter<ReceiverInfoView> {

    /**
     * Last non-null order that was read. It stays null until one is bound, and callReceiver checks
     * for that.
     */
    private NOrderInfo orderInfo;

    private final BroadcastReceiver orderStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent, or an intent with an empty action, is ignored.
            String action = intent == null ? null : intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "action_order_status_changed":
                    NOrderInfo info = null;
                    try {
                        // If the read throws, the broadcast is dropped and the previously shown
                        // receiver stays on screen.
                        info = OrderRepository.getCurrentOrder();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    bindOrderInfo(info);
                    break;
                default:
                    break;
            }
        }
    };

    public B2cReceiverInfoPresenter(Context context) {
        super(context);
    }


    private void bindOrderInfo(NOrderInfo info) {
        // A null order is skipped, so the last bound order stays in place.
        if (info == null) {
            return;
        }
        orderInfo = info;
        refreshReceiver();
    }

    private void refreshReceiver() {
        // Called only from bindOrderInfo after orderInfo is assigned, so it is non-null here. For
        // any status other than 4 nothing is cleared, and the view keeps what it last showed.
        if (orderInfo.getStatusCode() == 4) {
            if (orderInfo.receiver != null) {
                view.setNickName(orderInfo.receiver.name);
                view.setAvatar(orderInfo.receiver.hideAvatar, orderInfo.receiver.head_img);
            }

        }
    }

    /**
     * 打电话
     */
    public void callReceiver() {
        // The click is tracked before the status check, so it is recorded even when no call is
        // placed. Nothing is done before an order has been bound.
        if (orderInfo == null) {
            return;
        }
        OmegaEventTracker.trackDeliveryCardConnect(orderInfo.mOrderId);
        if (orderInfo.getStatusCode() == 4) {
            if (orderInfo.receiver != null) {
                // This cast requires the presenter's context to be an Activity.
                ActivityStateChecker.callPhone((Activity)context, orderInfo.receiver.phone);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DriverLogger.getInstance().debugMessage("----------->>>> PassengerInfoPresenter onCreatePage()");
        NOrderInfo info = null;
        try {
            info = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gives the view the reference that its icon click uses to reach callReceiver.
        view.setPresenter(this);

        // When the first read fails, info is null here and bindOrderInfo skips it.
        bindOrderInfo(info);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_status_changed");
        // Registration comes after the first bind, so a status change broadcast before this point
        // is not received. The application-wide manager is used, which is why onDestroy must
        // unregister.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(orderStatusReceiver, filter);
    }

    protected void onPageStop() {

    }

    @Override
    protected void onDestroy() {
        // This must pair with the registration in onCreate; otherwise the application-wide
        // manager keeps a reference to this presenter.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(orderStatusReceiver);
    }
}
