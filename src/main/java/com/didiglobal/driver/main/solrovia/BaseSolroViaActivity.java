/*
 * Closes whichever activity extends it as soon as an order-grab-success broadcast arrives.
 * onCreate registers one receiver on the app-wide LocalBroadcastManager for the single action
 * "action_order_grab_success", and onDestroy unregisters it. The receiver calls finish(), so every
 * subclass screen that is alive when the broadcast is sent closes itself.
 */
package com.didiglobal.driver.main.solrovia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.util.ViewTextUtils;

import trace.TraceLogger;

/**
 * BaseSolroViaActivity
 * <p>
 * 页面收到抢单成功，退出
 */
public class BaseSolroViaActivity extends RawActivity {

    /**
     * Held as a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents that are null or have a blank action are dropped before the switch is
            // reached.
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (ViewTextUtils.isBlank(action)) {
                return;
            }

            // Only the grab-success action leads to finish(); any other action falls through and
            // does nothing.
            switch (action) {
                case "action_order_grab_success":
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.logEnter("com.didiglobal.driver.main.solrovia.BaseSolroViaActivity", "onCreate");

        super.onCreate(savedInstanceState);
        //注册一些广播去接收
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_grab_success");
        // The application context is used for the manager instance, so this receiver shares one
        // local bus with the rest of the app.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(closeReceiver, filter);

        TraceLogger.logExit("com.didiglobal.driver.main.solrovia.BaseSolroViaActivity", "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the shared manager from keeping a reference to this activity
        // after it is destroyed.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(closeReceiver);
    }
}
