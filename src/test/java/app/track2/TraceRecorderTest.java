package app.track2;

import static org.junit.Assert.assertTrue;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.context.FlowMonitor;
import app.context.TrackerProvider;

/**
 * The trace recorder sends its events from its one background thread, with the analytics store's
 * attributes, which the store reads from the application. An event sent while the process builds
 * another application (as a test run does for each test) still goes out.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceRecorderTest {

    private static String sentTrace(String name) {
        TrackerProvider.getTracker().track(name);
        TraceRecorder.getInstance().flush();
        // The start's background work logs its own events too: the trace's own line is looked up.
        String line = "";
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Omega")) {
            if (log.msg.contains("sei=" + name)) {
                line = log.msg;
            }
        }
        return line;
    }

    @Test
    public void anEventGoesOutWhileAnotherApplicationIsBuilt() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).s(false).p());
        // The trace SDK's statics as before anything sets them: an earlier test may have set them.
        ReflectionHelpers.setStaticField(FlowMonitor.class, "enabled", null);
        TraceConfig.currentTraceName = null;
        // The start sets the store's attributes up in the background.
        String line = "";
        for (int i = 0; i < 100 && !line.contains("g_BizId="); i++) {
            Thread.sleep(50);
            line = sentTrace("before_next_app");
        }

        new DriverApplication();
        line = sentTrace("while_next_app");
        assertTrue(line, line.startsWith("lambo_trace_bt ") && line.contains("sei=while_next_app"));
    }
}
