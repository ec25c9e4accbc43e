package com.didi.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didiglobal.driver.core.support.protobuf.model.TripCancelControlData;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.WayPointInfo;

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
import appcontext.AppContextHolder;

/**
 * The registry's pushes that change the current order: the passenger's new destination or newer
 * way points (key 54) or new start (55, also on the backup channel) update it and tell the serving
 * screen; the forced cancel control (167) and the cancel intervention (165) are passed on to the
 * trip and, in the background, notified (165 only for its plain ui type). Pushes for other orders
 * are ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChangePushHandlersTest {
    private final List<Intent> received = new ArrayList<>();
    private NOrderInfo order;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        IntentFilter filter = new IntentFilter("action_order_modify_by_passenger");
        filter.addAction("action_receive_cancel_control_leave_trip_msg_by_push");
        filter.addAction("action_receive_cancel_control_trip_msg_by_push");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
        order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = 2;
        order.way_point_info = new WayPointInfo();
        order.way_point_info.way_points_version = "5";
        OrderCache.getInstance().addOrder(order);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
    }

    @After
    public void tearDown() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    private static MessageHandler handler(int key) {
        for (MessageHandler candidate : ServiceLocator.getServices(MessageHandler.class)) {
            if (candidate.key() == key) {
                return candidate;
            }
        }
        return null;
    }

    /** NotificationHelper posts on a background executor. */
    private static List<Notification> notificationsAfterWaiting() throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aNewDestinationUpdatesTheCurrentOrderAndOlderWayPointsAreIgnored() {
        MessageHandler wayPoints = handler(54);
        assertNotNull(wayPoints);

        wayPoints.handle("{\"oid\":\"o2\",\"to_lat\":1.5,\"to_lng\":2.5,\"to_name\":\"Elsewhere\"}");
        wayPoints.handle("{\"oid\":\"o1\",\"way_point_info\":{\"way_points_version\":\"4\"}}");
        wayPoints.handle("{\"oid\":\"o1\",\"to_lat\":-23.5,\"to_lng\":-46.6,\"to_name\":\"Airport\","
                + "\"title\":\"New destination\",\"tts\":\"The passenger changed the destination\"}");
        shadowOf(Looper.getMainLooper()).idle();

        NOrderInfo current = OrderCache.getInstance().getCurrentOrder();
        assertEquals("Airport", current.mToName);
        assertEquals(-23.5, current.mToLat, 0);
        assertEquals(5, current.way_point_info.getWayPointsVersion());
        assertEquals(1, received.size());
        assertEquals(10001, received.get(0).getIntExtra("params_action_type", 0));
        assertEquals("The passenger changed the destination", received.get(0).getStringExtra("params_tts"));
    }

    @Test
    public void wayPointsReachAnOrderThatHadNone() {
        order.way_point_info = null;

        handler(54).handle("{\"oid\":\"o1\",\"way_point_info\":{\"way_points_version\":\"1\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, OrderCache.getInstance().getCurrentOrder().way_point_info.getWayPointsVersion());
        assertEquals(1, received.size());
        assertEquals(10002, received.get(0).getIntExtra("params_action_type", 0));
    }

    @Test
    public void aCancelControlForTheCurrentOrderIsPassedOnAndNotified() throws Exception {
        MessageHandler cancelControl = handler(167);
        assertNotNull(cancelControl);

        cancelControl.handle("{\"oid\":\"o2\",\"notify_msg\":\"not this trip\"}");
        cancelControl.handle("{\"oid\":\"o1\",\"notify_msg\":\"Please end the trip\",\"force_cancel\":1}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        TripCancelControlData data = (TripCancelControlData) received.get(0)
                .getSerializableExtra("params_cancel_control_trip_msg");
        assertEquals(1, data.getForceCancel());
        List<Notification> posted = notificationsAfterWaiting();
        assertEquals(1, posted.size());
        assertEquals("Please end the trip", posted.get(0).tickerText.toString());
    }

    @Test
    public void aNewStartFromTheBackupChannelUpdatesTheCurrentOrder() {
        handler(55).handle("{\"oid\":\"o1\",\"from_name\":\"Gate 3\",\"from_lat\":-23.4,"
                + "\"from_lng\":-46.4,\"driver_late_time\":120}pickup_change_type_backup");
        shadowOf(Looper.getMainLooper()).idle();

        NOrderInfo current = OrderCache.getInstance().getCurrentOrder();
        assertEquals("Gate 3", current.mFromName);
        assertEquals("Gate 3", current.mNavStartAddr);
        assertEquals(120, current.driver_late_time);
        assertEquals(1, received.size());
        assertEquals(10003, received.get(0).getIntExtra("params_action_type", 0));
    }

    @Test
    public void aCancelInterventionOfAnotherUiTypeIsOnlyPassedOn() throws Exception {
        MessageHandler intervention = handler(165);
        intervention.handle("{\"oid\":\"o1\",\"notify_msg\":\"shown on the trip page\",\"ui_type\":1}");
        intervention.handle("{\"oid\":\"o1\",\"notify_msg\":\"Cancel now?\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertEquals("action_receive_cancel_control_trip_msg_by_push", received.get(0).getAction());
        List<Notification> posted = notificationsAfterWaiting();
        assertEquals(1, posted.size());
        assertEquals("Cancel now?", posted.get(0).tickerText.toString());
    }
}
