package app.init;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.support.util.CityIdUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.landscape.LandscapeApi;
import app.orientation.TabletLandscapeManager;
import app.services.ServiceLocator;
import app.startup3.InitJob;
import experiment.ExperimentManager;

/**
 * The landscape job, which the registry hands to the init jobs, sets up the tablet landscape
 * rules: on a tablet in Japan each page follows the orientation of the page beneath it, and a turn
 * of the device reaches the orientation listeners. A device on the whitelist (the landscape UI
 * experiment, answered for its model) follows the sensor, tablet or not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class LandscapeInitTest {

    public static class Page extends BaseRawActivity {
    }

    /** A page declared to follow the orientation of the page beneath it. */
    public static class BehindPage extends BaseRawActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
            super.onCreate(savedInstanceState);
        }
    }

    private void reset() {
        // One per process: an earlier test may have kept another country, language or screen.
        ReflectionHelpers.setStaticField(CityIdUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(LanguageManager.class, "instance", null);
        ReflectionHelpers.setField(TabletLandscapeManager.INSTANCE, "tabletCache", null);
        ReflectionHelpers.setStaticField(ExperimentManager.class, "appContext", null);
    }

    @Before
    public void setUp() {
        reset();
    }

    @After
    public void tearDown() {
        reset();
    }

    private void runLandscapeJob(DriverApplication app) throws Exception {
        // The job as the registry hands it to the init jobs at application create.
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (job instanceof LandscapeInit) {
                job.init(app);
            }
        }
    }

    @Test
    @Config(qualifiers = "normal")
    public void aWhitelistedPhonesPagesFollowTheSensor() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The experiment server's answer for this device's model, as a fetch keeps it.
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_landscape_ui", "{\"allow\": true, \"params\": {}}")
                .commit();
        runLandscapeJob(app);

        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        try {
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, page.get().getRequestedOrientation());
        } finally {
            page.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @Config(qualifiers = "normal")
    public void onAPhoneAPageMissingFromThePageOrientationListIsPortrait() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The page orientation experiment lists another page only.
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_landscape_page_orientation",
                        "{\"allow\": true, \"params\": {\"whiteList\": \"{\\\"a.ListedPage\\\": 6}\"}}")
                .commit();
        runLandscapeJob(app);

        ActivityController<BehindPage> page = Robolectric.buildActivity(BehindPage.class).setup();
        try {
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.get().getRequestedOrientation());
        } finally {
            page.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void onATabletInJapanPagesFollowTheDevicesTurn() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The driver chose Japanese.
        LanguageManager.getInstance().applyLanguage("ja-JP", true);
        runLandscapeJob(app);

        List<Boolean> heard = new ArrayList<>();
        LandscapeApi.OrientationListener listener = new LandscapeApi.OrientationListener(app) {
            @Override
            public void onLandscapeChanged(boolean isLandscape) {
                heard.add(isLandscape);
            }
        };
        TabletLandscapeManager.addListener(listener);
        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        try {
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_BEHIND, page.get().getRequestedOrientation());

            Configuration turned = new Configuration(app.getResources().getConfiguration());
            turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
            app.onConfigurationChanged(turned);
            // Heard, as landscape (once more where the init jobs already ran at this start).
            assertEquals(Set.of(true), new HashSet<>(heard));
        } finally {
            TabletLandscapeManager.removeListener(listener);
            page.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
