package app.flutter2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melbeza.DriverPreferences;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job FlutterPlugin2, set up on the main engine, answers the Flutter side
 * whether the driver is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterPlugin2Test {

    @Test
    public void flutterAsksWhetherTheDriverIsSignedIn() throws Exception {
        DriverPreferences.getInstance2().commitDriverTicket("ticket-3");
        DriverPreferences.getInstance2().setUid("7731");
        DriverPreferences.getInstance2().apply();
        DartExecutor executor = new DartExecutor();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);

        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(),
                "com.didi.flutter.uni_api.LoginUniNative.isLogin", new StandardMessageCodec())
                .send(new HashMap<String, Object>(), replies::add);
        for (int i = 0; i < 800 && replies.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, replies.size());
        assertEquals(Boolean.TRUE, ((Map<?, ?>) replies.get(0)).get("result"));
    }
}
