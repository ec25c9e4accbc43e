package app.init;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.privacy.disclosure.PositiveResultReason;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureRegistrar;
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.multicloud.PushMessageRouterTest;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;

/**
 * The start-up jobs register the driver's disclosure style (job "PrivacyDisclosure"): a page that
 * asks for the camera shows the disclosure dialog first.
 */
@RunWith(RobolectricTestRunner.class)
public class DisclosureInitTest {

    private final List<PositiveResultReason> answers = new ArrayList<>();
    private DriverApplication application;
    private ActivityController<FragmentActivity> page;

    @Before
    public void setUp() {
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
        PrivacyDisclosureRegistrar.register(null);
    }

    @After
    public void tearDown() throws Exception {
        if (page != null) {
            page.pause().stop().destroy();
        }
        PrivacyDisclosureRegistrar.register(null);
        InitJobCleanup.resetSafeMode();
        ReflectionHelpers.setField(InitJobManager.getInstance(), "jobs", new ArrayList<>());
        ReflectionHelpers.setField(InitJobManager.getInstance(), "enabled", null);
        PushMessageRouterTest.dropRouterListeners();
    }

    @Test
    public void aCameraRequestShowsTheDisclosureOnceTheJobsHaveRun() {
        InitJobManager manager = InitJobManager.getInstance();
        assertTrue(manager.isEnabled());
        manager.onAppAttach(application);
        manager.onAppCreate();

        page = Robolectric.buildActivity(FragmentActivity.class).setup();
        PrivacyDisclosureInit.getInstance().showDisclosure(page.get(), PrivacyTypeEnum.CAMERA,
                new PrivacyDisclosureBaseDialog.DisclosureCallback() {
                    @Override
                    public void onAgree(PositiveResultReason reason) {
                        answers.add(reason);
                    }

                    @Override
                    public void onDisagree() {
                    }
                });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertTrue(answers.isEmpty());
        assertNotNull(page.get().getSupportFragmentManager()
                .findFragmentByTag("privacy_disclosure_" + PrivacyTypeEnum.CAMERA.getTypeId()));
    }
}
