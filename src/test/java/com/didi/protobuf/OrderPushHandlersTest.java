package com.didi.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.push2.MessageHandler;
import app.services.ServiceLocator;

/**
 * The registry's order push handlers: the auto-arrive push (key 310) tells the pickup state that
 * the current order arrived, the passenger's cancel (key 13) drops the order and tells the serving
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPushHandlersTest {
    private final List<Intent> received = new ArrayList<>();
    private BroadcastReceiver receiver;

    @Before
    public void setUp() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter("push_msg_driver_auto_arrive");
        filter.addAction("action_order_cancel_by_passenger");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, filter);
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = 1;
        OrderCache.getInstance().addOrder(order);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    private static MessageHandler handler(int key) {
        MessageHandler found = null;
        for (MessageHandler candidate : ServiceLocator.getServices(MessageHandler.class)) {
            if (candidate.key() == key) {
                found = candidate;
            }
        }
        assertNotNull(found);
        return found;
    }

    @Test
    public void autoArriveIsPassedOnOnlyForTheCurrentOrderMarkedArrived() {
        MessageHandler autoArrive = handler(310);
        autoArrive.handle("{\"peerCoordinateInfos\":[{\"localId\":\"o2\",\"isArrivedLimited_\":1}]}");
        autoArrive.handle("{\"peerCoordinateInfos\":[{\"localId\":\"o1\",\"isArrivedLimited_\":0}]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, received.size());

        autoArrive.handle("{\"peerCoordinateInfos\":[{\"localId\":\"o2\",\"isArrivedLimited_\":0},"
                + "{\"localId\":\"o1\",\"isArrivedLimited_\":1}]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("push_msg_driver_auto_arrive", received.get(0).getAction());
    }

    @Test
    public void passengerCancelDropsTheOrderAndTellsTheServingScreen() {
        MessageHandler cancel = handler(13);
        cancel.handle("{\"oid\":\"\",\"title\":\"Cancelled\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, received.size());

        cancel.handle("{\"oid\":\"o1\",\"travel_id\":\"t1\",\"title\":\"Cancelled\",\"action\":2}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("action_order_cancel_by_passenger", received.get(0).getAction());
        assertEquals("o1", received.get(0).getStringExtra("params_oid"));
        assertNull(OrderCache.getInstance().getOrder("o1"));
    }
}
