package flutter.httprpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Dart side's HTTP calls on "ibg_rpc_service": the plugin that the engine's registrant
 * attaches sends them to the server and answers with the server's envelope, or with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpChannelPluginTest {

    private HttpServer server;
    private String host;
    private final BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/ok", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = "{\"errorCode\":0,\"errorMsg\":\"fine\",\"data\":{\"fare\":12}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/empty", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/down", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        host = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Map<?, ?> request(Map<String, Object> args) throws Exception {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor().dartSide(), "ibg_rpc_service");
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(1);
        dart.invokeMethod("request", args, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add(errorCode);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        });
        return (Map<?, ?>) answers.poll(10, TimeUnit.SECONDS);
    }

    private Map<String, Object> call(String url, Integer method) {
        Map<String, Object> args = new HashMap<>();
        args.put("host", host);
        args.put("url", url);
        args.put("method", method);
        return args;
    }

    @Test
    public void aPostFromDartReachesTheServerAndItsEnvelopeComesBack() throws Exception {
        Map<String, Object> args = call("/ok", 2);
        args.put("params", Map.of("city", "7"));
        Map<?, ?> answer = request(args);

        assertEquals("{\"city\":\"7\"}", bodies.poll(1, TimeUnit.SECONDS));
        assertEquals(false, answer.get("platformError"));
        assertEquals(0, answer.get("errorCode"));
        assertEquals("fine", answer.get("errorMsg"));
        assertEquals(12, ((Number) ((Map<?, ?>) answer.get("data")).get("fare")).intValue());
    }

    @Test
    public void aFailedResponseOrAMissingMethodIsAnsweredAsAPlatformError() throws Exception {
        Map<?, ?> down = request(call("/down", 1));
        assertEquals(true, down.get("platformError"));
        assertEquals(-1, down.get("errorCode"));
        assertEquals("Service Unavailable", down.get("errorMsg"));

        Map<?, ?> noMethod = request(call("/ok", null));
        assertEquals(true, noMethod.get("platformError"));
        assertTrue(((String) noMethod.get("errorMsg")).contains("get and post"));
        assertTrue(bodies.isEmpty());
    }

    @Test
    public void anEmptyAnswerIsAPlatformError() throws Exception {
        Map<?, ?> empty = request(call("/empty", 1));
        assertEquals(true, empty.get("platformError"));
        assertEquals(-1, empty.get("errorCode"));
    }
}
