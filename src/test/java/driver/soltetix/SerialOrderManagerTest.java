package driver.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.didichuxing.driver.app.SceneInfo;
import com.didiglobal.driver.order.broad.model.SolteTix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import activity.ActivityManager2;
import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;
import iz.OrderCache;

/**
 * A serial order that arrives during a trip: with the right to draw over other apps its screen is
 * opened at once, without it (Android 10 on) the lock-screen notice carries it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SerialOrderManagerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // No page is open here: the activity stack is this application's, as the start registers it,
        // not one that an earlier run left with a live page on top.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "instance", null);
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register(app);
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        OrderCache.clear();
        SerialOrderManager.Companion.getInstance().stopVibration();
    }

    private static Bundle serialOrder(String oid) {
        Bundle extras = new Bundle();
        extras.putString("report_oid", oid);
        extras.putBoolean("serial_order_mode", true);
        extras.putInt("accept_order_mode", 2);
        return extras;
    }

    @Test
    public void withTheOverlayRightTheServingScreenOpensAtOnce() {
        ShadowSettings.setCanDrawOverlays(true);
        Bundle extras = serialOrder("s-1");

        SerialOrderManager.Companion.getInstance().dispatchOrder(extras);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("didi.intent.action.order.serving", started.getAction());
        assertTrue(started.getBooleanExtra("params_new_order", false));
        assertEquals(SceneInfo.Scene.ORDER_SERVING, started.getSerializableExtra("SCENE_INFO"));
        assertEquals("s-1", started.getStringExtra("report_oid"));
    }

    @Test
    public void withoutTheOverlayRightTheOrderGoesThroughTheNotice() {
        ShadowSettings.setCanDrawOverlays(false);
        SolteTix order = new SolteTix();
        order.mOid = "s-2";
        order.mTWait = 20;
        OrderCache.setCachedValue(order);
        Bundle extras = serialOrder("s-2");

        SerialOrderManager.Companion.getInstance().dispatchOrder(extras);
        // Without the right the notice is posted after 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(extras.getBoolean("from_notification"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(20001));
    }
}
