package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.fcm.RedDotRefreshEvent;
import app.init.FcmInit;
import experiment.ExperimentManager;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import melbeza.DriverPreferences;
import push.PushCenter;

/**
 * The message center's out-of-app pushes, once the registry has set its channel up on the main
 * engine: a system push goes to the Flutter message store, and what the store answers gets a red
 * dot and, at most once a day, a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterDispatcherTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Map<?, ?>> toFlutter = new ArrayList<>();
    private int redDots;

    @Subscribe
    public void onRedDot(RedDotRefreshEvent event) {
        redDots++;
    }

    @Before
    public void setUp() throws Exception {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_config_enabled", "{\"allow\":true}").commit();
        ExperimentManager.init(app);
        new FcmInit().init(null);
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
        new BasicMessageChannel<>(executor.dartSide(), "com.didi.flutter.uni_api.MessageV2UniFlutter.insertData",
                new StandardMessageCodec()).setMessageHandler((message, reply) -> {
                    Map<?, ?> sent = (Map<?, ?>) message;
                    toFlutter.add(sent);
                    reply.reply(sent.get("msgData"));
                });
        // An announce insert that an earlier test left on the database's worker thread posts its
        // own red dot when it completes; let the worker run dry and its answer land before this
        // test counts red dots.
        java.lang.reflect.Field worker = Class.forName("db.async.AsyncSqliteHandler").getDeclaredField("looper");
        worker.setAccessible(true);
        if (worker.get(null) != null) {
            shadowOf((Looper) worker.get(null)).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(MessageCenterDispatcher.INSTANCE);
    }

    private void push(String id, int portalType, String category) throws Exception {
        JSONObject body = new JSONObject().put("push_id", id).put("portalType", portalType)
                .put("content", "Bonus week").put("android_push_link", "unidriver://messages.example");
        if (category != null) {
            body.put("category", category);
        }
        PushCenter.getInstance().onMessageReceived("Weekly bonus", "Bonus week",
                Collections.singletonMap("payload", new JSONObject().put("GulfstreamDriverSysPush", body).toString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 400 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(20);
        }
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aSystemPushIsStoredInFlutterAndNotified() throws Exception {
        push("p-1", 3, "notice");

        assertEquals(1, toFlutter.size());
        assertEquals(Boolean.TRUE, toFlutter.get(0).get("needNativeCallBack"));
        Map<?, ?> msgData = (Map<?, ?>) toFlutter.get(0).get("msgData");
        Map<?, ?> message = (Map<?, ?>) ((List<?>) msgData.get("messageList")).get(0);
        assertEquals("p-1", message.get("msgId"));
        assertEquals("Weekly bonus", message.get("title"));
        assertEquals(1, redDots);
        assertEquals(1, notifications().size());
        assertEquals("Weekly bonus", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void portalType101AndPushesWithoutCategoryAreDroppedAndOneNotificationADay() throws Exception {
        push("p-2", 101, "notice");
        push("p-3", 3, null);
        assertTrue(toFlutter.isEmpty());

        long anHourAgo = System.currentTimeMillis() - 3600_000L;
        DriverPreferences.getInstance().putLong("lastNotificationTime", anHourAgo);
        push("p-4", 3, "notice");
        assertEquals(1, toFlutter.size());
        assertEquals(1, redDots);
        assertEquals(anHourAgo, DriverPreferences.getInstance().getLong("lastNotificationTime", 0));
    }

    @Test
    public void aPushCategoryIsStoredAsAJsonStringInTheExtendValue() throws Exception {
        JSONObject body = new JSONObject().put("push_id", "p-5").put("portalType", 3)
                .put("content", "Bonus week").put("android_push_link", "unidriver://messages.example")
                .put("category", "notice").put("extendValue", "");
        PushCenter.getInstance().onMessageReceived("Weekly bonus", "Bonus week",
                Collections.singletonMap("payload", new JSONObject().put("GulfstreamDriverSysPush", body).toString()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, toFlutter.size());
        Map<?, ?> msgData = (Map<?, ?>) toFlutter.get(0).get("msgData");
        Map<?, ?> message = (Map<?, ?>) ((List<?>) msgData.get("messageList")).get(0);
        assertEquals("{\"category\":\"notice\"}", message.get("extendValue"));
        // The push's notification is posted from the background executor: wait for it here, or it
        // lands in the next test's notification manager.
        notifications();
    }
}
