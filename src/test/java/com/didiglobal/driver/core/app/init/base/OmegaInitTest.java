package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import java.util.concurrent.ThreadPoolExecutor;

import app.concurrent.BackgroundExecutor;
import app.startup3.InitJobCleanup;
import omega.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Omega start-up job sets the analytics store up: from then on each event carries the signed-in
 * driver (read at the job and on each event) and the build kind. In the app's other processes the
 * start-up jobs start it (OmegaMultiProcess) only in the recorder's.
 */
@RunWith(RobolectricTestRunner.class)
public class OmegaInitTest {

    @Test
    public void afterTheJobAnEventCarriesTheDriverAndTheBuild() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        ImConfigPreferences.getInstance().putLong("uid", 42L);

        new OmegaInit().init(app);
        KeyValueStore.trackEvent("test_event", null);

        // Other events (another job's trace) may be logged after it; the test's own is looked up.
        String event = "";
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Omega")) {
            if (log.msg.startsWith("test_event")) {
                event = log.msg;
            }
        }
        assertTrue(event, event.startsWith("test_event"));
        assertTrue(event, event.contains("driver_id=42"));
        assertTrue(event, event.contains("uid=42"));
        assertTrue(event, event.contains("g_Build="));
    }

    @Test
    public void inTheRecorderProcessTheStartUpJobsStartTheSdk() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        // The application's start sets the store up on the background executor (initOmega): that
        // work ends first, so that it does not set the flag again while the :push jobs run.
        ThreadPoolExecutor background = ReflectionHelpers.getStaticField(BackgroundExecutor.class, "executor");
        for (int i = 0; i < 400 && (background.getActiveCount() > 0 || !background.getQueue().isEmpty()); i++) {
            Thread.sleep(25);
        }
        boolean wasInit = OmegaConfig.IS_INIT;
        OmegaConfig.IS_INIT = false;
        KeyValueStore.removeGlobalAttr("g_BizId");
        try {
            InitJobs.startInProcess(app, ":push");
            assertFalse(OmegaConfig.IS_INIT);

            InitJobs.startInProcess(app, ":didi_recorder");
            assertTrue(OmegaConfig.IS_INIT);
            KeyValueStore.trackEvent("recorder_event", null);
            // Other background work (a trace, a start's event) may log after it: it is looked up too.
            String event = "";
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Omega")) {
                if (log.msg.startsWith("recorder_event")) {
                    event = log.msg;
                }
            }
            assertTrue(event, event.startsWith("recorder_event") && event.contains("g_BizId=" + app.getPackageName()));
        } finally {
            InitJobCleanup.undo();
            KeyValueStore.removeGlobalAttr("g_BizId");
            OmegaConfig.IS_INIT = wasInit;
        }
    }
}
