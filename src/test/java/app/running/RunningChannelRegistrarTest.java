package app.running;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The order recovery channels that the registry's registrar sets up on the main engine: the
 * outcome of the Flutter side's running order recovery goes to the home page as the running order
 * result (-1 failed, 0 no order).
 */
@RunWith(RobolectricTestRunner.class)
public class RunningChannelRegistrarTest {

    private static void send(BinaryMessenger dartSide, String call, Map<String, Object> message) {
        new BasicMessageChannel<>(dartSide, "com.didi.flutter.uni_api.OrderRecoveryUniNative." + call,
                StandardMessageCodec.INSTANCE).send(message, reply -> { });
    }

    @Test
    public void theRecoveryOutcomeReachesTheHomePage() {
        Context app = RuntimeEnvironment.getApplication();
        List<Integer> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getIntExtra("param_running_order_result", 99));
            }
        }, new IntentFilter("action_running_order_result"));
        FlutterEngine engine = new FlutterEngine(app);
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        BinaryMessenger dart = engine.getDartExecutor().dartSide();

        Map<String, Object> failure = new HashMap<>();
        failure.put("netWorkError", true);
        failure.put("scene", "app_start");
        send(dart, "handleOrderRecoveryFail", failure);
        Map<String, Object> noOrder = new HashMap<>();
        noOrder.put("jsonStr", "");
        noOrder.put("scene", "app_start");
        send(dart, "handleOrderRecoverySuccess", noOrder);
        shadowOf(Looper.getMainLooper()).idle();

        List<Integer> expected = new ArrayList<>();
        expected.add(-1);
        expected.add(0);
        assertEquals(expected, results);
    }
}
