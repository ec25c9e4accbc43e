package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.DriverApplicationLifecycleListener;
import com.didichuxing.mas.sdk.quality.init.MASSDK;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.concurrent.BackgroundExecutor;
import app.startup3.InitJobCleanup;
import experiment.ExperimentManager;

/**
 * The registered Mas job launches the quality SDK in the background with the signed-in driver;
 * the MasMultiProcess job, run by the start-up jobs in one of the app's other processes, turns it
 * on there (an event, MasInit's set-up at once and again on the experiments' changes) only when
 * the process's name ends with one of the experiment's "pNames".
 */
@RunWith(RobolectricTestRunner.class)
public class MasInitTest {

    @Test
    public void afterTheJobHttpEventsCarryTheDriver() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        ImConfigPreferences.getInstance().putLong("uid", 4711L);

        InitJobs.registered("Mas").init(app);

        String event = masEvent("uid=4711");
        assertTrue(event, event.contains("uid=4711"));
    }

    /** Sends HTTP events until the SDK's last logged one contains wanted (at most 5 s). */
    private static String masEvent(String wanted) throws InterruptedException {
        String event = "";
        for (int i = 0; i < 100 && !event.contains(wanted); i++) {
            Thread.sleep(50);
            MASSDK.trackHttpTransactionEvent(Collections.singletonMap("url", "http://localhost/"));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MAS");
            event = logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
        }
        return event;
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
        removeListeners(MasInit.class);
    }

    /** Takes the owner's listeners for the experiments' state changes and reductions away. */
    private static void removeListeners(Class<?> owner) {
        for (String name : new String[]{"LISTENERS", "REDUCTIONS"}) {
            Collection<?> listeners = ReflectionHelpers.getStaticField(ExperimentManager.class, name);
            listeners.removeIf(l -> l.getClass().getName().startsWith(owner.getName() + "$"));
        }
    }

    @Test
    public void aSecondaryProcessIsTurnedOnOnlyWhenItsNameIsListed() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("gd_android_mas_multiprocess", "{\"allow\": true, \"params\": {\"pNames\": \":push,,:recorder\"}}")
                .commit();
        // The application's start registers, on the background executor, the main process's own
        // set-up on the experiments' changes (which the writes below would run): that work ends
        // first, then those listeners go and the SDK is taken back to not launched.
        ThreadPoolExecutor background = ReflectionHelpers.getStaticField(BackgroundExecutor.class, "executor");
        for (int i = 0; i < 400 && (background.getActiveCount() > 0 || !background.getQueue().isEmpty()); i++) {
            Thread.sleep(25);
        }
        removeListeners(DriverApplicationLifecycleListener.class);
        ImConfigPreferences.getInstance().putLong("uid", 4712L);
        ReflectionHelpers.setStaticField(MASSDK.class, "application", null);

        InitJobs.startInProcess(app, ":web");
        assertFalse(tracked());
        assertEquals(0, masListeners());

        InitJobs.startInProcess(app, ":recorder");
        assertTrue(tracked());
        assertEquals(2, masListeners());
        // The SDK is set up right away, not only on a later experiment change.
        String event = masEvent("uid=4712");
        assertTrue(event, event.contains("uid=4712"));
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
