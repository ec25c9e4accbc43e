package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.facebook.FacebookSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import app.login.LoginHub;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;
import velvivo.VelviVoManager;

/**
 * The DAdjust job, run by the init jobs at the install's first open, marks the first open and
 * starts the deferred link sources: once the install referrer has answered (not on this host),
 * the Facebook source reads the server's deferred link config and, with Facebook on, starts the
 * Facebook SDK, which this build gives no app id, so it answers no link. With no attribution SDK
 * running, the other sources answer no link when their time runs out, and the app's own deferred
 * link is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class DAdjustInitTest {

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void theFirstOpenAsksTheSourcesThenTheAppsOwnLink() throws Exception {
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new ArrayList<>());
        set(InitJobManager.class, manager, "pendingJobs", new ArrayList<>());
        // A fresh install: earlier init runs in this process may have made their first open.
        ImConfigPreferences.getInstance().putBoolean("IS_NOT_FIRST_TIME_OPEN_APP_FOR_DEFER_LINK", false);
        VelviVoManager.firstOpen = false;
        VelviVoManager.testEnv = false;
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .putString("igd_defer_deeplink_config", "{\"allow\": true, \"params\": {\"enable_facebook\": 1}}")
                .commit();

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(VelviVoManager.firstOpen);
        // The Facebook source fetches once per process, and marks it so.
        assertTrue(VelviVoManager.testEnv);
        assertFalse(FacebookSdk.isInitialized());

        // Without the Adjust SDK (no app token here) no attribution comes: once the sources have
        // waited their time without a link, the app's own deferred link is asked for, at sign-in.
        int waiting = LoginHub.getResultCallbacks().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals(waiting, LoginHub.getResultCallbacks().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(waiting + 1, LoginHub.getResultCallbacks().size());
    }
}
