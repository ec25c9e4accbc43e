package com.android.didi.bfflib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** Bff calls against a local server, through the registered interceptors (the sign interceptor). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BffTest {

    private HttpServer server;
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/bff/driver/getInfo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            seen.put("body", new String(body, StandardCharsets.UTF_8));
            seen.put("trace", exchange.getRequestHeaders().getFirst("didi-header-rid"));
            seen.put("sign", exchange.getRequestHeaders().getFirst("wsgsig"));
            seen.put("expected sign", sign("POST\nhttp://localhost:" + server.getAddress().getPort() + exchange.getRequestURI() + "\n", body,
                    "\n" + exchange.getRequestHeaders().getFirst("wsgts")));
            reply(exchange, 200, "{\"errno\":0,\"data\":{\"name\":\"Ana\"}}");
        });
        server.createContext("/bff/driver/broken", exchange -> reply(exchange, 500, "oops"));
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/bff/");
        Bff.getBffConfig().setCommonParamsGenerator(() -> {
            Map<String, Object> common = new HashMap<>();
            common.put("ticket", "t1");
            common.put("lang", "en");
            try {
                common.put("device_info", new JSONObject().put("os", "android"));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
            return common;
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sign(String head, byte[] body, String tail) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(head.getBytes(StandardCharsets.UTF_8));
            digest.update(body);
            digest.update(tail.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Object[] call(String api, Map<String, Object> params) throws InterruptedException {
        Object[] box = new Object[2];
        IBffProxy.Ability.Builder builder = new IBffProxy.Ability.Builder(RuntimeEnvironment.getApplication(), api)
                .setBffCallBack(new BffCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response, BffExtra extra) {
                        box[0] = response;
                        box[1] = extra;
                    }

                    @Override
                    public void onFailure(BffExtra extra) {
                        box[0] = "failed";
                        box[1] = extra;
                    }
                });
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        Bff.call(builder.build());
        for (int i = 0; i < 800 && box[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box;
    }

    @Test
    public void postsCommonAndOwnParamsSignedAndHandsTheAnswerWithItsTraceId() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", "o7");
        params.put("lang", "pt-BR");
        Object[] box = call("/driver/getInfo", params);

        JsonObject answer = (JsonObject) box[0];
        assertEquals("Ana", answer.getAsJsonObject("data").get("name").getAsString());
        JsonObject body = JsonParser.parseString(seen.get("body")).getAsJsonObject();
        assertEquals("t1", body.get("ticket").getAsString());
        assertEquals("o7", body.get("order_id").getAsString());
        assertEquals("pt-BR", body.get("lang").getAsString());
        assertEquals("android", body.getAsJsonObject("device_info").get("os").getAsString());
        assertEquals(seen.get("trace"), ((BffExtra) box[1]).traceId);
        assertNotNull(seen.get("sign"));
        assertEquals(seen.get("expected sign"), seen.get("sign"));
    }

    @Test
    public void anHttpErrorReachesOnFailureWithItsException() throws Exception {
        Object[] box = call("driver/broken", new HashMap<>());

        assertEquals("failed", box[0]);
        BffExtra extra = (BffExtra) box[1];
        assertTrue(extra.exception.getMessage().contains("500"));
        assertNotNull(extra.traceId);
    }

    @Test
    public void aCancelledCallReachesNoCallback() throws Exception {
        Object[] box = new Object[1];
        IBffProxy.Ability ability = new IBffProxy.Ability.Builder(RuntimeEnvironment.getApplication(), "driver/getInfo")
                .setBffCallBack(new BffCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response, BffExtra extra) {
                        box[0] = response;
                    }

                    @Override
                    public void onFailure(BffExtra extra) {
                        box[0] = extra;
                    }
                }).build();
        Bff.cancel(ability);
        Bff.call(ability);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(box[0]);
        assertNull(seen.get("body"));
    }
}
