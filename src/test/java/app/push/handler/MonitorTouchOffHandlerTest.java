package app.push.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didiglobal.driver.comp.velvebex.model.DriverMonitorModel;
import com.didiglobal.driver.order.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import activity.ActivityManager2;
import app.order3.OrderPersistence;
import app.push2.MessageHandler;
import app.services.ServiceLocator;
import appcontext.AppContextHolder;

/**
 * The safety monitor push (key 173): with an order under way it reaches the home page as an in-app
 * broadcast while the app shows, and as a notification while it is in the background with the
 * floating window switched off; with no order it is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorTouchOffHandlerTest {

    private static final String PUSH = "{\"level\":1,\"show_time\":5,\"text\":\"Please check the trip\","
            + "\"text_bubble\":\"Check the trip\",\"push_id\":\"p1\"}";

    @After
    public void tearDown() {
        OrderPersistence.getInstance().updateCurrentOrder(null, false);
    }

    private static MessageHandler handler() {
        for (MessageHandler candidate : ServiceLocator.getServices(MessageHandler.class)) {
            if (candidate.key() == 173) {
                return candidate;
            }
        }
        return null;
    }

    private static void orderUnderWay() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        OrderPersistence.getInstance().updateCurrentOrder(order, false);
    }

    private static AtomicReference<DriverMonitorModel> listen() {
        AtomicReference<DriverMonitorModel> received = new AtomicReference<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.set((DriverMonitorModel) intent.getSerializableExtra("key_monitor_touch_off"));
            }
        }, new IntentFilter("action_monitor_touch_off"));
        return received;
    }

    @Test
    public void inTheForegroundTheHomePageIsTold() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The start registers the activity callbacks once per process; this test's application is new.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register(RuntimeEnvironment.getApplication());
        MessageHandler monitor = handler();
        assertNotNull(monitor);
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        AtomicReference<DriverMonitorModel> received = listen();

        monitor.handle(PUSH);
        assertNull("no order, no message", received.get());

        orderUnderWay();
        monitor.handle(PUSH);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(received.get());
        assertEquals("Please check the trip", received.get().text);
        shown.pause().stop().destroy();
    }

    @Test
    public void inTheBackgroundTheDriverIsNotified() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AtomicReference<DriverMonitorModel> received = listen();
        orderUnderWay();

        handler().handle(PUSH);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(manager).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Please check the trip", posted.get(0).tickerText.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(received.get());
    }
}
