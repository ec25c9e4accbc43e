package com.didi.map.sug.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didiglobal.driver.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The address search page searches the typed text on the address server (the setting
 * sug_server_url, on this machine) and returns the place tapped in its list, which it then lists
 * first while the box is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class SugSearchActivityTest {

    @Test
    public void theTypedTextsPlacesAreListedAndATappedOneIsReturned() throws Exception {
        HttpServer sug = HttpServer.create(new InetSocketAddress("localhost", 8090), 0);
        String[] asked = new String[1];
        sug.createContext("/poi/mapapi/textsearch", exchange -> {
            asked[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = ("{\"errno\":0,\"searchID\":\"s-7\",\"result\":["
                    + "{\"poi_id\":\"p1\",\"displayname\":\"Avenida Paulista 1000\",\"address\":\"Bela Vista\",\"lat\":-23.56,\"lng\":-46.65},"
                    + "{\"poi_id\":\"p2\",\"displayname\":\"Paulista Station\",\"address\":\"Consolacao\",\"lat\":-23.555,\"lng\":-46.662}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        sug.start();
        try {
            SugDriverInfo driver = new SugDriverInfo();
            driver.phone = "5511999990000";
            driver.token = "tk-1";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SugSearchActivity.class)
                    .putExtra(SugSearchActivity.PARAMS_DRIVER_INFO, driver)
                    .putExtra(SugSearchActivity.PARAMS_RETURN_DIRECTLY, true);
            assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
            SugSearchActivity page = Robolectric.buildActivity(SugSearchActivity.class, intent).setup().get();
            ((EditText) page.findViewById(R.id.sug_search_input)).setText("Paulista");
            ListView list = page.findViewById(R.id.sug_search_list);
            for (int i = 0; i < 200 && list.getCount() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(2, list.getCount());
            assertTrue(asked[0].contains("\"query\":\"Paulista\""));
            assertTrue(asked[0].contains("\"token\":\"tk-1\""));
            shadowOf(list).performItemClick(1);
            assertTrue(page.isFinishing());
            POI picked = shadowOf(page).getResultIntent().getParcelableExtra(SugSearchActivity.PARAMS_POI);
            assertEquals("Paulista Station", picked.displayName);
            assertEquals("Paulista Station", picked.name);
            assertEquals(-46.662, picked.longitude, 1e-9);
            assertEquals("s-7", picked.searchId);

            SugSearchActivity again = Robolectric.buildActivity(SugSearchActivity.class, intent).setup().get();
            ListView recent = again.findViewById(R.id.sug_search_list);
            assertEquals(1, recent.getCount());
            assertEquals("Paulista Station", ((POI) recent.getItemAtPosition(0)).displayName);
        } finally {
            sug.stop(0);
        }
    }
    /** An answer that comes after the text has changed is not listed over the new text's places. */
    @Test
    public void aLateAnswerToAnOlderTextIsNotListed() throws Exception {
        HttpServer sug = HttpServer.create(new InetSocketAddress("localhost", 8090), 0);
        int[] answered = new int[1];
        sug.createContext("/poi/mapapi/textsearch", exchange -> {
            boolean older = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).contains("\"query\":\"Pa\"");
            try {
                Thread.sleep(older ? 600 : 0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] answer = (older ? "{\"errno\":0,\"result\":[{\"displayname\":\"Parque\"}]}"
                    : "{\"errno\":0,\"result\":[{\"displayname\":\"Paulista 1\"},{\"displayname\":\"Paulista 2\"}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            synchronized (answered) {
                answered[0]++;
            }
        });
        sug.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(2));
        sug.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SugSearchActivity.class)
                    .putExtra(SugSearchActivity.PARAMS_DRIVER_INFO, new SugDriverInfo());
            SugSearchActivity page = Robolectric.buildActivity(SugSearchActivity.class, intent).setup().get();
            EditText input = page.findViewById(R.id.sug_search_input);
            input.setText("Pa");
            input.setText("Paulista");
            for (int i = 0; i < 200 && answered[0] < 2; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();

            ListView list = page.findViewById(R.id.sug_search_list);
            assertEquals(2, list.getCount());
            assertEquals("Paulista 1", ((POI) list.getItemAtPosition(0)).displayName);
        } finally {
            sug.stop(0);
        }
    }
}
