package com.didi.beatles.im.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.sun.net.httpserver.HttpServer;

import im.core2.AppInfoHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rpcannotation.CallbackThread;
import rpcannotation.Named;
import rpcannotation.Path2;

/** The messaging token header, added by the registry's interceptor to the calls for voice and pictures. */
@RunWith(RobolectricTestRunner.class)
public class IMNetAddHeaderTokenInterceptorTest {

    public interface GiftService extends RpcCallbacks {
        @Path2("gift/static/imimage/get")
        void image(@Named("id") String id, @CallbackThread(ThreadType.MAIN) ResponseCallback<String> callback);

        @Path2("order/detail")
        void order(@Named("id") String id, @CallbackThread(ThreadType.MAIN) ResponseCallback<String> callback);
    }

    private HttpServer server;
    private final Map<String, String> tokens = new HashMap<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            tokens.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("token"));
            byte[] bytes = "ok".getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AppInfoHelper.init(RuntimeEnvironment.getApplication(), new IMCommonContext() {
            @Override
            public int getAppChannel() {
                return 0;
            }

            @Override
            public String getVersionName() {
                return "1";
            }

            @Override
            public String getToken() {
                return "ticket-7";
            }

            @Override
            public long getUid() {
                return 7;
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call(boolean image) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        GiftService service = new RpcServiceFactory(app).newRpcService(GiftService.class,
                "http://localhost:" + server.getAddress().getPort() + "/");
        Object[] box = new Object[1];
        RpcCallbacks.ResponseCallback<String> callback = new RpcCallbacks.ResponseCallback<String>() {
            @Override
            public void onSuccess(String text) {
                box[0] = text;
            }

            @Override
            public void onFailure(IOException e) {
                box[0] = e;
            }
        };
        if (image) {
            service.image("1", callback);
        } else {
            service.order("1", callback);
        }
        for (int i = 0; i < 800 && box[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ok", box[0]);
    }

    @Test
    public void onlyMessagingMediaCallsCarryTheUsersToken() throws Exception {
        call(true);
        call(false);

        assertEquals("ticket-7", tokens.get("/gift/static/imimage/get"));
        assertNull(tokens.get("/order/detail"));
    }
}
