package app.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.didiglobal.driver.R;
import flutter.plugins.FlutterPluginRegistry;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The Flutter side's network bridge, set up by the registry's channel job on the main engine: a
 * request goes to the server it names with its parameters and headers, and the answer, or an
 * error marked as a network error, comes back as text.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChannelTest {

    private static final String NATIVE = "com.didi.flutter.uni_api.NetWorkUniNative.";

    private HttpServer server;
    private final List<String> queries = new ArrayList<>();
    private final List<String> traces = new ArrayList<>();
    private final DartExecutor executor = new DartExecutor();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gate/ping", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            traces.add(exchange.getRequestHeaders().getFirst("X-Trace"));
            byte[] bytes = "{\"errno\":0,\"data\":\"pong\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/gate/down", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        FlutterPluginRegistry.INSTANCE.registerChannels(executor);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object ask(String method, Object message) throws InterruptedException {
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(executor.dartSide(), NATIVE + method, new StandardMessageCodec())
                .send(message, replies::add);
        for (int i = 0; i < 800 && replies.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, replies.size());
        return ((Map<?, ?>) replies.get(0)).get("result");
    }

    private Map<String, Object> get(String api) {
        Map<String, Object> request = new HashMap<>();
        request.put("baseUrl", "http://localhost:" + server.getAddress().getPort() + "/gate/");
        request.put("apiName", api);
        request.put("requestType", 1L);
        request.put("queryParams", Collections.singletonMap("city", "Campinas"));
        request.put("headerParams", Collections.singletonMap("X-Trace", "t-7"));
        return request;
    }

    @Test
    public void aGetGoesToItsServerAndTheAnswerComesBackAsText() throws Exception {
        String answer = (String) ask("sendHttpRequest", get("ping"));

        assertEquals("pong", new JSONObject(answer).getString("data"));
        assertEquals("Campinas", Uri.parse("?" + queries.get(0)).getQueryParameter("city"));
        assertEquals("t-7", traces.get(0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_base_url), ask("getAPIV2Host", null));
    }

    @Test
    public void aFailedRequestAnswersANetworkError() throws Exception {
        JSONObject error = new JSONObject((String) ask("sendHttpRequest", get("down")));

        assertTrue(error.getBoolean("netError"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_removed_txt), error.getString("errmsg"));
    }
}
