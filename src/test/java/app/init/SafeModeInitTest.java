package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.zaldanix.safemodesdk.SafeModeConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.multicloud.PushMessageRouterTest;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import prefs.SafeModePrefs;

/**
 * The start-up jobs start safe mode (job "SafeMode"): a crash within the launch window is counted
 * and handed on to the earlier crash handler; once the window has passed the count is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeModeInitTest {

    private final List<Throwable> handedOn = new ArrayList<>();
    private Thread.UncaughtExceptionHandler original;
    private DriverApplication application;

    @Before
    public void setUp() throws Exception {
        application = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(application, new LoggerConfig.b_2().q(true).p());
        application.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}").commit();
        InitJobManager manager = InitJobManager.getInstance();
        ReflectionHelpers.setField(manager, "enabled", null);
        ReflectionHelpers.setField(manager, "config", null);
        ReflectionHelpers.setField(manager, "jobs", new ArrayList<>());
        PushMessageRouterTest.dropRouterListeners();
        InitJobCleanup.resetSafeMode();
        original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(original);
        InitJobCleanup.resetSafeMode();
        SafeModePrefs.getInstance(application).putInt(SafeModePrefs.CRASH_COUNT_KEY, 0);
        ReflectionHelpers.setField(InitJobManager.getInstance(), "jobs", new ArrayList<>());
        ReflectionHelpers.setField(InitJobManager.getInstance(), "enabled", null);
        PushMessageRouterTest.dropRouterListeners();
    }

    @Test
    public void aCrashWhileLaunchingIsCountedUntilTheLaunchWindowEnds() {
        InitJobManager manager = InitJobManager.getInstance();
        assertTrue(manager.isEnabled());
        manager.onAppAttach(application);
        manager.onAppCreate();

        RuntimeException crash = new RuntimeException("launch crash");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, SafeModePrefs.getInstance(application).getInt(SafeModePrefs.CRASH_COUNT_KEY, 0));
        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SafeModeConfig.MONITOR_APP_LAUNCH_TIME));
        assertEquals(0, SafeModePrefs.getInstance(application).getInt(SafeModePrefs.CRASH_COUNT_KEY, 0));
    }
}
