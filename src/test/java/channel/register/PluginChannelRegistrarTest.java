package channel.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.didiglobal.driver.gsui.ordersettingV2.model.NativeListenModeWrapper;
import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference;
import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The listen-mode channels that the registry's registrar sets up on the main engine: the Dart
 * order-setting page syncs the listen mode into the order settings and reads menu items' new flags.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginChannelRegistrarTest {

    private BinaryMessenger dart;
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void registerChannels() {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterPluginRegistry.INSTANCE.registerChannels(engine.getDartExecutor());
        dart = engine.getDartExecutor().dartSide();
    }

    private void send(String call, Map<String, Object> message) {
        new BasicMessageChannel<>(dart, "com.didi.flutter.uni_api.CybeNoUniNative." + call,
                StandardMessageCodec.INSTANCE).send(message, replies::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> result(Object value) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("result", value);
        return reply;
    }

    @Test
    public void theSyncedListenModeIsKeptInTheOrderSettings() {
        Map<String, Object> menu = new HashMap<>();
        menu.put("scene_param_id#female_driver", 1);
        Map<String, Object> mode = new HashMap<>();
        mode.put("requireLevels", "600,900");
        mode.put("receiveLevelType", 3);
        mode.put("onlyFemalePsg", menu);
        Map<String, Object> message = new HashMap<>();
        message.put("modelWrapper", mode);

        send("sysListenModeData", message);

        assertEquals(List.of(result(null)), replies);
        NativeListenModeWrapper kept = OrderSettingRepository.Companion.getInstance().getListenModeWrapper();
        assertEquals(3, kept.getReceive_level_type());
        assertEquals("600,900", kept.getDriver_require_levels());
        assertTrue(kept.isOnlyFemalePsg());
        assertFalse(kept.getHasNewItem());
        assertEquals(3, OrderSettingV2Preference.Companion.getInstance().getReceiveCarLevelType());
    }

    @Test
    public void aMenuItemIsNewOnlyUntilItsFlagIsRead() {
        Map<String, Object> message = new HashMap<>();
        message.put("menuId", "listen_mode_menu");

        send("getItemNewFlag", message);
        send("getItemNewFlag", message);

        assertEquals(List.of(result(true), result(false)), replies);
    }

    @Test
    public void aSubmittedListenModeGoesToTheServerAndItsAnswerIsKept() throws Exception {
        List<String> sent = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dSetListenMode", exchange -> {
            sent.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = ("{\"errno\":0,\"data\":{\"errno\":0,\"receive_level\":\"600,900\","
                    + "\"only_female_passenger\":1}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        try {
            Map<String, Object> message = new HashMap<>();
            message.put("menuId", "600,900");
            message.put("menuStatus", "");
            message.put("menuValue", "1");
            send("submitListenModeInfo", message);
            for (int i = 0; i < 800 && replies.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        assertEquals(1, sent.size());
        assertEquals(1, new JSONObject(sent.get(0)).getInt("only_female_passenger"));
        JSONObject kept = new JSONObject((String) ((Map<?, ?>) replies.get(0)).get("result"));
        assertEquals(1, kept.getInt("dmFlag"));
        assertEquals("600,900", kept.getString("tokens"));
    }
}
