package driver.modules;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import app.context.TrackerProvider;
import app.flow.FlowManager;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import app.track2.TraceRecorder;
import experiment.ExperimentManager;

/**
 * The Lambo init job starts the monitoring SDK from the experiment ibt_driver_lambo_config: its
 * flow_config names a flow already stored, which is registered, and the flow's nodes end it with
 * a result event.
 */
@RunWith(RobolectricTestRunner.class)
public class LamboModuleTest {

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static String endedFlow() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("ibt_lambo_flow_bt ") && item.msg.contains("\"flow_result_code\":1000")) {
                return item.msg;
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void aStoredFlowFromTheConfigEndsWithItsNodes() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).s(false).p());
        set(ExperimentManager.class, null, "appContext", null);
        // The SDK as before its once-per-process set-up, which an earlier test's start may have run.
        Field started = LamboModule.class.getDeclaredField("started");
        started.setAccessible(true);
        ((AtomicBoolean) started.get(null)).set(false);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new java.util.ArrayList<>());
        try (FileOutputStream out = app.openFileOutput("flow_monitor_arrive", Context.MODE_PRIVATE)) {
            out.write(("{\"flow_id\":\"arrive\",\"flow_version\":\"1\",\"node_list\":["
                    + "{\"node_id\":\"1\",\"node_key\":\"order_accepted\",\"is_key\":true},"
                    + "{\"node_id\":\"2\",\"node_key\":\"order_arrived\",\"is_key\":true,\"parents\":[\"1\"]}]}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        app.getSharedPreferences("flow_monitor_", Context.MODE_PRIVATE).edit().putString("arrive", "1").commit();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .putString("ibt_driver_lambo_config", "{\"allow\": true, \"params\": {\"flow_toggle\": 1,"
                        + " \"flow_config\": \"[{\\\"key\\\":\\\"arrive\\\",\\\"version\\\":\\\"1\\\","
                        + "\\\"url\\\":\\\"http://127.0.0.1:9/arrive\\\"}]\"}}")
                .commit();

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();

        String event = null;
        for (int i = 0; i < 200 && event == null; i++) {
            Thread.sleep(25);
            for (String node : new String[] {"order_accepted", "order_arrived"}) {
                TrackerProvider.getTracker().sendEvent(node, null, null, "fn", 10);
            }
            TraceRecorder.getInstance().flush();
            FlowManager.getInstance().refresh();
            shadowOf(Looper.getMainLooper()).idle();
            event = endedFlow();
        }
        assertNotNull(event);
        assertTrue(event, event.contains("\"flow_id\":\"arrive\""));
        assertTrue(event, event.contains("\"last_node_key\":\"order_arrived\""));
    }
}
