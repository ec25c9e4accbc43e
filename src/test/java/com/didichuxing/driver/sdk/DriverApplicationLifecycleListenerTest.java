package com.didichuxing.driver.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.mas.sdk.quality.init.MASSDK;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.concurrent.BackgroundExecutor;
import experiment.ExperimentManager;
import omega.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The application's start hands its lifecycle to the listener that LifecycleDispatcher creates by
 * name; its onCreate sets the analytics store up in the background, after which each event carries
 * the application's package as its business id. In another process that the experiment lists, the
 * start sets the quality SDK up too.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverApplicationLifecycleListenerTest {

    @Test
    public void theStartSetsTheAnalyticsStoreUp() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());

        String expected = "g_BizId=" + app.getPackageName();
        String event = "";
        for (int i = 0; i < 100 && !event.contains(expected); i++) {
            Thread.sleep(50);
            KeyValueStore.trackEvent("test_event", null);
            // The start's own events (the font scale) carry the business id too: the test's is looked up.
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Omega")) {
                if (log.msg.startsWith("test_event")) {
                    event = log.msg;
                }
            }
        }
        assertTrue(event, event.contains(expected));
    }

    @Test
    public void aListedSecondaryProcessSetsTheQualitySdkUpAtItsStart() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        // The main process's start ends first, and its set-up on the experiments' changes (which
        // the write below would run) goes; then the SDK is taken back to not launched.
        ThreadPoolExecutor background = ReflectionHelpers.getStaticField(BackgroundExecutor.class, "executor");
        for (int i = 0; i < 400 && (background.getActiveCount() > 0 || !background.getQueue().isEmpty()); i++) {
            Thread.sleep(25);
        }
        for (String name : new String[]{"LISTENERS", "REDUCTIONS"}) {
            Collection<?> listeners = ReflectionHelpers.getStaticField(ExperimentManager.class, name);
            listeners.removeIf(l -> l.getClass().getName().startsWith(DriverApplicationLifecycleListener.class.getName() + "$"));
        }
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("gd_android_mas_multiprocess", "{\"allow\": true, \"params\": {\"pNames\": \":recorder\"}}")
                .commit();
        ImConfigPreferences.getInstance().putLong("uid", 4713L);
        ReflectionHelpers.setStaticField(MASSDK.class, "application", null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":recorder", Process.myPid(), null)));
        ReflectionHelpers.setField(app, "processInfo", null);

        new DriverApplicationLifecycleListener().onCreate(app);

        String event = "";
        for (int i = 0; i < 100 && !event.contains("uid=4713"); i++) {
            Thread.sleep(50);
            MASSDK.trackHttpTransactionEvent(Collections.singletonMap("url", "http://localhost/"));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MAS");
            event = logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
        }
        assertTrue(event, event.contains("uid=4713"));
    }
}
