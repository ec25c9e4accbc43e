package com.didi.sdk.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import experiment.ExperimentManager;

/**
 * The registered reconnection monitor as the push connection's reports reach it: with the
 * experiment on, the configured number of failed connects inside the window tracks one event, and
 * a successful connect in between starts the count again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReconnectMonitorTest {

    /** The tracked events are read from the log, which an earlier test's logging config may mute. */
    @Before
    public void printLogsToLogcat() throws Exception {
        java.lang.reflect.Field config = com.didi.sdk.logging.LoggerFactory.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);
    }

    @After
    public void forgetContext() throws Exception {
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    private static void report(int code) {
        MessageOptions options = new MessageOptions();
        options.setPriority(code);
        PushEventDispatcher.getInstance().dispatch(options);
    }

    private static int tracked() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("push_re_connection_monitor ")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void repeatedFailedConnectsAreTrackedOnceTheCountIsReached() {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("re_connection_toggle",
                        "{\"allow\":true,\"params\":{\"re_connection_count_trigger\":\"3\",\"re_connection_time_trigger\":\"60\"}}")
                .commit();
        ExperimentManager.init(RuntimeEnvironment.getApplication());

        report(-1);
        report(-1);
        report(0);
        report(100);
        report(-1);
        assertEquals(0, tracked());
        report(-20);
        assertEquals(1, tracked());
    }
}
