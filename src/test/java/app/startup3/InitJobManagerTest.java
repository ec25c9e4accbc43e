package app.startup3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * With the init-job toggle on, the InitJobs of the service registry run at their times, as the
 * toggle's config may move them, and each run is recorded (8001, with the job's name). The MMKV
 * job is moved to the first activity: its native library is not on this host. Jobs of one time
 * run in InitJobRegistry's order (or at the index the config gives), and a failing job does not
 * stop the next.
 */
@RunWith(RobolectricTestRunner.class)
public class InitJobManagerTest {

    private static boolean recorded(String job) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lambo")) {
            if (item.msg.startsWith("8001 " + job + " ")) {
                return true;
            }
        }
        return false;
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void runsTheRegisteredJobsAtTheirTimes() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}").commit();
        InitJobManager manager = InitJobManager.getInstance();
        for (String name : new String[]{"enabled", "config"}) {
            Field field = InitJobManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }
        // An earlier test in this process may have left the manager enabled, so that this test's
        // application already ran its jobs while it was created.
        Field jobs = InitJobManager.class.getDeclaredField("jobs");
        jobs.setAccessible(true);
        jobs.set(manager, new java.util.ArrayList<>());
        ShadowLog.clear();

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        assertFalse(recorded("BatteryMonitor"));
        assertFalse(recorded("MMKV"));
        manager.onAppCreate();
        assertTrue(recorded("BatteryMonitor"));
        assertTrue(recorded("Language"));
    }

    @Test
    public void jobsOfOneTimeRunInTheListsOrderAsTheConfigMovesThemAndPastAFailure() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"Glide_init_index\": 1}}").commit();
        InitJobManager manager = InitJobManager.getInstance();
        for (String name : new String[]{"enabled", "config"}) {
            Field field = InitJobManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }
        assertTrue(manager.isEnabled());
        final List<String> ran = new ArrayList<>();
        List<InitJobItem> items = new ArrayList<>();
        // Registered in this order; the list's order is Common, Network, Glide, Omega.
        for (final String name : new String[]{"Glide", "Network", "Omega", "Common"}) {
            items.add(new InitJobItem(new InitJob() {
                @Override
                public String getName() {
                    return name;
                }

                @Override
                public void init(ApplicationHost sdk) {
                    ran.add(name);
                    if (name.equals("Network")) {
                        throw new IllegalStateException("no network");
                    }
                }
            }));
        }
        Field jobs = InitJobManager.class.getDeclaredField("jobs");
        jobs.setAccessible(true);
        jobs.set(manager, items);

        manager.onAppAttach(app);
        manager.onAppCreate();
        // The later times hold none of these jobs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Common", "Glide", "Network", "Omega"), ran);
        jobs.set(manager, new ArrayList<>());
    }
}
