package com.didichuxing.driver.sdk;

import static org.junit.Assert.assertTrue;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;

import omega.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The application's start hands its lifecycle to the listener that LifecycleDispatcher creates by
 * name; its onCreate sets the analytics store up in the background, after which each event carries
 * the application's package as its business id.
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
}
