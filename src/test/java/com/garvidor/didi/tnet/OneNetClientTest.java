package com.garvidor.didi.tnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.annotations.SerializedName;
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
import java.util.ArrayList;
import java.util.List;

/** The app's plain network client against a local server: form posts, answers read into the callback's type, failures. */
@RunWith(RobolectricTestRunner.class)
public class OneNetClientTest {

    public static class Status extends NBaseResponse {
        @SerializedName("is_online")
        int isOnline;
    }

    private HttpServer server;
    private final List<String> bodies = new ArrayList<>();
    private final List<String> minsys = new ArrayList<>();
    private final List<String> queries = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/status", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            minsys.add(exchange.getRequestHeaders().getFirst("Minsys"));
            queries.add(exchange.getRequestURI().getRawQuery());
            exchange.getResponseHeaders().add("Minsys", "m42");
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"is_online\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/api/broken", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object[] post(String api) throws InterruptedException {
        return send(api, RequestType.REQUEST_TYPE_POST);
    }

    private Object[] send(String api, RequestType type) throws InterruptedException {
        Object[] box = new Object[1];
        NetRequest request = new NetRequest.Builder()
                .setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/api/")
                .setApiName(api)
                .setRequestType(type)
                .setThreadType(ThreadType.MAIN)
                .addParam("order_id", "o 7&x")
                .build();
        OneNetClient.getInstance().request(request, new ResponseCallback<Status>() {
            @Override
            public void onSuccess(String tag, Status result) {
                box[0] = result;
            }

            @Override
            public void onFailure(String tag, NBaseResponse response) {
                box[0] = response;
            }
        });
        for (int i = 0; i < 800 && box[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box;
    }

    @Test
    public void aFormPostIsAnsweredInTheCallbacksTypeAndTheMinsysHeaderGoesBack() throws Exception {
        Status status = (Status) post("status")[0];
        assertEquals(1, status.isOnline);
        assertEquals(0, status.getErrno());
        Uri form = Uri.parse("?" + bodies.get(0));
        assertEquals("o 7&x", form.getQueryParameter("order_id"));
        assertEquals("2", form.getQueryParameter("datatype"));

        post("status");
        assertEquals("m42", minsys.get(1));
    }

    @Test
    public void aGetSendsTheParametersEncodedInTheQuery() throws Exception {
        Status status = (Status) send("status", RequestType.REQUEST_TYPE_GET)[0];
        assertEquals(1, status.isOnline);
        Uri query = Uri.parse("?" + queries.get(0));
        assertEquals("o 7&x", query.getQueryParameter("order_id"));
    }

    @Test
    public void anHttpErrorReachesOnFailureWithTheNetworkMessage() throws Exception {
        NBaseResponse failure = (NBaseResponse) post("broken")[0];
        assertTrue(failure.getClass() == NBaseResponse.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_removed_txt), failure.getErrmsg());
    }
}
