package com.didiglobal.driver.component.cardviewnew.serviceprovider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.didi.bfflib.Bff;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.services.ServiceLocator;
import request.AsyncRequester;

/** The card XML list, fetched through the AsyncRequester that the service registry hands out. */
@RunWith(RobolectricTestRunner.class)
public class XmlDownloadServiceProviderTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/expo/dGetXmlConf", exchange -> {
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"xml_list\":[\"card_a\",\"card_b\"]}}"
                    .getBytes(StandardCharsets.UTF_8);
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
    public void theXmlListFetchDeliversTheServersNames() throws Exception {
        AsyncRequester requester = ServiceLocator.getService(AsyncRequester.class).get();
        AtomicReference<List<String>> names = new AtomicReference<>();
        requester.removeCallback(new AsyncRequester.ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                names.set(data);
            }

            @Override
            public void onFailure(String message) {
            }
        });
        for (int i = 0; i < 800 && names.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList("card_a", "card_b"), names.get());
    }
}
