package rating.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.net.entity.RpcRating;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.rpc3.ResponseCallback;

/**
 * The rating pages' calls: each goes to its path under the service's shared path, at the back end
 * (the setting server_base_url, this machine, port 8092), and its answer comes back read.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingApiTest {

    @Test
    public void theRatedCheckGoesBelowTheServicePathAndItsAnswerComesBack() throws Exception {
        List<String> requests = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8092), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
            byte[] bytes = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"score\":5,\"isCommented\":1}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Object[] box = new Object[1];
        try {
            RatingData data = new RatingData();
            data.orderId = "oid-7";
            new RatingApi(RuntimeEnvironment.getApplication()).fetchRating(data, new ResponseCallback<RpcRating>() {
                @Override
                public void handleSuccess(RpcRating rating) {
                    box[0] = rating;
                }

                @Override
                public void handleFailure(Throwable throwable) {
                    box[0] = throwable;
                }
            });
            for (int i = 0; i < 800 && box[0] == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        assertTrue(String.valueOf(box[0]), box[0] instanceof RpcRating);
        assertEquals(5, ((RpcRating) box[0]).data.score);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/iapetos/service/dHasCommented?"));
        assertTrue(requests.get(0), requests.get(0).contains("orderId=oid-7"));
    }
}
