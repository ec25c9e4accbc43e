package com.didiglobal.driver.gsui.more.settings.routerInterceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import activity.ActivityManager2;
import launcher.SafeToolLauncher;
import presenter.RefreshSettingHandler;

/**
 * The payment-password link of the settings page (unidriver://setting/paymentpassword), opened as
 * the page opens its links: the scene comes from the link's query.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPasswordRouterHandlerTest {
    private ActivityController<Activity> page;

    /** The settings page leaves the activity stack, where it would stay on top for later runs. */
    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    public static class Refreshes {
        int count;

        @Subscribe
        public void onRefresh(RefreshSettingHandler.RefreshSettingEvent event) {
            count++;
        }
    }

    @Test
    public void theSettingSceneOpensTheNoPasswordFlowAndARefusedCheckAsksForNoRefresh() throws Exception {
        // The events are read back from logcat, where the app's logger is told to print them.
        LoggerFactory.init(RuntimeEnvironment.getApplication(), new LoggerConfig.b_2().q(true).p());
        Field registered = ActivityManager2.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        page = Robolectric.buildActivity(Activity.class).setup();
        Activity settings = page.get();
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        ShadowLog.clear();

        SafeToolLauncher.launch(settings, "unidriver://setting/paymentpassword?payment_password_scene=SETTING");
        SafeToolLauncher.launch(settings, "unidriver://setting/paymentpassword?payment_password_scene=OTHER");

        // The start's background work logs its own events too: the link's are counted.
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("ibt_gd_fintech_driver_setting_password_ck")) {
                events.add(item.msg);
            }
        }
        assertEquals(1, events.size());
        String line = events.get(0);
        assertTrue(line, line.startsWith("ibt_gd_fintech_driver_setting_password_ck") && line.contains("pub_button=SETTING"));
        // The password SDK stand-in hands its check to the driver's verifier, which takes face
        // checks only: the flow ends refused (result code 5), so the settings are not fetched again.
        assertEquals(0, refreshes.count);
        EventBus.getDefault().unregister(refreshes);
    }
}
