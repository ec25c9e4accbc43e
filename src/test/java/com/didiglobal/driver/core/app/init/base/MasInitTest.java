package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.mas.sdk.quality.init.MASSDK;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/**
 * The registered Mas job launches the quality SDK in the background with the signed-in driver;
 * the MasMultiProcess job turns it on in a secondary process only when the process's name ends
 * with one of the experiment's "pNames".
 */
@RunWith(RobolectricTestRunner.class)
public class MasInitTest {

    @Test
    public void afterTheJobHttpEventsCarryTheDriver() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        ImConfigPreferences.getInstance().putLong("uid", 4711L);

        InitJobs.registered("Mas").init(app);

        String event = "";
        for (int i = 0; i < 100 && !event.contains("uid=4711"); i++) {
            Thread.sleep(50);
            MASSDK.trackHttpTransactionEvent(Collections.singletonMap("url", "http://localhost/"));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MAS");
            event = logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
        }
        assertTrue(event, event.contains("uid=4711"));
    }

    @Test
    public void aSecondaryProcessIsTurnedOnOnlyWhenItsNameIsListed() throws Exception {
        final DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("gd_android_mas_multiprocess", "{\"allow\": true, \"params\": {\"pNames\": \":push,,:recorder\"}}")
                .commit();
        ApplicationHost secondary = new ApplicationHost() {
            @Override
            public boolean isMainProcess() {
                return false;
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }

            @Override
            public Application getApplication() {
                return app;
            }
        };

        runInProcess(app, secondary, app.getPackageName() + ":web");
        assertFalse(tracked());

        runInProcess(app, secondary, app.getPackageName() + ":recorder");
        assertTrue(tracked());
    }

    private static void runInProcess(DriverApplication app, ApplicationHost host, String processName)
            throws Exception {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                processName, android.os.Process.myPid(), null);
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
        InitJobs.registered("MasMultiProcess").init(host);
    }

    private static boolean tracked() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("tech_gd_mas_multiprocess")) {
                return true;
            }
        }
        return false;
    }
}
