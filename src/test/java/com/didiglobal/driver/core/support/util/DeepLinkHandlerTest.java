package com.didiglobal.driver.core.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An app link's short link is resolved by its redirect: the target that the short-link server
 * names, or the failure's status when it answers without one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private String[] resolve(int status, String location) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/abc", exchange -> {
            if (location != null) {
                exchange.getResponseHeaders().add("Location", location);
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        String[] result = new String[2];
        CountDownLatch done = new CountDownLatch(1);
        DeepLinkHandler.resolveRedirect(RuntimeEnvironment.getApplication(),
                "http://localhost:" + server.getAddress().getPort() + "/abc",
                new DeepLinkHandler.DeepLinkCallback() {
                    @Override
                    public void onSuccess(String redirectUrl) {
                        result[0] = redirectUrl;
                        done.countDown();
                    }

                    @Override
                    public void onFail(int code, String reason) {
                        result[1] = String.valueOf(code);
                        done.countDown();
                    }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void aRedirectGivesItsTarget() throws Exception {
        String[] result = resolve(302, "unidriver://home/setting");
        assertEquals("unidriver://home/setting", result[0]);
    }

    @Test
    public void anAnswerWithoutRedirectFailsWithItsStatus() throws Exception {
        assertEquals("200", resolve(200, null)[1]);
        stop();
        assertEquals("301", resolve(301, null)[1]);
    }
}
