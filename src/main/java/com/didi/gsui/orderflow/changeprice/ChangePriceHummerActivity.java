/*
 * Hosts the Hummer change-price page and gives it a "finishOrder" bridge call. The call looks up
 * the order by id, logs the click and starts order finishing through FinishOrderWrapper. A local
 * broadcast with the action "action_order_finish_success" closes the page; the receiver is
 * registered in onCreate and removed in onDestroy.
 */
package com.didi.gsui.orderflow.changeprice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.gsui.orderflow.common.FinishOrderWrapper;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.sdk.hummer.AbsGDHmActivity;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.hummer.load.Invokable;

import order.serving2.OrderRepository;

import java.util.HashMap;

/**
 * 改价hummer页面
 */
public class ChangePriceHummerActivity extends AbsGDHmActivity {
    /**
     * Any local broadcast with the registered action closes the page, whatever the intent carries.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Set to the activity itself. The finishOrder handler casts it to RawActivity, so this
     * activity has to be a RawActivity for the cast to work.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter finishFilter = new IntentFilter("action_order_finish_success");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).registerReceiver(finishReceiver, finishFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the receiver registered in onCreate on the same application-context
        // manager, so the receiver does not outlive the page.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).unregisterReceiver(finishReceiver);
    }

    @Override
    protected void initContent() {
        registerBridgeHandler("finishOrder", new Invokable() {
            @Override
            public Object call(Object... objects) {
                // The script passes the order id first and the scene second.
                String orderId = (String) objects[0];
                String scene = (String) objects[1];
                NOrderInfo orderInfo = OrderRepository.getOrderById(orderId);
                // An unknown order id returns without tracking the event or starting the finish.
                if (orderInfo == null) {
                    return null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("scene", scene);
                bundle.putInt("key_finish_is_need_control", 0);

                HashMap<String, Object> params = new HashMap<>();
                params.put("from", "native");
                OmegaSDKAdapter.trackEvent("tech_ibt_change_price_hummer_page_button_click_ck", params);

                // The bundle carries the script's scene and sets key_finish_is_need_control to 0
                // for the finish flow.
                new FinishOrderWrapper((RawActivity) context, orderInfo).finishOrder(bundle);
                return null;
            }
        });
    }
}
