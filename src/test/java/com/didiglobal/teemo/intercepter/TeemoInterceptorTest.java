package com.didiglobal.teemo.intercepter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import experiment.ExperimentManager;

/**
 * The start's Lambo set-up starts Teemo on the experiment global_driver_teemo_config: a call to
 * a path that its config names passes the registry's TeemoInterceptor and is tracked in the Lambo
 * log under that path; an answer's value that fails its pattern is tracked as a check error, with
 * the fields of the order that the request names (the registry's watcher), unless the answer is
 * an error.
 */
@RunWith(RobolectricTestRunner.class)
public class TeemoInterceptorTest {

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lambo")) {
            if (item.msg.startsWith("5001 dOrderDetailV2") && item.msg.contains(text)) {
                return item.msg;
            }
        }
        return null;
    }

    private static String await(String text) throws InterruptedException {
        String event = null;
        for (int i = 0; i < 200 && event == null; i++) {
            Thread.sleep(25);
            event = logged(text);
        }
        assertNotNull(String.valueOf(ShadowLog.getLogsForTag("Lambo")), event);
        return event;
    }

    /** Calls the configured path of a local server, which answers the given JSON. */
    private void call(String answer) throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).s(false).p());
        Field appContext = ExperimentManager.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_teemo_config", "{\"allow\": true, \"params\": {\"config\":"
                        + " \"{\\\"data\\\":[{\\\"path\\\":\\\"driver/dOrderDetailV2\\\",\\\"type\\\":3,"
                        + "\\\"responseRegex\\\":[{\\\"name\\\":\\\"oid\\\",\\\"keyPath\\\":\\\"data.oid\\\","
                        + "\\\"regex\\\":\\\"\\\\\\\\d+\\\"}],"
                        + "\\\"requestQueryRegex\\\":[{\\\"name\\\":\\\"oid\\\",\\\"keyPath\\\":\\\"oid\\\",\\\"useAsExtraAttr\\\":1}]}]}\"}}")
                .commit();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        HttpResponse2 response = new HttpRpcClientFactory().newRpcClient(app).newRpc(new HttpRequest.Builder()
                .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/driver/dOrderDetailV2?oid=x7")
                .addHeader("didi-header-rid", "r1").build()).execute();
        assertEquals(200, response.getStatus());
    }

    @Test
    public void aConfiguredCallsFailedValueIsTrackedUnderItsPath() throws Exception {
        call("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"oid\":\"x7\"}}");

        String error = await("\\\"key_value\\\":\\\"x7\\\"");
        assertTrue(error, error.contains("\\\"key_name\\\":\\\"oid\\\""));
        assertTrue(error, error.contains("\"type\":\"2\""));
        assertTrue(error, error.contains("pub_order_id=x7"));
    }

    @Test
    public void anErrorAnswerIsTrackedWithItsCodeAndNotChecked() throws Exception {
        call("{\"errno\":500,\"errmsg\":\"busy\",\"data\":{\"oid\":\"x7\"}}");

        String request = await("\"errno\":\"500\"");
        assertTrue(request, request.contains("\"type\":\"1\""));
        assertNull(logged("\"type\":\"2\""));
    }
}
