package app.soltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.didi.flutter.nacho.Nacho;
import com.didichuxing.driver.sdk.ApplicationHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.flutter.params.PanelFrame;
import com.didiglobal.driver.main.view.OrderShowFlutterFrameLayout;
import app.flutter4.FlutterInit;
import experiment.ExperimentManager;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import soltetix.bridge.OrderAreaListener;

/**
 * Flutter's start binds the listen-order view channels on the order broadcast engine: the areas
 * that the Dart page reports as answering touches become the order area listener's areas, each
 * report replacing the last, and the order page's touch layer lets only touches inside them
 * through.
 */
@RunWith(RobolectricTestRunner.class)
public class SolteTixFlutterRegistrarTest {

    @After
    public void tearDown() throws Exception {
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
        OrderAreaListener.Companion.clearPendingAreas();
    }

    private static Map<String, Object> frame(double x, double y, double width, double height) {
        Map<String, Object> frame = new HashMap<>();
        frame.put("x", x);
        frame.put("y", y);
        frame.put("width", width);
        frame.put("height", height);
        return frame;
    }

    private static Object report(Object... frames) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").getDartExecutor().dartSide(),
                "com.didi.flutter.uni_api.ListenOrderViewUniNative.listenOrderPageRespondAreaDidChange",
                StandardMessageCodec.INSTANCE)
                .send(Collections.singletonMap("frames", Arrays.asList(frames)), reply::set);
        return reply.get();
    }

    @Test
    public void theAreasTheDartPageReportsReachTheOrderAreaListener() {
        Application app = RuntimeEnvironment.getApplication();
        new FlutterInit().init(new ApplicationHost() {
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
        });

        report(frame(0, 0, 360, 80), frame(16, 500, 328, 240));
        assertEquals(Collections.singletonMap("result", null), report(frame(16, 420, 328, 320)));

        List<PanelFrame> areas = OrderAreaListener.Companion.getPendingAreas();
        assertEquals(1, areas.size());
        assertEquals(420.0, areas.get(0).getY(), 0.0);
        assertEquals(320.0, areas.get(0).getHeight(), 0.0);

        OrderShowFlutterFrameLayout touchLayer = new OrderShowFlutterFrameLayout(app);
        touchLayer.setClickable(true);
        assertTrue(touchLayer.dispatchTouchEvent(down(100, 500)));
        assertFalse(touchLayer.dispatchTouchEvent(down(100, 60)));
    }

    private static MotionEvent down(float dpX, float dpY) {
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, dpX * density, dpY * density, 0);
    }
}
