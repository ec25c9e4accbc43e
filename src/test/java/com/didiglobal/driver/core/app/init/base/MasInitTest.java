package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.mas.sdk.quality.init.MASSDK;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.startup3.InitJobCleanup;
import experiment.ExperimentManager;

/**
 * The registered Mas job launches the quality SDK in the background with the signed-in driver;
 * the MasMultiProcess job, run by the start-up jobs in one of the app's other processes, turns it
 * on there (an event and MasInit's set-up on the experiments' changes) only when the process's
 * name ends with one of the experiment's "pNames".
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

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
        for (String name : new String[]{"LISTENERS", "REDUCTIONS"}) {
            Collection<?> listeners = ReflectionHelpers.getStaticField(ExperimentManager.class, name);
            listeners.removeIf(l -> l.getClass().getName().startsWith(MasInit.class.getName() + "$"));
        }
    }

    @Test
    public void aSecondaryProcessIsTurnedOnOnlyWhenItsNameIsListed() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("gd_android_mas_multiprocess", "{\"allow\": true, \"params\": {\"pNames\": \":push,,:recorder\"}}")
                .commit();

        InitJobs.startInProcess(app, ":web");
        assertFalse(tracked());
        assertEquals(0, masListeners());

        InitJobs.startInProcess(app, ":recorder");
        assertTrue(tracked());
        assertEquals(2, masListeners());
    }

    /** MasInit's listeners for the experiments' state changes and reductions. */
    private static long masListeners() {
        long n = 0;
        for (String name : new String[]{"LISTENERS", "REDUCTIONS"}) {
            Collection<?> listeners = ReflectionHelpers.getStaticField(ExperimentManager.class, name);
            n += listeners.stream().filter(l -> l.getClass().getName().startsWith(MasInit.class.getName() + "$")).count();
        }
        return n;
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
