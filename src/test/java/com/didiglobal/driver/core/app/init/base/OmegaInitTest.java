package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertTrue;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;


import omega.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The Omega start-up job sets the analytics store up: from then on each event carries the signed-in
 * driver (read at the job and on each event) and the build kind.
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
}
