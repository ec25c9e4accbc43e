package flutter.host;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.didi.flutter.nacho.Nacho;
import com.didichuxing.driver.sdk.ApplicationHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.flutter4.FlutterInit;
import experiment.ExperimentManager;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Flutter's start binds the toast channels on the main engine (MessengerHostRegistrar) and on the
 * order broadcast engine (MessengerHostBase): a toast the Dart side asks for is shown, and the
 * call is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ToastChannelTest {

    @After
    public void tearDown() throws Exception {
        java.lang.reflect.Field context = ExperimentManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, null);
    }

    private static Object showToast(BinaryMessenger dartSide, String channel, String msg) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new BasicMessageChannel<>(dartSide, "com.didi.flutter.uni_api.ToastUniNative." + channel,
                StandardMessageCodec.INSTANCE).send(Collections.singletonMap("msg", msg), reply::set);
        return reply.get();
    }

    private static String latestToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.didiglobal.ui.widget.R.id.toast_text)).getText().toString();
    }

    @Test
    public void bothEnginesShowTheToastsTheDartSideAsksFor() {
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
        BinaryMessenger main = Nacho.getInstance().getMainEngine().getDartExecutor().dartSide();
        BinaryMessenger broadcast = Nacho.getInstance().getEngine("_BROAD_ORDER_ENGINE").getDartExecutor().dartSide();

        assertEquals(Collections.singletonMap("result", null), showToast(main, "showToast", "Trip started"));
        assertEquals("Trip started", latestToastText());
        showToast(broadcast, "showFailToast", "Order taken by another driver");
        assertEquals("Order taken by another driver", latestToastText());
    }
}
