package com.didichuxing.driver.orderflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * From the app's start, a finished order and going offline are passed on as the driver's order
 * and user state broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusBroadcasterTest {

    @Test
    public void finishedOrderAndOfflineArePassedOn() {
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter(StatusBroadcaster.orderStateAction);
        filter.addAction(StatusBroadcaster.userStateAction);
        manager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);

        Intent finish = new Intent("action_order_finish_success");
        finish.putExtra("params_oid", "oid-7");
        manager.sendBroadcastSync(finish);
        assertFalse(received.isEmpty());
        Intent order = received.get(received.size() - 1);
        assertEquals(StatusBroadcaster.orderStateAction, order.getAction());
        assertEquals("oid-7", order.getStringExtra("order_id"));
        assertEquals(5, order.getIntExtra("order_state", 0));

        received.clear();
        manager.sendBroadcastSync(new Intent("action_car_status_off"));
        assertFalse(received.isEmpty());
        Intent user = received.get(received.size() - 1);
        assertEquals(StatusBroadcaster.userStateAction, user.getAction());
        assertEquals(0, user.getIntExtra("user_state", -1));
    }
}
