package app.flutter4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didi.unifylogin.view.LoginFlowActivity;
import com.didiglobal.biz_flutter.login.DriverLoginFlutterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import experiment.ExperimentManager;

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
}
