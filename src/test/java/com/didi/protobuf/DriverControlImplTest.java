package com.didi.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.push2.MessageHandler;
import app.services.ServiceLocator;
import appcontext.AppContextHolder;

/**
 * The control command push (key 3000): in the background a type-2 command for the current order
 * is posted as a notification, only while the app config's control notice switch is on.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverControlImplTest {

    @After
    public void tearDown() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    private static void noticeSwitch(boolean on) {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_android_driver_control_notice", "{\"allow\":" + on + "}").commit();
    }

    private static List<Notification> notificationsAfterWaiting(int atLeast) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(manager).getAllNotifications().size() < atLeast && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aBackgroundCommandForTheCurrentOrderIsNotifiedWhileNoticesAreOn() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = 1;
        OrderCache.getInstance().addOrder(order);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        MessageHandler control = null;
        for (MessageHandler candidate : ServiceLocator.getServices(MessageHandler.class)) {
            if (candidate.key() == 3000) {
                control = candidate;
            }
        }
        assertNotNull(control);

        noticeSwitch(false);
        control.handle("{\"order_id\":\"o1\",\"type\":2,\"notify_msg\":\"switched off\"}");
        noticeSwitch(true);
        control.handle("{\"order_id\":\"o2\",\"type\":2,\"notify_msg\":\"another order\"}");
        control.handle("{\"order_id\":\"o1\",\"type\":2,\"notify_msg\":\"Please keep to the route\"}");

        List<Notification> posted = notificationsAfterWaiting(1);
        assertEquals(1, posted.size());
        assertEquals("Please keep to the route", posted.get(0).tickerText.toString());
    }
}
