package com.didi.gsui.orderflow2.traveldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didi.drouter.router.Result;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.order3.OrderPersistence;
import app.router.RouterFacade;
import appcontext.AppContextHolder;
import com.didi.gsui.orderflow2.deliverydetail.DeliveryDetailFragment;
import com.didiglobal.driver.order.model.NOrderInfo;

/**
 * The route "/orderflow/travelDetail" gives the travel detail page: it asks the server for the
 * order's trip (local server) and shows one card per order, the passenger's name and the trip's
 * start and end, newest order first. A failed request shows the error view, and tapping it asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailFragmentTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void routeGivesThePageWithTheTripsOrderCards() throws Exception {
        List<String> asked = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dTripInfoV2", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"travel\":[{\"travel_id\":\"t1\",\"order_list\":["
                    + "{\"order_detail\":{\"oid\":\"o1\",\"status\":2,\"from\":\"Old Market\",\"to\":\"Airport\"},\"passenger\":{\"nickname\":\"Ana\"}},"
                    + "{\"order_detail\":{\"oid\":\"o2\",\"status\":2,\"from\":\"Harbour\",\"to\":\"Stadium\"},\"passenger\":{\"nickname\":\"  \"}}]}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        Result[] result = new Result[1];
        RouterFacade.build("/orderflow/travelDetail").putExtra("params_oid", "o1").start(activity, r -> result[0] = r);
        assertTrue(result[0].getFragment() instanceof TravelDetailFragment);
        Fragment page = result[0].getFragment();
        host.getChildFragmentManager().beginTransaction().add(page, "/orderflow/travelDetail").commitNow();

        View root = page.requireView();
        ViewGroup travels = root.findViewById(R.id.travel_detail_item_list);
        for (int i = 0; i < 400 && travels.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(asked.get(0).contains("o1"));
        assertEquals("Trip details", ((TextView) root.findViewById(R.id.travel_detail_title)).getText().toString());
        assertEquals(1, travels.getChildCount());
        ViewGroup cards = travels.getChildAt(0).findViewById(R.id.container);
        assertEquals(2, cards.getChildCount());
        View newest = cards.getChildAt(0);
        assertEquals("Harbour", ((TextView) newest.findViewById(R.id.start_point_view)).getText().toString());
        assertEquals("Stadium", ((TextView) newest.findViewById(R.id.end_point_view)).getText().toString());
        assertEquals(activity.getString(0x7f11038f), ((TextView) newest.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Ana", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.guagua_loud).getVisibility());
    }

    @Test
    public void failedTripShowsTheErrorViewThatReloads() throws Exception {
        List<String> asked = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dTripInfoV2", exchange -> {
            asked.add("asked");
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TravelDetailFragment page = new TravelDetailFragment();
        Bundle args = new Bundle();
        args.putString("params_oid", "o1");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        for (int i = 0; i < 400 && root.findViewById(R.id.content_view).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, root.findViewById(R.id.content_view).getVisibility());
        TextView error = (TextView) ((ViewGroup) root.findViewById(R.id.content_view).getParent()).getChildAt(1);
        assertEquals("Couldn't load the data. Tap to try again.", error.getText().toString());
        error.performClick();
        for (int i = 0; i < 400 && asked.size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, asked.size());
    }

    @Test
    public void sharedDeliveryOrderGetsTheDeliveryPage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/driver/dTripInfoV2", exchange -> {
            byte[] bytes = ("{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"travel\":[{\"order_list\":[{\"order_detail\":{\"oid\":\"d1\",\"status\":2,"
                    + "\"from\":\"Depot\",\"to\":\"Main St 4\"},\"passenger\":{\"nickname\":\"Bo\"},\"receiver_info\":{\"name\":\"Cy\"}}]}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        NOrderInfo current = new NOrderInfo();
        current.mOrderId = "d1";
        current.mIsCarPool = 4;
        OrderPersistence.getInstance().updateCurrentOrder(current, false);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Result[] result = new Result[1];
            RouterFacade.build("/orderflow/travelDetail").putExtra("params_oid", "d1").start(activity, r -> result[0] = r);
            assertTrue(result[0].getFragment() instanceof DeliveryDetailFragment);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, result[0].getFragment()).commitNow();
            ViewGroup list = null;
            for (int i = 0; i < 400 && (list == null || list.getChildCount() == 0); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                list = activity.findViewById(R.id.ll_content_list);
            }
            View card = list.getChildAt(0);
            assertEquals("Depot", ((TextView) card.findViewById(R.id.tv_trip_delivery_start)).getText().toString());
            assertEquals("Cy", ((TextView) card.findViewById(R.id.tv_trip_delivery_receiver_call)).getText().toString());
        } finally {
            OrderPersistence.getInstance().updateCurrentOrder(null, false);
        }
    }
}
