package app.plugin.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.broadcast.EventBridge;
import app.services.ServiceLocator;
import calratro.ChannelCleaner;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The registry's channel job for an engine hands the engine's messenger to the event bridge, so
 * the bridge's posts reach that engine; its listener registrar lets the broadcast engine's Dart
 * side post events, sent on as local broadcasts with the model's values.
 */
@RunWith(RobolectricTestRunner.class)
public class AllPluginsRegistrarTest {

    @Test
    public void engineMessengerCarriesTheBridgesPosts() {
        ChannelCleaner registrar = null;
        for (ChannelCleaner cleaner : ServiceLocator.getServices(ChannelCleaner.class)) {
            if (cleaner instanceof AllPluginsRegistrar) {
                registrar = cleaner;
            }
        }
        assertNotNull(registrar);
        List<String> sent = new ArrayList<>();
        BinaryMessenger messenger = new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message) {
                sent.add(channel);
            }

            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                sent.add(channel);
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        };

        registrar.unregisterChannel(messenger);
        EventBridge.INSTANCE.postMessage("order_state_changed", "{}");

        assertTrue(sent.contains("com.didi.flutter.uni_api.EventbusUniFlutter.postEventWithModelString"));
    }

    @Test
    public void theBroadcastEnginesEventsGoOutAsLocalBroadcasts() {
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> heard = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("order_grab_done"));
        FlutterEngine engine = new FlutterEngine(app);
        FlutterEngineCache.getInstance().put("_BROAD_ORDER_ENGINE", engine);
        try {
            FlutterPluginRegistry.INSTANCE.attachExecutors("_BROAD_ORDER_ENGINE");

            new BasicMessageChannel<>(engine.getDartExecutor().dartSide(),
                    "com.didi.flutter.uni_api.EventbusUniNative.postEventWithModelString", StandardMessageCodec.INSTANCE)
                    .send(Map.of("key", "order_grab_done", "modelString", "{\"oid\":\"o-9\"}"), reply -> { });
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, heard.size());
            assertEquals("o-9", heard.get(0).getStringExtra("oid"));
        } finally {
            LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
            FlutterEngineCache.getInstance().remove("_BROAD_ORDER_ENGINE");
            engine.destroy();
        }
    }
}
