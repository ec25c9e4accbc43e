package com.didi.ui.imview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.didi.nmodel.IMCommonWords;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The IM popup's common replies: asked for the order, each with its button text and message. */
@RunWith(RobolectricTestRunner.class)
public class IMCommonWordsApiTest {

    private HttpServer server;
    private String body;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dGetIMCommonWords", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"words\":["
                    + "{\"text\":\"On my way\",\"message\":\"I am on my way to you\"},"
                    + "{\"text\":\"Arrived\",\"message\":\"I have arrived\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theOrdersCommonWordsArriveWithTheirTextAndMessage() throws Exception {
        IMCommonWords[] box = new IMCommonWords[1];
        IMCommonWordsApi.Companion.fetchCommonWords("oid-7", new ResponseCallback<IMCommonWords>() {
            @Override
            public void onSuccess(String reqTag, IMCommonWords result) {
                box[0] = result;
            }

            @Override
            public void onFailure(String reqTag, NBaseResponse t) {
            }
        });
        for (int i = 0; i < 800 && box[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("oid-7", JsonParser.parseString(body).getAsJsonObject().get("oid").getAsString());
        assertEquals(2, box[0].data.words.size());
        assertEquals("Arrived", box[0].data.words.get(1).text);
        assertEquals("I am on my way to you", box[0].data.words.get(0).message);
    }
}
