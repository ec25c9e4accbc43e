package com.didiglobal.driver.main.gasstationmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.bfflib.Bff;
import com.didi.common.map.model.Marker;
import com.didiglobal.driver.main.gasstationmap.repository.GasStationRepository;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.router.RouterFacade;
import app.tracking2.SharedPrefs;
import app.tracking2.ShadowMMKV;

/**
 * The gas station map route: the page opens on the map, asks the back end for the stations of the
 * fuel type it was opened with and puts one marker on the map per station; another fuel type
 * picked in the page's list reloads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GasStationMapActivityTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private Object hostBefore;
    private ActivityController<GasStationMapActivity> page;
    private ActivityController<FragmentActivity> caller;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/gateway/", this::reply);
        server.start();
        hostBefore = hostField().get(Bff.getBffConfig());
        Bff.getBffConfig().setHostAddr("http://localhost:" + server.getAddress().getPort() + "/gateway");
        resetRepository();
    }

    @After
    public void tearDown() throws Exception {
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (caller != null) {
            caller.pause().stop().destroy();
        }
        server.stop(0);
        hostField().set(Bff.getBffConfig(), hostBefore);
        resetRepository();
    }

    private static Field hostField() throws NoSuchFieldException {
        Field field = Bff.BffConfig.class.getDeclaredField("hostAddr");
        field.setAccessible(true);
        return field;
    }

    private static void resetRepository() {
        GasStationRepository repository = GasStationRepository.Companion.getInstance();
        repository.setStationList(null);
        repository.setStationTypes(null);
        repository.setProductType("");
    }

    private void reply(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        requests.add(path + " " + body);
        String answer;
        if (path.endsWith("getMapStationList") && body.contains("ethanol")) {
            answer = "{\"errno\":0,\"data\":{}}";
        } else if (path.endsWith("getMapStationList") && body.contains("gasoline")) {
            answer = "{\"errno\":0,\"data\":{\"list\":["
                    + "{\"station_id\":13,\"name\":\"Posto Leste\",\"lat\":-23.50,\"lng\":-46.50,\"discount_price_with_unit\":\"R$ 6,09\"}]}}";
        } else if (path.endsWith("getMapStationList")) {
            answer = "{\"errno\":0,\"data\":{\"list\":["
                    + "{\"station_id\":11,\"name\":\"Posto Norte\",\"lat\":-23.55,\"lng\":-46.63,\"discount_price_with_unit\":\"R$ 5,49\"},"
                    + "{\"station_id\":12,\"name\":\"Posto Sul\",\"lat\":-23.60,\"lng\":-46.70,\"discount_price_with_unit\":\"R$ 5,59\"}]}}";
        } else if (path.endsWith("getMapStationTag")) {
            answer = "{\"errno\":0,\"data\":{\"list\":[{\"station_id\":12,\"text\":\"Cheapest\",\"navigation_distance\":\"2 km\"}]}}";
        } else {
            answer = "{\"errno\":0,\"data\":{\"product_list\":[{\"display_name\":\"Diesel\",\"product_type\":\"diesel\"},"
                    + "{\"display_name\":\"Gasoline\",\"product_type\":\"gasoline\"}]}}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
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

    /** The station tags answer has reached the listed stations (it comes after the list and the fuel types). */
    private static boolean tagged() {
        GasStationRepository repository = GasStationRepository.Companion.getInstance();
        return repository.getStationList() != null
                && "Cheapest".equals(repository.getStationList().getList().get(1).getMarkerTag());
    }

    private static List<String> stationMarkers(GasStationMapActivity activity) {
        List<String> positions = new ArrayList<>();
        for (Marker marker : activity.getQuaroVanView().getMapView().getMap().getMarkers()) {
            if ("gas_station".equals(marker.getTag())) {
                positions.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
            }
        }
        return positions;
    }

    private GasStationMapActivity openPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasStationMapActivity.class)
                .putExtra("product_type", "diesel").putExtra("product_name", "Diesel");
        page = Robolectric.buildActivity(GasStationMapActivity.class, intent).setup();
        await(GasStationMapActivityTest::tagged);
        return page.get();
    }

    @Test
    public void anotherFuelTypeReloadsTheStationsAndBackAsksTheCallerToRefresh() throws Exception {
        GasStationMapActivity activity = openPage();
        requests.clear();

        activity.findViewById(R.id.changeTypeEntrance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView types = popup.findViewById(R.id.station_type_list);
        // The type the page was opened with is the one checked.
        assertEquals(View.VISIBLE, types.getAdapter().getView(0, null, types).findViewById(R.id.check_image).getVisibility());
        assertEquals(View.INVISIBLE, types.getAdapter().getView(1, null, types).findViewById(R.id.check_image).getVisibility());

        types.getAdapter().getView(1, null, types).performClick();
        await(() -> stationMarkers(activity).equals(List.of("-23.5,-46.5")));

        assertEquals("Gasoline", ((TextView) activity.findViewById(R.id.typeTextView)).getText().toString());
        assertTrue(requests.toString(), requests.stream()
                .anyMatch(r -> r.contains("getMapStationList") && r.contains("gasoline")));
        assertEquals(List.of("-23.5,-46.5"), stationMarkers(activity));
        assertEquals("gasoline", SharedPrefs.getString("app_visit_info", "gas_station_type", ""));

        activity.findViewById(R.id.backView).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("is_need_refresh", false));
    }

    @Test
    public void aFuelTypeWithNoStationListOpensTheMapWithoutMarkers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasStationMapActivity.class)
                .putExtra("product_type", "ethanol").putExtra("product_name", "Ethanol");
        page = Robolectric.buildActivity(GasStationMapActivity.class, intent).setup();
        await(() -> requests.stream().anyMatch(r -> r.contains("getMapStationTag")));

        assertEquals(List.of(), stationMarkers(page.get()));
    }

    @Test
    public void routeOpensTheMapWithAMarkerPerStationOfTheFuelType() throws Exception {
        caller = Robolectric.buildActivity(FragmentActivity.class).setup();
        RouterFacade.build("unidriver://gasstation/map").putExtra("product_type", "diesel")
                .putExtra("product_name", "Diesel").start(caller.get(), null);
        Intent started = shadowOf(caller.get()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(GasStationMapActivity.class.getName(), started.getComponent().getClassName());

        page = Robolectric.buildActivity(GasStationMapActivity.class, started).setup();
        GasStationMapActivity activity = page.get();
        await(GasStationMapActivityTest::tagged);

        assertTrue(requests.toString(), requests.stream()
                .anyMatch(r -> r.contains("getMapStationList") && r.contains("diesel")));
        TextView title = activity.findViewById(R.id.typeTextView);
        assertEquals("Diesel", title.getText().toString());

        assertEquals(List.of("-23.55,-46.63", "-23.6,-46.7"), stationMarkers(activity));
        // The station tags answer reaches the listed station that it names.
        assertEquals("Cheapest", GasStationRepository.Companion.getInstance().getStationList()
                .getList().get(1).getMarkerTag());
    }
}
