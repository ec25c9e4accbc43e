/*
 * Presenter group for the pick-up stage that connects location, IM messages and order broadcasts
 * to GoPickFragmentV2. onCreate loads the current order and, outside the "australia" region,
 * registers a location listener. It also builds the IM message popup, shows a tip and registers a
 * local broadcast receiver. The receiver forwards order-status and carpool intents to the fragment
 * and shows matching IM messages in the popup. Location fixes near the pickup point remove the
 * order from a stored map. onDestroy removes the listener and unregisters the receiver.
 */
package com.didi.gsui.orderflow.orderrunning.ordertravelv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.event.IMEventDispatcher;
import com.didi.beatles.im.module.entity.IMMessage;
import com.didi.beatles.im.utils.IMListUtils;
import com.didi.ui.imview.IMOrderMessagePopup;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.driver.proxy.LocationFacade;

import app.context.EventSinkProvider;

import java.util.ArrayList;
import java.util.HashMap;

import visibility.OnHiddenChangedListener;

import order.serving2.OrderRepository;

import driver.support.GeoUtils;

import app.log.toast.ToastHelper2;

import imutil.ImSessionUtils;

public class GoPickPresenterV2 extends PresenterGroup<GoPickFragmentV2> implements OnHiddenChangedListener {

    private LocationListener locationListener;
    /**
     * Compared against 1.4 times the distance returned by DIDILocation.getDistance, floored.
     */
    private final int distanceLimit = 50;
    private IMOrderMessagePopup messageView;
    private NOrderInfo orderInfo;

    public GoPickPresenterV2(Context context, Bundle arguments) {
        super(context, arguments);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        // Forwards the change only to child presenters that implement the listener.
        for (IPresenter p : children) {
            if (p instanceof OnHiddenChangedListener) {
                ((OnHiddenChangedListener) p).onHiddenChanged(isHidden);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If reading the order throws, none of the listener, popup, tip or receiver is set up.
        try {
            orderInfo = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(DIDILocation location) {
                // 定位打点
                EventSinkProvider.getInstance().trackPoint(6001,"loc_GoPick_start");
                // Only orders with status code 1 and fixes with valid coordinates reach the
                // distance check.
                if (orderInfo != null && orderInfo.getStatusCode() == 1) {
                    DIDILocation currLocation = location;
                    boolean isValidLocation = GeoUtils.isValidCoordinate(currLocation.getLatitude(),
                            currLocation.getLongitude());
                    if (isValidLocation) {
                        clearOrderCacheIfNear(currLocation);
                    }
                }
                EventSinkProvider.getInstance().trackPoint(6001,"loc_GoPick_end");
            }

            @Override
            public void onLocationError(int errorCode, LocationError error) {

            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        };

        // The listener is added only outside this region, while onDestroy removes it whenever it
        // was created.
        if(RegionChecker.isNotRegion("australia")) {
            LocationFacade.getInstance().addLocationListener(locationListener);
        }

        FragmentActivity fragmentActivity = getHostActivity();
        if (fragmentActivity != null) {
            messageView = new IMOrderMessagePopup(fragmentActivity);
        }

        // The tip is shown only when a host activity is attached.
        if (fragmentActivity != null) {
            ToastHelper2.showTip(fragmentActivity.getResources().getString(R.string.receive_find_dirver_tips));
        }
        registerReceiver3();
    }

    @Override
    protected void onDestroy() {
        if (locationListener != null) {
            LocationFacade.getInstance().removeLocationListener(locationListener);
        }
        unregisterReceiver2();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) {
                return;
            }
            String action = intent.getAction();

            // Status and carpool notifications are handed to the fragment, which passes them to
            // its view controller.
            switch (action) {
                case "action_order_status_changed":
                case "action_carpool_order_notification":
                    mView.dispatchOrderIntent(intent);
                    break;
                case "receive_new_message_action":
                    ArrayList<IMMessage> mIMMessageList = intent.getParcelableArrayListExtra(IMEventDispatcher.IM_MESSAGE_EXTRA);
                    if (!IMListUtils.isEmpty(mIMMessageList)) {
                        for (IMMessage msg : mIMMessageList) {
                            // For a non-carpool order, the session id is built from im_business_id
                            // when it is positive, otherwise from business_id, together with
                            // passenger_id. Only messages from that session and of type 65536 or
                            // 131072 are shown.
                            if(orderInfo != null && !orderInfo.isCarPool()){
                                long sessionId = ImSessionUtils.buildSessionId(orderInfo.im_business_id > 0 ? orderInfo.im_business_id : orderInfo.business_id, orderInfo.passenger_id);
                                if (sessionId == msg.getSessionId()
                                        && (msg.getType() == 65536 || msg.getType() == 131072)
                                        && messageView != null) {
                                    messageView.show(msg, orderInfo);
                                }
                            }else {
                                // For carpool orders, or when no order was loaded, the message's
                                // own order is looked up through its session id.
                                String IMorderId = IMEngine.getInstance(mContext).getOrderIdBySession(String.valueOf(msg.getSessionId()));
                                NOrderInfo mOrderInfo = OrderRepository.getOrderById(IMorderId);
                                if (mOrderInfo != null && (msg.getType() == 65536 || msg.getType() == 131072)
                                        && messageView != null) {
                                    messageView.show(msg, mOrderInfo);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Registered with the application's LocalBroadcastManager, so only in-app broadcasts of these
     * three actions arrive.
     */
    private void registerReceiver3() {
        IntentFilter filter = new IntentFilter("action_order_status_changed");
        filter.addAction("action_carpool_order_notification");
        filter.addAction("receive_new_message_action");//IM数据添加
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).registerReceiver(receiver, filter);
    }

    /**
     * The caller checks orderInfo first, so it is non-null here. Example: a distance of 30 gives
     * floor(42.0) = 42, which is within 50, so the order entry is removed. A distance of 40 gives
     * 56, so the entry is kept.
     */
    private void clearOrderCacheIfNear(DIDILocation location) {
        HashMap<String, Long> localStriverOrderDates = ImConfigPreferences.getInstance().getLocalStriverOrderDates();
        String mOrderId = orderInfo.mOrderId;
        if (localStriverOrderDates != null && localStriverOrderDates.containsKey(mOrderId)) {
            // getDistance takes longitude before latitude for both points.
            long diff = (long) Math.floor(DIDILocation.getDistance(orderInfo.mFromLng, orderInfo.mFromLat, location.getLongitude(), location.getLatitude()) * 1.4);
            if (distanceLimit >= diff) {
                ImConfigPreferences.getInstance().removeStriverOrder(mOrderId);
            }
        }
    }

    private void unregisterReceiver2() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).unregisterReceiver(receiver);
    }
}
