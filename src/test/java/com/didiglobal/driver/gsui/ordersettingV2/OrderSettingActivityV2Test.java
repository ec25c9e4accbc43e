package com.didiglobal.driver.gsui.ordersettingV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.view.SugSearchActivity;
import com.didiglobal.driver.ui.InterceptableSwitch;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.router.RouterFacade;
import appcontext.AppContextHolder;
import com.didiglobal.driver.component.teltevex.TelteVexManager;
import com.didiglobal.driver.gsui.ordersettingV2.model.TelteVexSettingModel;
import app.tracking2.ShadowMMKV;

/**
 * The order settings page V2 as its two links open it: the staying area (unidriver://menu/stayArea)
 * and the go-home destination (unidriver://menu/goHomeSetting), against a local back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class})
public class OrderSettingActivityV2Test {

    private HttpServer server;
    private final List<String> calls = new ArrayList<>();
    private String goHomeAnswer;
    private String savedAnswer;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/dm-api/stay-regions/driver-fence", exchange -> reply(exchange,
                "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"restTime\":600,"
                        + "\"stayRegions\":{\"url\":\"https://rules.invalid\",\"desc\":\"Wait here\"},"
                        + "\"fenceInfo\":[{\"isSelected\":true}]}}"));
        server.createContext("/gateway/dm-api/stay-regions/update-fence", exchange -> reply(exchange,
                "{\"errno\":0,\"errmsg\":\"ok\"}"));
        server.createContext("/gateway/ibt-falcon-d_workbench/dGetGoHomeMode", exchange -> reply(exchange, goHomeAnswer));
        server.createContext("/gateway/ibt-falcon-d_workbench/dSetGoHomeMode", exchange -> reply(exchange, savedAnswer));
        server.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void reply(HttpExchange exchange, String text) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (calls) {
            calls.add(exchange.getRequestURI().getPath() + "?" + query + " " + new String(body, StandardCharsets.UTF_8));
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean called(String path) {
        synchronized (calls) {
            for (String call : calls) {
                if (call.startsWith(path)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static OrderSettingActivityV2 open(String link) {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterFacade.build(link).start(home);
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OrderSettingActivityV2.class, opened).setup().get();
    }

    @Test
    public void theStayingAreaLinkShowsTheFencesAndATapRefreshesThemWithoutFlippingTheSwitch() throws Exception {
        OrderSettingActivityV2 page = open("unidriver://menu/stayArea");
        TextView count = page.findViewById(R.id.staying_area_count);
        await(() -> count.getText().length() > 0);

        InterceptableSwitch toggle = page.findViewById(R.id.staying_area_switch);
        assertTrue(toggle.isChecked());
        assertEquals("Current areas: 1", count.getText().toString());
        assertEquals("10 min", ((TextView) page.findViewById(R.id.staying_area_time_left)).getText().toString());

        toggle.performClick();
        await(() -> called("/gateway/dm-api/stay-regions/update-fence"));

        assertTrue(called("/gateway/dm-api/stay-regions/update-fence"));
        assertTrue(toggle.isChecked());
    }

    @Test
    public void aPlacePickedOnTheSearchPageIsSavedAsTheGoHomeDestination() throws Exception {
        goHomeAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"destination\":{\"dest_remaining_num\":2}}}";
        savedAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"destination\":{\"addr_info\":"
                + "{\"dest_name\":\"Home\",\"dest_lat\":-23.5,\"dest_lng\":-46.6},\"dest_remaining_num\":1}}}";
        // No staying area is on, so the destination card opens the search straight away.
        TelteVexManager.getInstance().updateSetting(new TelteVexSettingModel());
        OrderSettingActivityV2 page = open("unidriver://menu/goHomeSetting?page_source=menu");
        assertEquals("menu", page.getIntent().getStringExtra("page_source"));
        View card = page.findViewById(R.id.go_home_setting_dest_card);
        await(card::hasOnClickListeners);

        card.performClick();
        ShadowActivity.IntentForResult search = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SugSearchActivity.class.getName(), search.intent.getComponent().getClassName());

        SugSearchActivity searchPage = Robolectric.buildActivity(SugSearchActivity.class, search.intent).create().get();
        POI poi = new POI();
        poi.poiId = "p1";
        poi.displayName = "Home";
        poi.latitude = -23.5;
        poi.longitude = -46.6;
        searchPage.onPoiPicked(poi);
        assertTrue(searchPage.isFinishing());
        shadowOf(page).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(searchPage).getResultIntent());

        TextView destination = page.findViewById(R.id.go_home_setting_dest_text);
        await(() -> "Home".contentEquals(destination.getText()));

        assertEquals("Home", destination.getText().toString());
        assertTrue(called("/gateway/ibt-falcon-d_workbench/dSetGoHomeMode"));
    }

    @Test
    public void withNoDestinationsLeftTheCardOpensNoSearch() throws Exception {
        goHomeAnswer = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"destination\":{\"dest_remaining_num\":0}}}";
        TelteVexManager.getInstance().updateSetting(new TelteVexSettingModel());
        OrderSettingActivityV2 page = open("unidriver://menu/goHomeSetting");
        View card = page.findViewById(R.id.go_home_setting_dest_card);
        await(card::hasOnClickListeners);
        assertTrue(card.hasOnClickListeners());

        card.performClick();

        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }
}
