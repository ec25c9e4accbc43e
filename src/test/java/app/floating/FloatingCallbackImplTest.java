package app.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didiglobal.driver.gsui.floating.StartOffFloatControllerImplOpt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

import app.logger.Logger;
import app.omega.DriverStatusManager;
import app.services.ServiceLocator;
import experiment.ExperimentManager;
import floatwindow.DriverFloatViewManager;

/**
 * The floating window's host switches, as the float view manager reads them through the service
 * registry: the settings' floating switch turns the ball on and off; with the optimised start-off
 * controller on, the ball shows the driver going on and off duty; the plain controller shows the
 * ball while the driver is online.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingCallbackImplTest {

    @Test
    public void theSettingsSwitchTurnsTheFloatingBallOnAndOff() {
        Logger host = ServiceLocator.of(Logger.class).getFirst();
        assertTrue(host instanceof FloatingCallbackImpl);

        AppStateUtil.getInstance().setFloatingEnabled(false);
        assertFalse(host.isActive());
        assertFalse(host.isEnabled());

        AppStateUtil.getInstance().setFloatingEnabled(true);
        assertTrue(host.isActive());
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static int ballImage(DriverFloatViewManager manager) throws Exception {
        Object ball = field(DriverFloatViewManager.class, "floatView").get(manager);
        ImageView image = (ImageView) field(ball.getClass(), "floatImageView").get(ball);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theStartOffBallFollowsTheDriverGoingOnAndOffDuty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("driver_start_off_float_opt", "{\"allow\":true,\"params\":{}}").commit();
        ExperimentManager.init(app);
        DriverFloatViewManager manager = DriverFloatViewManager.getInstance(app);
        Field tracker = field(DriverFloatViewManager.class, "lifecycleTracker");
        Field config = field(DriverFloatViewManager.class, "config");
        Field ball = field(DriverFloatViewManager.class, "floatView");
        Field controller = field(AppStateUtil.class, "controller");
        Object[] kept = {tracker.get(manager), config.get(manager), ball.get(manager)};
        BaseFloatController earlier = (BaseFloatController) controller.get(AppStateUtil.getInstance());
        if (earlier != null) {
            earlier.onDismissed();
            controller.set(AppStateUtil.getInstance(), null);
        }
        tracker.set(manager, null);
        manager.getLifecycleTracker(); // a new tracker: no page has started, the app is in the background
        ShadowSettings.setCanDrawOverlays(true);
        AppStateUtil.getInstance().setFloatingEnabled(true);
        try {
            // The manager asks the host whether the ball may show, which makes the controller.
            assertTrue(manager.showFloatView());
            assertTrue(AppStateUtil.getInstance().getController() instanceof StartOffFloatControllerImplOpt);

            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("action_start_off_success"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getResources().getIdentifier("float_ball_online", "drawable", app.getPackageName()),
                    ballImage(manager));

            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("action_car_status_off"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getResources().getIdentifier("float_ball_offline", "drawable", app.getPackageName()),
                    ballImage(manager));
        } finally {
            manager.hideFloatView();
            AppStateUtil.getInstance().getController().onDismissed();
            controller.set(AppStateUtil.getInstance(), null);
            tracker.set(manager, kept[0]);
            config.set(manager, kept[1]);
            ball.set(manager, kept[2]);
            field(ExperimentManager.class, "appContext").set(null, null);
        }
    }

    @Test
    public void theSimpleControllerShowsTheBallWhileTheDriverIsOnline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DriverFloatViewManager manager = DriverFloatViewManager.getInstance(app);
        Field tracker = field(DriverFloatViewManager.class, "lifecycleTracker");
        Field config = field(DriverFloatViewManager.class, "config");
        Field ball = field(DriverFloatViewManager.class, "floatView");
        Field controller = field(AppStateUtil.class, "controller");
        Field bin = field(DriverFloatViewManager.class, "deleteView");
        Field online = field(DriverStatusManager.class, "online");
        Object[] kept = {tracker.get(manager), config.get(manager), ball.get(manager), bin.get(manager)};
        tracker.set(manager, null);
        manager.getLifecycleTracker(); // a new tracker: no page has started, the app is in the background
        ShadowSettings.setCanDrawOverlays(true);
        AppStateUtil.getInstance().setFloatingEnabled(true);
        online.set(DriverStatusManager.getInstance(), true);
        try {
            assertTrue(AppStateUtil.getInstance().getOrCreateController(true) instanceof SimpleFloatController);
            assertTrue(field(DriverFloatViewManager.class, "floatViewAdded").getBoolean(manager));
        } finally {
            manager.hideFloatView();
            controller.set(AppStateUtil.getInstance(), null);
            online.set(DriverStatusManager.getInstance(), false);
            tracker.set(manager, kept[0]);
            config.set(manager, kept[1]);
            ball.set(manager, kept[2]);
            bin.set(manager, kept[3]);
        }
    }
}
