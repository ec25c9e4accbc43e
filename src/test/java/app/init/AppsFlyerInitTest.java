package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.deeplink.AppsFlyerDeferredTask;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import driver.pagelink.PageLinkCallback;
import experiment.ExperimentManager;

/**
 * The AppsFlyer job, run by the init jobs after application create, starts the attribution SDK
 * with the app's conversion listener, which hands the conversion data to the deferred deep link
 * task at the launch's first session: an organic first launch (no campaign) answers the waiting
 * link chain with no link once the first page resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsFlyerInitTest {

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
    public void theConversionDataAnswerTheWaitingDeferredLinkTask() throws Exception {
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new ArrayList<>());
        set(InitJobManager.class, manager, "pendingJobs", new ArrayList<>());
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .commit();
        // The deferred link chain of an earlier init run in this process may still wait on the task.
        set(AppsFlyerDeferredTask.class, null, "pendingResult", null);
        final List<PageLinkCallback.PageLinkResult> results = new ArrayList<>();
        new AppsFlyerDeferredTask().execute(results::add);

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());

        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertFalse(results.get(0).isSuccess());
    }
}
