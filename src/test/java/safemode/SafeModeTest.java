package safemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.zaldanix.safemodesdk.SafeModeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

import app.startup3.InitJobCleanup;
import experiment.ExperimentManager;
import prefs.SafeModePrefs;

/** Safe mode: a crash while the app starts is counted and, as the server's config asks, the cache is cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeModeTest {

    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() throws Exception {
        // The start-up jobs of earlier tests may have started safe mode.
        InitJobCleanup.resetSafeMode();
    }

    @After
    public void restore() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(before);
        InitJobCleanup.resetSafeMode();
        Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    @Test
    public void aLaunchCrashIsCountedAndTheConfiguredCacheClearRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_safemode_config",
                        "{\"allow\":true,\"params\":{\"enable\":1,\"config\":\"{\\\"needClearCache\\\":true}\"}}")
                .commit();
        ExperimentManager.init(app);
        File cached = new File(app.getCacheDir(), "tiles/t1.bin");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());

        SafeModeManager.instance.init(app);
        SafeModeManager.instance.setState(new SafeModeState(app));
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        for (int i = 0; i < 800 && cached.exists(); i++) {
            Thread.sleep(25);
        }
        assertFalse(cached.exists());
        assertEquals(1, SafeModePrefs.getInstance(app).getInt(SafeModePrefs.CRASH_COUNT_KEY, 0));
    }
}
