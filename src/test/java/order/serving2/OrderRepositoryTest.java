package order.serving2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.didi.bfflib.Bff;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.garvidor.didi.tnet.NBaseResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.tracking2.ShadowMMKV;

/**
 * The serving screen's order flow through OrderRepository: with the driver waiting for the
 * passenger, the bottom button begins charging, and the server's answer moves the order on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OrderRepositoryTest {
    private HttpServer server;
    private volatile String answer;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dBeginCharge", this::reply);
        server.createContext("/gateway/driver/dArrived", this::reply);
        server.createContext("/gateway/driver/dEndCharge", this::reply);
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void tearDown() {
        server.stop(0);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        OrderCache.getInstance().clearOrders();
    }

    private void reply(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        requests.add(exchange.getRequestURI() + " " + body.toString(StandardCharsets.UTF_8.name()));
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void clickBottom(FragmentActivity activity, int expectedRequests) throws InterruptedException {
        send(activity, "action_order_bottom_click", expectedRequests);
    }

    private void send(FragmentActivity activity, String action, int expectedRequests) throws InterruptedException {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(action));
        for (int i = 0; i < 800 && requests.size() < expectedRequests; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static NOrderInfo current(int status) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mTravelId = "t1";
        order.mStatus = status;
        OrderCache.getInstance().addOrder(order);
        OrderPersistence.getInstance().updateCurrentOrderAndCache(order);
        return order;
    }

    private FragmentActivity serve(int status) {
        current(status);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new OrderRepository().attachToWindow(new Intent(), activity);
        return activity;
    }

    @Test
    public void arrivingAtPickupReportsTheArrivalAndTheOrderWaitsForThePassenger() throws Exception {
        FragmentActivity activity = serve(1);

        answer = "{\"errno\":0,\"errmsg\":\"ok\"}";
        send(activity, "push_msg_driver_auto_arrive", 1);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/gateway/driver/dArrived"));
        assertTrue(requests.get(0), requests.get(0).contains("o1"));
        assertEquals(2, OrderCache.getInstance().getStatus("o1"));

        // Waiting for the passenger, the button now begins the charge.
        clickBottom(activity, 2);
        assertEquals(2, requests.size());
        assertTrue(requests.get(1), requests.get(1).startsWith("/gateway/driver/dBeginCharge"));
    }

    @Test
    public void waitingOrderBeginsChargeOnTheBottomButtonAndMovesToTheTrip() throws Exception {
        FragmentActivity activity = serve(2);

        answer = "{\"errno\":1,\"errmsg\":\"not yet\"}";
        clickBottom(activity, 1);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).contains("o1"));
        assertEquals(2, OrderCache.getInstance().getStatus("o1"));

        answer = "{\"errno\":0,\"errmsg\":\"ok\"}";
        clickBottom(activity, 2);
        assertEquals(2, requests.size());
        assertEquals(4, OrderCache.getInstance().getStatus("o1"));

        // Carrying the passenger, the button no longer begins charging.
        clickBottom(activity, 3);
        assertEquals(2, requests.size());
    }

    @Test
    public void finishingTheTripEndsTheChargeAndHandsTheAnswerOn() throws Exception {
        NOrderInfo order = current(4);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Object> results = new ArrayList<>();
        OrderServingCallback callback = new OrderServingCallback() {
            @Override
            public void onResponse(NBaseResponse result) {
                results.add(result);
            }

            @Override
            public void onBundleReceived(Bundle result) {
                results.add(result);
            }
        };

        answer = "{\"errno\":7,\"errmsg\":\"busy\"}";
        OrderRepository.finishOrder(activity, order, callback, null, null);
        await(results, 1);
        assertTrue(requests.get(0), requests.get(0).startsWith("/gateway/driver/dEndCharge"));
        assertEquals(7, ((NBaseResponse) results.get(0)).getErrno());

        answer = "{\"errno\":0,\"errmsg\":\"ok\",\"redirect_page\":2}";
        OrderRepository.finishOrder(activity, order, callback, null, null);
        await(results, 2);
        Bundle ended = (Bundle) results.get(1);
        assertEquals("o1", ended.getString("params_oid"));
        assertEquals(2, ended.getInt("params_redirect_page"));
    }

    private static void await(List<Object> results, int count) throws InterruptedException {
        for (int i = 0; i < 800 && results.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }
}
