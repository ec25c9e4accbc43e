package app.flutter4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didi.unifylogin.view.LoginFlowActivity;
import com.didiglobal.biz_flutter.brarinor.BrariNorFlutterActivity;
import com.didiglobal.biz_flutter.login.DriverLoginFlutterActivity;
import com.didiglobal.biz_flutter.paxinfo.PaxVerifyFlutterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import experiment.ExperimentManager;
import io.flutter.plugin.common.MethodChannel;
import pay.EventTrackerProxy;

/**
 * The Flutter start jobs: the container starts, the sign-in SDK's page hook opens the Flutter
 * sign-in page (or hands sign-in back to the native flow while its toggle is off), and the pages
 * they register open by path.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterInitTest {

    @After
    public void tearDown() throws Exception {
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        // FlutterInit starts the trip picker's tracker: later tests start with it stopped.
        app.tracking.TrackerProxy.getInstance().stop();
    }

    private static ApplicationHost host(Application app) {
        return new ApplicationHost() {
            @Override
            public boolean isMainProcess() {
                return true;
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }

            @Override
            public Application getApplication() {
                return app;
            }
        };
    }

    private static Intent nextStarted(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            intent = next;
        }
        return intent;
    }

    @Test
    public void initStartsTheContainerAndSignInOpensTheFlutterLoginPage() {
        Application app = RuntimeEnvironment.getApplication();
        new FlutterInit().init(host(app));
        assertTrue(Nacho.getInstance().isInitialized());
        nextStarted(app);

        loginsdk.DriverSession.getAccountManager().startLoginFlow(app);
        Intent login = nextStarted(app);
        assertEquals(DriverLoginFlutterActivity.class.getName(), login.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Nacho.router().open(page, "/wallet_open_page"));
        assertEquals(NachoFlutterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initializerHandsSignInBackWhileTheFlutterLoginToggleIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_login_2_flutter", "{\"allow\":false,\"params\":{}}")
                .commit();
        ExperimentManager.init(app);
        new FlutterInitializer().onCreate(host(app));
        nextStarted(app);

        loginsdk.DriverSession.getAccountManager().startLoginFlow(app);
        assertEquals(LoginFlowActivity.class.getName(), nextStarted(app).getComponent().getClassName());

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Nacho.router().open(page, "/extra_page"));
        assertEquals(NachoFlutterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppsStartOpensTheTripPickerAndPassengerVerifyPagesThatTheirCallersAskFor() {
        // The manifest's application has started: its Flutter listener built the container.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity page = controller.get();

        // As the refused order goes back to the trip picker (SolteTixGroupPresenter).
        HashMap<String, Object> picker = new HashMap<>();
        picker.put("source", 3);
        assertTrue(Nacho.router().openWithParams(page, "/trip_picker_page", picker));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(BrariNorFlutterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("source_trip_picker", -1));

        // As the passenger info card opens the passenger's verification (PassengerInfoViewV2).
        HashMap<String, Object> pax = new HashMap<>();
        pax.put("oid", "order-41");
        EventTrackerProxy.getInstance().trackWithParams(page, "/pax_verify_info_page", pax);
        started = shadowOf(page).getNextStartedActivity();
        assertEquals(PaxVerifyFlutterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("order-41", ((Map<?, ?>) started.getSerializableExtra("_params")).get("oid"));

        // With the init-job toggle on, the init job then builds the container anew.
        new FlutterInit().init(host(RuntimeEnvironment.getApplication()));
        EventTrackerProxy.getInstance().trackWithParams(page, "/pax_verify_info_page", pax);
        assertEquals(PaxVerifyFlutterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void theDartSideOpensAndClosesPagesAndReadsTheNativeInfoOnTheContainersChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test has a new application: the container follows its activities once it starts again.
        java.lang.reflect.Field initialized = Nacho.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(Nacho.getInstance(), false);
        new FlutterInitializer().onCreate(host(app));
        nextStarted(app);
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();

        MethodChannel dart = new MethodChannel(Nacho.getInstance().getMainEngine().getDartExecutor().dartSide(), "nacho");
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result reply = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                replies.add(code);
            }

            @Override
            public void notImplemented() {
                replies.add("not implemented");
            }
        };
        HashMap<String, Object> args = new HashMap<>();
        args.put("_nacho_url", "/history_page");
        dart.invokeMethod("open", args, reply);
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NachoFlutterActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<NachoFlutterActivity> opened = Robolectric.buildActivity(NachoFlutterActivity.class, started).setup();
        dart.invokeMethod("close", null, reply);
        assertTrue(opened.get().isFinishing());
        dart.invokeMethod("getInfo", null, reply);
        assertEquals(List.of(Boolean.TRUE, Boolean.TRUE), replies.subList(0, 2));
        assertEquals(app.getPackageName(), ((Map<?, ?>) replies.get(2)).get("pkg"));
        opened.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
