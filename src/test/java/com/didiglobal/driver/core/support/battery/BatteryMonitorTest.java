package com.didiglobal.driver.core.support.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The battery receiver: with its toggle on it reports changes of at least the threshold. */
@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorTest {

    @Test
    public void reportsLevelChangesOfAtLeastTheThreshold() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_battery_monitor", "{\"allow\":true,\"params\":{\"change_level\":5}}").commit();
        // Analytics events are written to the log; print it, as a debuggable build does.
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        BatteryMonitor.start(app);

        for (int level : new int[]{80, 78, 76, 75}) {
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
            ShadowLooper.idleMainLooper();
        }

        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("tech_global_driver_battery_changed")) {
                reports.add(item.msg);
            }
        }
        assertEquals(reports.toString(), 2, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains("battery_percent=80.0"));
        assertTrue(reports.get(1), reports.get(1).contains("battery_percent=75.0"));
    }
}
