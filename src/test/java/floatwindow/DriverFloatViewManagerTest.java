package floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.didiglobal.driverfloatingwindows.floatview.DriverFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import app.device.DisplayMetricsHelper;
import app.logger.Logger;
import app.logger.LoggerDelegate;
import floatwindow2.FloatWindowConfig;

/**
 * The floating ball hands its touches to the float window manager: a short tap brings the app
 * back through its launcher activity, and a long press let go over the bottom-right delete corner
 * switches the ball off.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverFloatViewManagerTest {

    private static void touch(DriverFloatView view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private static void hold(long millis) throws InterruptedException {
        // The ball times presses with the wall clock (a tap lasts 10 to 300 ms; the short hold leaves
        // room for a loaded machine).
        Thread.sleep(millis);
    }

    @Test
    public void tapOnTheBallOpensTheApp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        DriverFloatViewManager manager = DriverFloatViewManager.getInstance(app);
        DriverFloatView ball = new DriverFloatView(app);
        ball.setTouchCallback(manager);

        touch(ball, MotionEvent.ACTION_DOWN, 100, 100);
        hold(20);
        touch(ball, MotionEvent.ACTION_UP, 100, 100);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.didichuxing.driver.sdk.LauncherActivity", started.getComponent().getClassName());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void longPressReleasedOnTheDeleteCornerSwitchesTheBallOff() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        DriverFloatViewManager manager = DriverFloatViewManager.getInstance(app);
        FloatConfig config = new FloatConfig();
        manager.setConfig(config);
        DriverFloatView ball = new DriverFloatView(app);
        ball.setTouchCallback(manager);
        float cornerX = DisplayMetricsHelper.getDisplayWidth(app) - 10;
        float cornerY = DisplayMetricsHelper.getDisplayHeight(app) - 10;

        // Let go in the middle of the screen: the ball stays on.
        touch(ball, MotionEvent.ACTION_DOWN, 100, 100);
        hold(600);
        touch(ball, MotionEvent.ACTION_UP, 100, 100);
        assertTrue(config.isCurrentOn());

        touch(ball, MotionEvent.ACTION_DOWN, cornerX, cornerY);
        hold(600);
        touch(ball, MotionEvent.ACTION_MOVE, cornerX, cornerY);
        touch(ball, MotionEvent.ACTION_UP, cornerX, cornerY);
        assertFalse(config.isCurrentOn());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTipWithAHeadingShowsInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DriverFloatViewManager manager = DriverFloatViewManager.getInstance(app);
        manager.setConfig(new FloatConfig());
        manager.getLifecycleTracker();
        ShadowSettings.setCanDrawOverlays(true);
        // The host's logger (FloatingCallbackImpl) is out of the build: an active one stands in.
        Field delegate = LoggerDelegate.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        delegate.set(LoggerDelegate.getInstance(), Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? "isActive".equals(method.getName()) : null));
        try {
            // Callers give a tip its heading as the subtitle; nothing sets the title.
            assertTrue(manager.showCustomTips(new FloatWindowConfig.FloatWindowBuilder()
                    .setSubtitle("Bonus").setDurationMs(5000).build()));
            assertFalse(manager.showCustomTips(new FloatWindowConfig.FloatWindowBuilder()
                    .setDurationMs(5000).build()));
        } finally {
            manager.hideCustomView2();
            delegate.set(LoggerDelegate.getInstance(), null);
        }
    }
}
