package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import com.sun.net.httpserver.HttpServer;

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
import java.util.Arrays;

/** BffClient's calls against a local server: the answer's data read into the callback's type. */
@RunWith(RobolectricTestRunner.class)
public class BffClientTest {

    public static class OnlineStatus extends NBaseResponse {
        @SerializedName("is_online")
        int isOnline;
    }

    private HttpServer server;
    private String body;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dGetOnlineStatus", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, 200, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"is_online\":1}}");
        });
        server.createContext("/gateway/driver/dGetDriverState", exchange ->
                reply(exchange, 200, "{\"errno\":0,\"data\":{\"is_online\":1}}"));
        server.createContext("/gateway/driver/dSetOnlineStatus", exchange -> reply(exchange, 502, "bad gateway"));
        server.createContext("/gateway/driver/dPullOrder", exchange ->
                reply(exchange, 200, "{\"errno\":596,\"errmsg\":\"server busy\",\"data\":{\"is_online\":0}}"));
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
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

    private static Object[] call(String api) throws InterruptedException {
        Object[] box = new Object[2];
        BffClient.getInstance().callWithTag(api, "status", new ResponseCallback<OnlineStatus>() {
            @Override
            public void onSuccess(String reqTag, OnlineStatus result) {
                box[0] = reqTag;
                box[1] = result;
            }

            @Override
            public void onFailure(String reqTag, NBaseResponse t) {
                box[0] = reqTag;
                box[1] = t;
            }
        }, Arrays.asList(new BffClient.BffParam("scene", 3)));
        for (int i = 0; i < 800 && box[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box;
    }

    @Test
    public void theDataObjectIsReadIntoTheCallbacksTypeWithTheEnvelopesErrno() throws Exception {
        Object[] box = call("driver/dGetOnlineStatus");

        assertEquals("status", box[0]);
        OnlineStatus status = (OnlineStatus) box[1];
        assertEquals(1, status.isOnline);
        assertEquals(0, status.getErrno());
        assertEquals("ok", status.getErrmsg());
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        assertEquals(3, sent.get("scene").getAsInt());
    }

    @Test
    public void aFailedCallReachesOnFailureAsErrnoMinusOneWithTheNetworkMessage() throws Exception {
        Object[] box = call("driver/dSetOnlineStatus");

        NBaseResponse failure = (NBaseResponse) box[1];
        assertTrue(failure.getClass() == NBaseResponse.class);
        assertEquals(-1, failure.getErrno());
        assertEquals(RuntimeEnvironment.getApplication().getString(0x7f110b9c), failure.getErrmsg());
    }

    @Test
    public void aRateLimitedAnswerCarriesTheLocalThrottlingMessage() throws Exception {
        Object[] box = call("driver/dPullOrder");

        OnlineStatus status = (OnlineStatus) box[1];
        assertEquals(596, status.getErrno());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.garvidor.didi.tnet.R.string.frequent_request_txt),
                status.getErrmsg());
    }

    @Test
    public void anAnswerWithoutErrmsgStillReachesTheCallback() throws Exception {
        Object[] box = call("driver/dGetDriverState");

        assertEquals("status", box[0]);
        OnlineStatus status = (OnlineStatus) box[1];
        assertEquals(1, status.isOnline);
        assertEquals(0, status.getErrno());
    }
}
